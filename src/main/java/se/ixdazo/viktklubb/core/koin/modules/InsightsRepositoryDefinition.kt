/*
 * Koin definition that builds an InsightsRepository from the API service, the unit formatter and
 * the resources provider, all resolved from the scope when invoke runs.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.ApiService
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.core.repository.InsightsRepository
import se.ixdazo.viktklubb.utils.UnitFormatter

internal object InsightsRepositoryDefinition : Function2<Scope, ParametersHolder, InsightsRepository> {
    /**
     * Each argument is a separate lookup, and the call order matches the constructor's positional
     * parameters.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): InsightsRepository =
        InsightsRepository(
            scope.get<ApiService>(),
            scope.get<UnitFormatter>(),
            scope.get<ContextResourcesProvider>()
        )
}
