/*
 * Creates a DefaultRepository wrapping the Repositories instance resolved from the requesting
 * scope; injection parameters are not used.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.DefaultRepository

internal object DefaultRepositoryDefinition : (Scope, DefinitionParameters) -> DefaultRepository {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): DefaultRepository {
    return DefaultRepository(scope.get<Repositories>())
  }
}
