/*
 * Builds a FavoriteRecipesRepository for Koin, passing the scope's Repositories instance by name
 * as its only argument; the definition parameters are ignored.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.features.recipes.favorite.FavoriteRecipesRepository

internal object FavoriteRecipesRepositoryDefinition : Function2<Scope, DefinitionParameters, FavoriteRecipesRepository> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): FavoriteRecipesRepository {
    return FavoriteRecipesRepository(
        repositories = scope.get<Repositories>(),
    )
  }
}
