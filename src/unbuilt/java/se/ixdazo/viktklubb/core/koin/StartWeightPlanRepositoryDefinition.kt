package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.core.repository.UserRepository
import se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanRepository

/**
 * Implements Function2 so the object itself can be passed where Koin expects a definition lambda.
 */
internal object StartWeightPlanRepositoryDefinition :
  Function2<Scope, DefinitionParameters, StartWeightPlanRepository> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): StartWeightPlanRepository {
    return StartWeightPlanRepository(scope.get<UserRepository>())
  }
}
