package se.ixdazo.viktklubb.core.koin.modules

import org.koin.dsl.module
import se.ixdazo.viktklubb.core.koin.DeepLinkInterceptorViewModelDefinition

object ViewModelModule {

    val get = module {
        ViewModelModuleGet(this)
        // The deep link interceptor's view model is not in ViewModelModuleGet's list.
        factory { DeepLinkInterceptorViewModelDefinition(this, it) }
    }
}
