/*
 * Builds an ActivitySearchRepository for Koin from the Repositories instance found in the
 * resolving scope; the definition parameters are not read.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.features.search.activity.ActivitySearchRepository

internal object ActivitySearchRepositoryDefinition :
  Function2<Scope, DefinitionParameters, ActivitySearchRepository> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): ActivitySearchRepository {
    return ActivitySearchRepository(scope.get<Repositories>())
  }
}
