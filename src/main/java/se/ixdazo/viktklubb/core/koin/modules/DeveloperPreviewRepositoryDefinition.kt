/*
 * Koin definition that creates a DeveloperPreviewRepository by resolving its two dependencies, a
 * resources provider and the API service, from the calling scope.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.ApiService
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.features.developerpreview.DeveloperPreviewRepository

internal object DeveloperPreviewRepositoryDefinition : Function2<Scope, ParametersHolder, DeveloperPreviewRepository> {
    /**
     * Each get fails if its type has no definition in the scope, so both types must be registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeveloperPreviewRepository =
        DeveloperPreviewRepository(scope.get<ContextResourcesProvider>(), scope.get<ApiService>())
}
