/*
 * Koin definition that builds a WeeklyMenuRepository from the resources provider, the API service
 * and the unit formatter, each fetched from the scope by type.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.ApiService
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.features.weeklymenu.WeeklyMenuRepository
import se.ixdazo.viktklubb.utils.UnitFormatter

internal object WeeklyMenuRepositoryDefinition : Function2<Scope, ParametersHolder, WeeklyMenuRepository> {
    /**
     * The positional order here is resources, API, formatter, which differs from
     * InsightsRepository's order for the same three types.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): WeeklyMenuRepository =
        WeeklyMenuRepository(
            scope.get<ContextResourcesProvider>(),
            scope.get<ApiService>(),
            scope.get<UnitFormatter>()
        )
}
