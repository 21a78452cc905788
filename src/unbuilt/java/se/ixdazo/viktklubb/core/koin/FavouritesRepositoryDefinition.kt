package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.core.repository.SearchRepository
import se.ixdazo.viktklubb.core.repository.UnitsProvider
import se.ixdazo.viktklubb.features.search.favourites.FavouritesRepository

internal object FavouritesRepositoryDefinition :
  Function2<Scope, DefinitionParameters, FavouritesRepository> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): FavouritesRepository {
    // Each call creates a new repository; sharing comes from the Koin registration kind.
    return FavouritesRepository(
      scope.get<SearchRepository>(),
      scope.get<UnitsProvider>(),
      scope.get<ContextResourcesProvider>()
    )
  }
}
