/*
 * Koin definition that builds a LoggingHqRepository around the scope's Repositories instance.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.features.logging.hq.LoggingHqRepository

internal object LoggingHqRepositoryFactory : Function2<Scope, DefinitionParameters, LoggingHqRepository> {
    /**
     * Repositories is resolved by KClass; the parameters argument is ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LoggingHqRepository =
            LoggingHqRepository(scope.get(Repositories::class))
}
