package di.core.registry.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import f.a.a.e.b_2 as EmptyParameters
import org.koin.standalone.StandAloneContext

/** Builds a ViewModel from the definition registered for its class, with no parameters. */
object ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = StandAloneContext.get(modelClass.kotlin, EmptyParameters.c)
}
