/*
 * Koin definition that builds a SearchRepository from four scope lookups: the API service,
 * resources provider, units provider and utilities repository.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.ApiService
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.core.repository.SearchRepository
import se.ixdazo.viktklubb.core.repository.UnitsProvider
import se.ixdazo.viktklubb.core.repository.UtilsRepository

internal object SearchRepositoryDefinition : Function2<Scope, ParametersHolder, SearchRepository> {
    /**
     * The API service comes first here, while most sibling definitions pass resources first; this
     * order follows this constructor, so it must not be aligned with the others.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchRepository =
        SearchRepository(
            scope.get<ApiService>(),
            scope.get<ContextResourcesProvider>(),
            scope.get<UnitsProvider>(),
            scope.get<UtilsRepository>()
        )
}
