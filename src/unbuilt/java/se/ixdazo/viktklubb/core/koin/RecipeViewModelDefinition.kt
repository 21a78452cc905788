package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.features.recipe.RecipeRepository
import se.ixdazo.viktklubb.features.recipe.RecipeViewModel

/**
 * Uses RecipeRepository rather than DefaultRepository, plus tracking.
 */
internal object RecipeViewModelDefinition : Function2<Scope, DefinitionParameters, RecipeViewModel> {
    /**
     * Both types need unqualified definitions, and the parameters argument is never read.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = RecipeViewModel(scope.get(RecipeRepository::class, null, null), scope.get(Tracking::class, null, null))
}
