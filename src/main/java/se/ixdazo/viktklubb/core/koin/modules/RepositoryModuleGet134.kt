/*
 * Builds a ReportFoodstuffRepository for Koin from the ContextResourcesProvider and ApiService in
 * the scope.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.ApiService
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.features.reportfoodstuff.ReportFoodstuffRepository

internal object RepositoryModuleGet134 : Function2<Scope, ParametersHolder, ReportFoodstuffRepository> {
    /**
     * Unlike the other factories here that take both, ContextResourcesProvider comes first and
     * ApiService second, matching this constructor's parameter order.
     */
    override fun invoke(scope: Scope, par: ParametersHolder) = ReportFoodstuffRepository(
        scope.get<ContextResourcesProvider>(),
        scope.get<ApiService>()
    )
}
