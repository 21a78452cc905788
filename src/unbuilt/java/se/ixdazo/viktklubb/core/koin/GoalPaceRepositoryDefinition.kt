package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.UserRepository

import se.ixdazo.viktklubb.features.goal.pace.GoalPaceRepository

internal object GoalPaceRepositoryDefinition :
  Function2<Scope, DefinitionParameters, GoalPaceRepository> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): GoalPaceRepository {
    // Needs only the user repository; Koin throws if it has no definition.
    return GoalPaceRepository(scope.get<UserRepository>())
  }
}
