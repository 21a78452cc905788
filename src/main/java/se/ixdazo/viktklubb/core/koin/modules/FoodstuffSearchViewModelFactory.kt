/*
 * Lets Koin build a FoodstuffSearchViewModel by looking up search, food and unit services in the
 * resolving scope.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.FoodRepository
import se.ixdazo.viktklubb.core.repository.SearchRepository
import se.ixdazo.viktklubb.core.repository.UnitsProvider
import se.ixdazo.viktklubb.features.search.foodstuff.FoodstuffSearchViewModel

internal object FoodstuffSearchViewModelFactory : Function2<Scope, ParametersHolder, FoodstuffSearchViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FoodstuffSearchViewModel {
        // The three lookups run left to right before the constructor call, and the first one that
        // cannot be resolved aborts creation.
        return FoodstuffSearchViewModel(scope.get(SearchRepository::class), scope.get(FoodRepository::class), scope.get(UnitsProvider::class))
    }
}
