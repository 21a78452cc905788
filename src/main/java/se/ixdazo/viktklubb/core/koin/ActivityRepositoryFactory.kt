/*
 * Koin definition that builds an ActivityRepository from the scope's Repositories instance and
 * ignores the injection parameters.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.features.logging.activity.ActivityRepository

internal object ActivityRepositoryFactory : Function2<Scope, DefinitionParameters, ActivityRepository> {
    /**
     * Repositories is resolved by its KClass each time this runs.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ActivityRepository =
            ActivityRepository(scope.get(Repositories::class))
}
