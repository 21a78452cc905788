/*
 * Koin definition that builds a DiaryRepository from six dependencies, each looked up by type in
 * the scope passed to invoke. The scope supplies resources, the API service, utilities, units, the
 * gratification resolver and tracking, so each of these types needs its own registration.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.repository.ApiService
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.core.repository.DiaryRepository
import se.ixdazo.viktklubb.core.repository.GratificationResolver
import se.ixdazo.viktklubb.core.repository.UnitsProvider
import se.ixdazo.viktklubb.core.repository.UtilsRepository

internal object DiaryRepositoryDefinition : Function2<Scope, ParametersHolder, DiaryRepository> {
    /**
     * Arguments are passed by position, so the get calls follow the constructor's parameter order;
     * because every type here differs, a reordering shows up as a compile error.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DiaryRepository =
        DiaryRepository(
            scope.get<ContextResourcesProvider>(),
            scope.get<ApiService>(),
            scope.get<UtilsRepository>(),
            scope.get<UnitsProvider>(),
            scope.get<GratificationResolver>(),
            scope.get<Tracking>()
        )
}
