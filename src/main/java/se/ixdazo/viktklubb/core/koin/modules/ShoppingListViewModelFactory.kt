/*
 * Constructs a ShoppingListViewModel for Koin from the scope's ShoppingListRepository and
 * UtilsRepository.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.features.shoppinglist.ShoppingListRepository
import se.ixdazo.viktklubb.features.shoppinglist.ShoppingListViewModel

internal object ShoppingListViewModelFactory : (Scope, ParametersHolder) -> ShoppingListViewModel {
    override fun invoke(scope: Scope, p2: ParametersHolder): ShoppingListViewModel {
        // The repository resolves first; if either definition is missing, the lookup fails and no
        // view model is returned.
        return ShoppingListViewModel(scope.get<ShoppingListRepository>(),scope.get<UtilsRepository>())
    }
}
