/*
 * Koin factory for HeimdallRepository that combines the session provider with the Repositories
 * instance from the same scope; parameters passed at injection are ignored.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.network.CtSessionProvider
import se.ixdazo.viktklubb.features.heimdall.HeimdallRepository

internal object HeimdallRepositoryDefinition : (Scope, DefinitionParameters) -> HeimdallRepository {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): HeimdallRepository {
    return HeimdallRepository(
      scope.get<CtSessionProvider>(),
      scope.get<Repositories>()
    )
  }
}
