package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.core.repository.ApiService
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.features.search.commonlylogged.CommonlyLoggedRepository

internal object CommonlyLoggedRepositoryDefinition :
  Function2<Scope, DefinitionParameters, CommonlyLoggedRepository> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): CommonlyLoggedRepository {
    // Passes the dependencies positionally, in the constructor's order.
    return CommonlyLoggedRepository(
      scope.get<ApiService>(),
      scope.get<UtilsRepository>(),
      scope.get<ContextResourcesProvider>()
    )
  }
}
