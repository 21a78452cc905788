/*
 * Builds a YouRepository for Koin from seven dependencies, each fetched from the current scope by
 * the type of its constructor parameter.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.features.user.insights.you.YouRepository

internal object YouRepositoryDefinition : Function2<Scope, ParametersHolder, YouRepository> {
    /**
     * Params are ignored, so callers cannot override any of the seven values.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): YouRepository =
        YouRepository(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
