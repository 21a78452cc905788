/*
 * Builds the Repositories aggregate that the DefaultRepository, FeaturedRecipesRepository and
 * HeimdallRepository definitions request, passing it nine collaborators resolved from the calling
 * scope.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.errors.ExceptionsRepository
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.core.repository.CtApiRepository
import se.ixdazo.viktklubb.core.repository.UnitsProvider
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.features.create.recipe.tags.RecipeTagsRepository
import se.ixdazo.viktklubb.features.googlefit.GoogleFitRepository
import se.ixdazo.viktklubb.features.settings.SettingsRepository
import se.ixdazo.viktklubb.features.shoppinglist.ShoppingListRepository

internal object RepositoriesDefinition : (Scope, DefinitionParameters) -> Repositories {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): Repositories {
    // GoogleFitRepository and SettingsRepository are resolved inside this call, so their own
    // dependencies must be resolvable whenever Repositories is requested. None of these nine may
    // depend back on Repositories, or resolution would loop.
    return Repositories(
      scope.get<CtApiRepository>(),
      scope.get<ContextResourcesProvider>(),
      scope.get<UnitsProvider>(),
      scope.get<UtilsRepository>(),
      scope.get<ExceptionsRepository>(),
      scope.get<RecipeTagsRepository>(),
      scope.get<ShoppingListRepository>(),
      scope.get<GoogleFitRepository>(),
      scope.get<SettingsRepository>()
    )
  }
}
