/*
 * Builds a LoggedFoodInsightsRepository for Koin from four scope-resolved dependencies, ignoring
 * any injection parameters.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.features.user.insights.loggedfood.LoggedFoodInsightsRepository

internal object LoggedFoodInsightsRepositoryDefinition : Function2<Scope, ParametersHolder, LoggedFoodInsightsRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): LoggedFoodInsightsRepository {
        // Each get() infers its type from the constructor parameter at its position, so the
        // argument order must follow the constructor.
        return LoggedFoodInsightsRepository(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
