package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.features.logging.recipe.LogRecipeViewModel
import se.ixdazo.viktklubb.features.recipe.RecipeRepository

/**
 * Resolves both constructor arguments from the receiving scope; parameters passed at injection are
 * ignored.
 */
internal val LogRecipeViewModelDefinition: Scope.(DefinitionParameters) -> LogRecipeViewModel = {
    LogRecipeViewModel(get<RecipeRepository>(), get<Tracking>())
}
