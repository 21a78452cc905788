package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.features.search.useritems.UserFoodRepository

internal object UserFoodRepositoryDefinition :
  Function2<Scope, DefinitionParameters, UserFoodRepository> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): UserFoodRepository {
    // Constructor receives the resources provider positionally.
    return UserFoodRepository(scope.get<ContextResourcesProvider>())
  }
}
