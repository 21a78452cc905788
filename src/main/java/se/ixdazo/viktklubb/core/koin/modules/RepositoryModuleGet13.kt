/*
 * Builds the UtilsRepository for Koin from the Android context plus three scope definitions.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.features.error.ExceptionsProvider
import se.ixdazo.viktklubb.utils.UnitFormatter

internal object RepositoryModuleGet13 : Function2<Scope, ParametersHolder, UtilsRepository> {
    /**
     * Other factories, such as CommonlyLoggedRepository's, request UtilsRepository, so all four of
     * its dependencies must resolve before those can be built.
     */
    override fun invoke(scope: Scope, par: ParametersHolder) = UtilsRepository(
        scope.androidContext(),
        scope.get<UnitFormatter>(),
        scope.get<ContextResourcesProvider>(),
        scope.get<ExceptionsProvider>()
    )
}
