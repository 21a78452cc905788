/*
 * Builds a LoggedActivityInsightsRepository for Koin from three dependencies fetched in the
 * resolving scope.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.features.user.insights.loggedactivity.LoggedActivityInsightsRepository

internal object LoggedActivityInsightsRepositoryDefinition : Function2<Scope, ParametersHolder, LoggedActivityInsightsRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): LoggedActivityInsightsRepository {
        // Each get() takes its type from the parameter it fills; an unregistered type makes it
        // throw.
        return LoggedActivityInsightsRepository(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
