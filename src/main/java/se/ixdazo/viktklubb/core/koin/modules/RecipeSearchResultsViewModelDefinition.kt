/*
 * Creates a RecipeSearchResultsViewModel for Koin from four dependencies resolved by type in the
 * calling scope. It takes the same set as the foodstuff results definition, minus UnitsProvider.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.SearchRepository
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.features.leatestsearches.LatestSearchesRepository
import se.ixdazo.viktklubb.features.search.food.FoodSearchRepository
import se.ixdazo.viktklubb.features.search.food.RecipeSearchResultsViewModel

internal object RecipeSearchResultsViewModelDefinition : Function2<Scope, ParametersHolder, RecipeSearchResultsViewModel> {
    /**
     * Passing null for the qualifier and the parameters means each type must have an unnamed
     * definition. The ParametersHolder handed in is ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        RecipeSearchResultsViewModel(scope.get<FoodSearchRepository>(null, null), scope.get<SearchRepository>(null, null), scope.get<UtilsRepository>(null, null), scope.get<LatestSearchesRepository>(null, null))
}
