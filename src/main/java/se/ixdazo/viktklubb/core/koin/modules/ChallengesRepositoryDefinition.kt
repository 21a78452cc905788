/*
 * Supplies Koin with a ChallengesRepository built from two dependencies looked up in the current
 * scope.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.features.challenges.ChallengesRepository

internal object ChallengesRepositoryDefinition : Function2<Scope, ParametersHolder, ChallengesRepository> {
    /**
     * A missing definition for either type makes get() throw.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ChallengesRepository =
        ChallengesRepository(
            scope.get(),
            scope.get()
        )
}
