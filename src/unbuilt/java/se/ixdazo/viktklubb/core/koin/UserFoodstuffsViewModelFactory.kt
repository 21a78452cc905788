package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.SearchRepository
import se.ixdazo.viktklubb.core.repository.UnitsProvider
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.features.search.useritems.UserFoodRepository
import se.ixdazo.viktklubb.features.search.useritems.UserFoodstuffsViewModel

/**
 * Needs no Tracking. Like the user recipes factory, it resolves UserFoodRepository.
 */
internal object UserFoodstuffsViewModelFactory : (Scope, DefinitionParameters) -> UserFoodstuffsViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): UserFoodstuffsViewModel =
        UserFoodstuffsViewModel(
            repository = scope.get<UserFoodRepository>(),
            searchRepo = scope.get<SearchRepository>(),
            utils = scope.get<UtilsRepository>(),
            unitsProvider = scope.get<UnitsProvider>()
        )
}
