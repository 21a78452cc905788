package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.repository.DefaultRepository
import se.ixdazo.viktklubb.features.create.recipe.ingredients.IngredientsViewModel

/**
 * Tracking is passed first here, unlike most sibling definitions that pass the repository first.
 */
internal object IngredientsViewModelDefinition : Function2<Scope, DefinitionParameters, IngredientsViewModel> {
    /**
     * Swapping the two lookups would break the match with IngredientsViewModel's constructor
     * order.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = IngredientsViewModel(scope.get(Tracking::class, null, null), scope.get(DefaultRepository::class, null, null))
}
