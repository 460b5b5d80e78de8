// Stand-in: part of a small working Koin 1.0 replacement (Koin 1.0 is not served); see README.
package org.koin.androidx.viewmodel.ext.android

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.core.parameter.EmptyParameterDefinition
import org.koin.core.parameter.ParameterList
import org.koin.standalone.StandAloneContext

/**
 * Koin 1.0 viewModel: the fragment's ViewModel of type T, built on first use from the definition
 * registered for T, with the parameters the lambda gives.
 */
inline fun <reified T : ViewModel> Fragment.viewModel(noinline parameters: () -> ParameterList = EmptyParameterDefinition.INSTANCE): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <V : ViewModel> create(modelClass: Class<V>): V = StandAloneContext.get(modelClass.kotlin, parameters)
        }).get(T::class.java)
    }
