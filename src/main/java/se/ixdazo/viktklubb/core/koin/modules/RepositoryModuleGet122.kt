/*
 * Builds an ActivitySummaryRepository for Koin from the ApiService, ContextResourcesProvider and
 * UnitsProvider resolved out of the given scope.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.ApiService
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.core.repository.UnitsProvider
import se.ixdazo.viktklubb.features.logbookday.activity.ActivitySummaryRepository

internal object RepositoryModuleGet122 : Function2<Scope, ParametersHolder, ActivitySummaryRepository> {
    /**
     * Arguments are passed by position, so their order must match the constructor, and a missing
     * definition makes scope.get throw.
     */
    override fun invoke(scope: Scope, par: ParametersHolder) = ActivitySummaryRepository(
        scope.get<ApiService>(),
        scope.get<ContextResourcesProvider>(),
        scope.get<UnitsProvider>()
    )
}
