package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.module.Module
import org.koin.dsl.module

object RepositoryModule {
    /**
     * Because this is a custom getter, every read of get builds a new Module instance rather than
     * returning a stored one.
     */
    val get: Module
        get() = module {
            RepositoryModuleRegistration(this)
        }
}
