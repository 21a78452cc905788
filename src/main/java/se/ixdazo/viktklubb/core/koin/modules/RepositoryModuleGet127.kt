/*
 * Builds a CommonlyLoggedRepository for Koin from three dependencies resolved out of the given
 * scope.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.ApiService
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.features.search.commonlylogged.CommonlyLoggedRepository

internal object RepositoryModuleGet127 : Function2<Scope, ParametersHolder, CommonlyLoggedRepository> {
    /**
     * The ApiService, UtilsRepository and ContextResourcesProvider are passed positionally, so
     * reordering the constructor parameters requires reordering these calls.
     */
    override fun invoke(scope: Scope, par: ParametersHolder) = CommonlyLoggedRepository(
        scope.get<ApiService>(),
        scope.get<UtilsRepository>(),
        scope.get<ContextResourcesProvider>()
    )
}
