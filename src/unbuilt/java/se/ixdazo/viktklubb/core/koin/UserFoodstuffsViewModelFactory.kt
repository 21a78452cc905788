package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.search.useritems.UserFoodRepository
import se.ixdazo.viktklubb.features.search.useritems.UserFoodstuffsViewModel

/**
 * Needs no Tracking. Its only dependency is UserFoodRepository, which the user recipes factory
 * also resolves.
 */
internal object UserFoodstuffsViewModelFactory : (Scope, DefinitionParameters) -> UserFoodstuffsViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): UserFoodstuffsViewModel =
        UserFoodstuffsViewModel(
            repository = scope.get<UserFoodRepository>()
        )
}
