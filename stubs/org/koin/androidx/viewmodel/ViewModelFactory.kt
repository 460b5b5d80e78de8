// Stand-in: part of a small working Koin 1.0 replacement (Koin 1.0 is not served); see README.
package org.koin.androidx.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.core.parameter.EmptyParameterDefinition
import org.koin.standalone.StandAloneContext

/** Builds a ViewModel from the definition registered for its class, with no parameters. */
object ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = StandAloneContext.get(modelClass.kotlin, EmptyParameterDefinition.INSTANCE)
}
