/*
 * Creates a GoalPaceRepository for Koin, wrapping the UserRepository fetched from the scope; every
 * invoke call constructs a fresh repository around that dependency.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.UserRepository
import se.ixdazo.viktklubb.features.goal.pace.GoalPaceRepository

internal object RepositoryModuleGet125 : Function2<Scope, ParametersHolder, GoalPaceRepository> {
    override fun invoke(scope: Scope, par: ParametersHolder) = GoalPaceRepository(
        scope.get<UserRepository>()
    )
}
