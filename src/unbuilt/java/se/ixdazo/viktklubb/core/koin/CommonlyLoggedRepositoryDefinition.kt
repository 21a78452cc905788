package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.features.search.commonlylogged.CommonlyLoggedRepository

internal object CommonlyLoggedRepositoryDefinition :
  Function2<Scope, DefinitionParameters, CommonlyLoggedRepository> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): CommonlyLoggedRepository {
    // Passes Repositories positionally; the constructor's first parameter must stay that type for
    // this to compile.
    return CommonlyLoggedRepository(scope.get<Repositories>())
  }
}
