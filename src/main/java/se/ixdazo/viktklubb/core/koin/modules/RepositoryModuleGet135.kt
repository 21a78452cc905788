/*
 * Builds a PartialGoalsRepository for Koin from an ApiService, a UnitFormatter and a
 * ContextResourcesProvider resolved from the scope.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.ApiService
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.features.user.partialgoals.PartialGoalsRepository
import se.ixdazo.viktklubb.utils.UnitFormatter

internal object RepositoryModuleGet135 : Function2<Scope, ParametersHolder, PartialGoalsRepository> {
    /**
     * The resolution order follows the constructor, and each scope.get throws if its type has no
     * definition.
     */
    override fun invoke(scope: Scope, par: ParametersHolder) = PartialGoalsRepository(
        scope.get<ApiService>(),
        scope.get<UnitFormatter>(),
        scope.get<ContextResourcesProvider>()
    )
}
