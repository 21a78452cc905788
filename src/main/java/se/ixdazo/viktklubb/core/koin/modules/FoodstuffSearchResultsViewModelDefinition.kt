/*
 * Acts as the Koin definition for FoodstuffSearchResultsViewModel, resolving five dependencies by
 * type from the given scope and passing them straight to the constructor. The ParametersHolder
 * argument goes unused.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.SearchRepository
import se.ixdazo.viktklubb.core.repository.UnitsProvider
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.features.leatestsearches.LatestSearchesRepository
import se.ixdazo.viktklubb.features.search.food.FoodSearchRepository
import se.ixdazo.viktklubb.features.search.food.FoodstuffSearchResultsViewModel

internal object FoodstuffSearchResultsViewModelDefinition : Function2<Scope, ParametersHolder, FoodstuffSearchResultsViewModel> {
    /**
     * The order is food search, search, utils, latest searches, then units provider. A missing
     * definition for any of these makes Koin throw before construction.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        FoodstuffSearchResultsViewModel(scope.get<FoodSearchRepository>(null, null), scope.get<SearchRepository>(null, null), scope.get<UtilsRepository>(null, null), scope.get<LatestSearchesRepository>(null, null), scope.get<UnitsProvider>(null, null))
}
