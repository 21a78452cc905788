/*
 * Creates a UserFoodRepository for Koin around the ContextResourcesProvider taken from the scope;
 * each invoke call constructs a new, separate repository instance.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.features.search.useritems.UserFoodRepository

internal object RepositoryModuleGet130 : Function2<Scope, ParametersHolder, UserFoodRepository> {
    override fun invoke(scope: Scope, par: ParametersHolder) = UserFoodRepository(
        scope.get<ContextResourcesProvider>()
    )
}
