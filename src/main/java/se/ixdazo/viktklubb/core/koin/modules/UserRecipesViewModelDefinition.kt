/*
 * Builds a UserRecipesViewModel for Koin from the user-food, search and utils repositories fetched
 * from the calling scope. It uses the same lookups as the user foodstuffs definition, without
 * UnitsProvider.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.SearchRepository
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.features.search.useritems.UserFoodRepository
import se.ixdazo.viktklubb.features.search.useritems.UserRecipesViewModel

internal object UserRecipesViewModelDefinition : Function2<Scope, ParametersHolder, UserRecipesViewModel> {
    /**
     * Each get passes no qualifier and no parameters, so matching is by type only.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        UserRecipesViewModel(scope.get<UserFoodRepository>(null, null), scope.get<SearchRepository>(null, null), scope.get<UtilsRepository>(null, null))
}
