package se.ixdazo.viktklubb.core.koin

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.features.goal.pace.GoalPaceRepository

internal object GoalPaceRepositoryDefinition :
  Function2<Scope, DefinitionParameters, GoalPaceRepository> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): GoalPaceRepository {
    // Needs only the Android context; Koin throws if androidContext was not set at startup.
    return GoalPaceRepository(scope.androidContext())
  }
}
