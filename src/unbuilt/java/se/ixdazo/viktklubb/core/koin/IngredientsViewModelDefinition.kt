package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.core.repository.SearchRepository
import se.ixdazo.viktklubb.core.repository.UnitsProvider
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.features.create.recipe.ingredients.IngredientsViewModel
import se.ixdazo.viktklubb.utils.UnitFormatter

/**
 * Arguments are passed by position, in the constructor's order.
 */
internal object IngredientsViewModelDefinition : Function2<Scope, DefinitionParameters, IngredientsViewModel> {
    /**
     * Swapping lookups would break the match with IngredientsViewModel's constructor order.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = IngredientsViewModel(
        scope.get(UnitsProvider::class, null, null),
        scope.get(UtilsRepository::class, null, null),
        scope.get(UnitFormatter::class, null, null),
        scope.get(SearchRepository::class, null, null)
    )
}
