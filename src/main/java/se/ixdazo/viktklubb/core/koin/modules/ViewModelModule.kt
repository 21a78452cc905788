/*
 * Gathers the Koin definitions of the app's view models into one module. ViewModelModuleGet adds
 * its share to the module first, then each factory below adds one more.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.dsl.module
import se.ixdazo.viktklubb.core.koin.BarcodeConnectionSearchViewModelFactory
import se.ixdazo.viktklubb.core.koin.DeepLinkInterceptorViewModelDefinition
import se.ixdazo.viktklubb.core.koin.FiltersPickerViewModelDefinition
import se.ixdazo.viktklubb.core.koin.IngredientSearchViewModelDefinition
import se.ixdazo.viktklubb.core.koin.MacronutrientsViewModelDefinition
import se.ixdazo.viktklubb.core.koin.PartialGoalsViewModelDefinition
import se.ixdazo.viktklubb.core.koin.PlannedFoodViewModelDefinition
import se.ixdazo.viktklubb.core.koin.ProfileViewModelDefinition
import se.ixdazo.viktklubb.core.koin.RecipesSearchViewModelFactory
import se.ixdazo.viktklubb.core.koin.SectionTagsPickerViewModelDefinition
import se.ixdazo.viktklubb.core.koin.StatisticsPageViewModelDefinition
import se.ixdazo.viktklubb.core.koin.TagsPickerViewModelDefinition
import se.ixdazo.viktklubb.core.koin.WeeklyInsightsViewModelDefinition
import se.ixdazo.viktklubb.features.search.activity.ActivitySearchViewModel
import se.ixdazo.viktklubb.features.search.activity.CardioActivitySearchResultsViewModel
import se.ixdazo.viktklubb.features.search.activity.StrengthActivitySearchResultsViewModel

object ViewModelModule {

    /**
     * Every factory builds a new instance on each lookup. `it` is the parameters holder the caller
     * passed to the lookup, handed on to each definition together with the scope.
     */
    val get = module {
        // Gets the module's builder as `this`, so its definitions land in the same module as those
        // below.
        ViewModelModuleGet(this)
        // View models of screens that ViewModelModuleGet does not list, through their definitions.
        factory { DeepLinkInterceptorViewModelDefinition(this, it) }
        factory { BarcodeConnectionSearchViewModelFactory(this, it) }
        factory { FiltersPickerViewModelDefinition(this, it) }
        factory { IngredientSearchViewModelDefinition(this, it) }
        factory { MacronutrientsViewModelDefinition(this, it) }
        factory { PlannedFoodViewModelDefinition(this, it) }
        factory { ProfileViewModelDefinition(this, it) }
        factory { RecipesSearchViewModelFactory(this, it) }
        factory { PartialGoalsViewModelDefinition(this, it) }
        factory { SectionTagsPickerViewModelDefinition(this, it) }
        factory { StatisticsPageViewModelDefinition(this, it) }
        factory { TagsPickerViewModelDefinition(this, it) }
        factory { WeeklyInsightsViewModelDefinition(this, it) }
        // Needs nothing from the graph, so it is created directly.
        factory { ActivitySearchViewModel() }
        // Koin resolves both constructor arguments from the graph by their parameter types, so
        // both types must be defined in a loaded module.
        factory { StrengthActivitySearchResultsViewModel(get(), get()) }
        // Built the same way as the strength results view model, with two dependencies resolved
        // from the graph.
        factory { CardioActivitySearchResultsViewModel(get(), get()) }
    }
}
