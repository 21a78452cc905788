/*
 * Builds a UserRecipesRepository for Koin, handing it the scope's Repositories instance as the
 * named repositories argument; the definition parameters go unused.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.features.recipes.user.UserRecipesRepository

internal object UserRecipesRepositoryDefinition : Function2<Scope, DefinitionParameters, UserRecipesRepository> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): UserRecipesRepository {
    return UserRecipesRepository(
        repositories = scope.get<Repositories>(),
    )
  }
}
