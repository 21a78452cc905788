/*
 * Koin definition that builds an ExperimentsRepository from the API service and the
 * SharedPreferences registered in the scope.
 */
package se.ixdazo.viktklubb.core.koin.modules

import android.content.SharedPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.ApiService
import se.ixdazo.viktklubb.features.experiments.ExperimentsRepository

internal object ExperimentsRepositoryDefinition : Function2<Scope, ParametersHolder, ExperimentsRepository> {
    /**
     * SharedPreferences is resolved by type alone, so whichever unqualified definition is
     * registered is the one passed in.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ExperimentsRepository =
        ExperimentsRepository(scope.get<ApiService>(), scope.get<SharedPreferences>())
}
