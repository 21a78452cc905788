/*
 * Koin factory that hands FeaturedRecipesRepository the Repositories instance from the calling
 * scope; it reads nothing from the injection parameters.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.recipes.featured.FeaturedRecipesRepository

internal object FeaturedRecipesRepositoryDefinition : (Scope, DefinitionParameters) -> FeaturedRecipesRepository {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): FeaturedRecipesRepository {
    return FeaturedRecipesRepository(
      scope.get<Repositories>()
    )
  }
}
