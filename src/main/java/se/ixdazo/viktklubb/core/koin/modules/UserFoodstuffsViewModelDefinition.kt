/*
 * Acts as the Koin definition for UserFoodstuffsViewModel, resolving the user-food, search and
 * utils repositories and a UnitsProvider by type from the given scope.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.SearchRepository
import se.ixdazo.viktklubb.core.repository.UnitsProvider
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.features.search.useritems.UserFoodRepository
import se.ixdazo.viktklubb.features.search.useritems.UserFoodstuffsViewModel

internal object UserFoodstuffsViewModelDefinition : Function2<Scope, ParametersHolder, UserFoodstuffsViewModel> {
    /**
     * The arguments go positionally in constructor order. A missing definition for any type makes
     * Koin throw instead of returning a ViewModel.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        UserFoodstuffsViewModel(scope.get<UserFoodRepository>(null, null), scope.get<SearchRepository>(null, null), scope.get<UtilsRepository>(null, null), scope.get<UnitsProvider>(null, null))
}
