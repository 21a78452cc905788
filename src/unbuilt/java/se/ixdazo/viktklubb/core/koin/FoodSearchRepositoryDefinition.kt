package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.features.search.food.FoodSearchRepository

internal object FoodSearchRepositoryDefinition :
  Function2<Scope, DefinitionParameters, FoodSearchRepository> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): FoodSearchRepository {
    // Resolves ContextResourcesProvider on each call; Koin throws if no definition provides it.
    return FoodSearchRepository(scope.get<ContextResourcesProvider>())
  }
}
