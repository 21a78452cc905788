/*
 * Gives Koin a factory for FavoriteRecipesViewModel, built from two repositories found in the
 * calling scope.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.SearchRepository
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.features.recipes.favorite.FavoriteRecipesViewModel

internal object FavoriteRecipesViewModelDefinition : (Scope, DefinitionParameters) -> FavoriteRecipesViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FavoriteRecipesViewModel {
        // Each call returns a new ViewModel; the search repository is resolved first, then the
        // utils repository.
        return FavoriteRecipesViewModel(
            scope.get<SearchRepository>(),
            scope.get<UtilsRepository>()
        )
    }
}
