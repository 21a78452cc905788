/*
 * Builds a ConsentRepository for Koin around the ApiService resolved from the scope; construction
 * happens anew on each invoke call.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.ApiService
import se.ixdazo.viktklubb.features.healthconsent.ConsentRepository

internal object RepositoryModuleGet133 : Function2<Scope, ParametersHolder, ConsentRepository> {
    override fun invoke(scope: Scope, par: ParametersHolder) = ConsentRepository(
        scope.get<ApiService>()
    )
}
