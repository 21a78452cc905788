/*
 * Declares the Koin module that registers repositories and session providers.
 * RepositoryModuleRegistration is handed the module under construction first, then the factory
 * lines register the data-binding repositories by invoking definition objects with the Scope
 * receiver and the ParametersHolder that Koin passes to each lambda. A factory yields a new
 * instance on every request, while the three single entries at the end are shared and built from
 * the Android context on first use.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import se.ixdazo.viktklubb.core.koin.ActivityRepositoryFactory
import se.ixdazo.viktklubb.core.koin.ActivitySearchRepositoryDefinition
import se.ixdazo.viktklubb.core.koin.CtApiRepositoryFactory
import se.ixdazo.viktklubb.core.koin.DeepLinksRepositoryDefinition
import se.ixdazo.viktklubb.core.koin.DefaultRepositoryDefinition
import se.ixdazo.viktklubb.core.koin.ExceptionsRepositoryFactory
import se.ixdazo.viktklubb.core.koin.FastLogFoodRepositoryDefinition
import se.ixdazo.viktklubb.core.koin.PartialGoalsRepositoryFactory
import se.ixdazo.viktklubb.core.koin.PlannedFoodRepositoryDefinition
import se.ixdazo.viktklubb.core.koin.ProfileRepositoryDefinition
import se.ixdazo.viktklubb.core.koin.RecipeRepositoryFactory
import se.ixdazo.viktklubb.core.koin.RecipeTagsRepositoryFactory
import se.ixdazo.viktklubb.core.koin.RecipesSearchRepositoryFactory
import se.ixdazo.viktklubb.core.koin.RepositoriesDefinition
import se.ixdazo.viktklubb.core.koin.RxApiRepositoryFactory
import se.ixdazo.viktklubb.core.koin.StatisticsPageRepositoryDefinition
import se.ixdazo.viktklubb.core.network.CtSessionProvider
import se.ixdazo.viktklubb.core.network.RxSessionProvider
import se.ixdazo.viktklubb.core.repository.LegacyDefaultRepository

object RepositoryModule {
    /**
     * This is a getter, not a stored value: each read runs module { } again and returns a new
     * Module with the same definitions.
     */
    val get: Module
        get() = module {
            // Is handed this module builder itself and runs before any of the definitions declared
            // below.
            RepositoryModuleRegistration(this)
            // Repositories and session providers of the data-binding screens, which
            // RepositoryModuleRegistration does not list, through their definitions.
            factory { DefaultRepositoryDefinition(this, it) }
            factory { DeepLinksRepositoryDefinition(this, it) }
            factory { RepositoriesDefinition(this, it) }
            factory { CtApiRepositoryFactory(this, it) }
            factory { RxApiRepositoryFactory(this, it) }
            factory { ExceptionsRepositoryFactory(this, it) }
            factory { RecipeRepositoryFactory(this, it) }
            factory { RecipeTagsRepositoryFactory(this, it) }
            factory { RecipesSearchRepositoryFactory(this, it) }
            factory { ActivityRepositoryFactory(this, it) }
            factory { ActivitySearchRepositoryDefinition(this, it) }
            factory { FastLogFoodRepositoryDefinition(this, it) }
            factory { PlannedFoodRepositoryDefinition(this, it) }
            factory { ProfileRepositoryDefinition(this, it) }
            factory { PartialGoalsRepositoryFactory(this, it) }
            factory { StatisticsPageRepositoryDefinition(this, it) }
            // A single keeps one instance per Koin application; each of these calls
            // androidContext(), so Koin must be started with an Android context before they are
            // first requested.
            single { LegacyDefaultRepository(androidContext()) }
            single { RxSessionProvider(androidContext()) }
            single { CtSessionProvider(androidContext()) }
        }
}
