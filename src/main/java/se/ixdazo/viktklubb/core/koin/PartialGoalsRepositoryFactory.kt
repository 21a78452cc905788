/*
 * Koin definition that builds a PartialGoalsRepository from the Repositories instance in the
 * passed scope.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.features.profile.partialgoals.PartialGoalsRepository

internal object PartialGoalsRepositoryFactory : Function2<Scope, DefinitionParameters, PartialGoalsRepository> {
    /**
     * Only the scope is read; any injection parameters are dropped.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PartialGoalsRepository =
            PartialGoalsRepository(scope.get(Repositories::class))
}
