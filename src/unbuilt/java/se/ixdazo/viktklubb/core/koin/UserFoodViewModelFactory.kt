package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.search.useritems.UserFoodViewModel

/**
 * Nothing is injected. Arguments passed through params are ignored.
 */
internal object UserFoodViewModelFactory : (Scope, DefinitionParameters) -> UserFoodViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): UserFoodViewModel =
        UserFoodViewModel()
}
