/*
 * Supplies Koin with a factory for RecipesUserRecipesViewModel. It is built from the search, food
 * and utils repositories looked up by type.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.FoodRepository
import se.ixdazo.viktklubb.core.repository.SearchRepository
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.features.recipes.user.RecipesUserRecipesViewModel

internal object RecipesUserRecipesViewModelDefinition : (Scope, DefinitionParameters) -> RecipesUserRecipesViewModel {
    /**
     * Each call returns a fresh ViewModel; if any of the three types has no binding, scope.get
     * throws before construction.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RecipesUserRecipesViewModel {
        // In the constructor's order; all come from the scope passed to invoke.
        return RecipesUserRecipesViewModel(
            scope.get<SearchRepository>(),
            scope.get<FoodRepository>(),
            scope.get<UtilsRepository>()
        )
    }
}
