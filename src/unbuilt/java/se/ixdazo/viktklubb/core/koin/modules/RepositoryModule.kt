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
            // single keeps one shared instance per Koin container, created on first request. The
            // factory entries below build a new instance on every request.
            single { UnitFormatterDefinition(this, it) }
            single { UnitsProviderDefinition(this, it) }
            single { LatestSearchesRepositoryDefinition(this, it) }
            single { GratificationResolverDefinition(this, it) }
            single { PrivacyConsentsRepositoryDefinition(this, it) }
            single { AppUpDateRepositoryDefinition(this, it) }
            single { ReportRecipeRepositoryDefinition(this, it) }
            single { NutritionRepositoryDefinition(this, it) }
            factory { GoogleFitRepositoryDefinition(this, it) }
            factory { SettingsRepositoryDefinition(this, it) }
            factory { ArticlesRepositoryDefinition(this, it) }
            factory { ShoppingListRepositoryDefinition(this, it) }
            factory { LogbookRepositoryDefinition(this, it) }
            factory { MealSummaryRepositoryDefinition(this, it) }
        }
}
