/*
 * Koin definition that builds an ExceptionsRepository from a ContextResourcesProvider and a
 * GsonProvider, both taken from the scope.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.core.errors.ExceptionsRepository
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider

internal object ExceptionsRepositoryFactory : Function2<Scope, DefinitionParameters, ExceptionsRepository> {
    /**
     * GsonProvider needs no import because it is declared in this same package.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ExceptionsRepository =
            ExceptionsRepository(
                    scope.get<ContextResourcesProvider>(),
                    scope.get<GsonProvider>()
            )
}
