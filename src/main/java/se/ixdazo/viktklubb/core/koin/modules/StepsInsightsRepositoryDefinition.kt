/*
 * Builds a StepsInsightsRepository for Koin from three dependencies resolved in the current scope.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.features.user.insights.steps.StepsInsightsRepository

internal object StepsInsightsRepositoryDefinition : Function2<Scope, ParametersHolder, StepsInsightsRepository> {
    /**
     * Each get() fails if its inferred type has no definition reachable from this scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): StepsInsightsRepository =
        StepsInsightsRepository(
            scope.get(),
            scope.get(),
            scope.get()
        )
}
