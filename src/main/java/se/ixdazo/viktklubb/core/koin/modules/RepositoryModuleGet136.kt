/*
 * Creates a BodyMeasurementRepository for Koin around the ApiService resolved from the scope; a
 * missing ApiService definition makes scope.get throw on invoke.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.ApiService
import se.ixdazo.viktklubb.core.repository.BodyMeasurementRepository

internal object RepositoryModuleGet136 : Function2<Scope, ParametersHolder, BodyMeasurementRepository> {
    override fun invoke(scope: Scope, par: ParametersHolder) = BodyMeasurementRepository(
        scope.get<ApiService>()
    )
}
