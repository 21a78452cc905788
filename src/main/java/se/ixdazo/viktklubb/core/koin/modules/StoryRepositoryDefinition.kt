/*
 * Koin definition that creates a StoryRepository with the resources provider from the scope as its
 * single constructor argument.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.features.challenges.stories.StoryRepository

internal object StoryRepositoryDefinition : Function2<Scope, ParametersHolder, StoryRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StoryRepository =
        StoryRepository(scope.get<ContextResourcesProvider>())
}
