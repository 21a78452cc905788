package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.core.repository.FoodRepository
import se.ixdazo.viktklubb.core.repository.ImagesManager
import se.ixdazo.viktklubb.core.repository.SearchRepository
import se.ixdazo.viktklubb.features.recipe.RecipeRepository
import se.ixdazo.viktklubb.features.recipe.RecipeViewModel
import se.ixdazo.viktklubb.features.shoppinglist.ShoppingListRepository
import se.ixdazo.viktklubb.utils.UnitFormatter

/**
 * Uses RecipeRepository with the food, search, image and shopping list repositories and the unit
 * formatter.
 */
internal object RecipeViewModelDefinition : Function2<Scope, DefinitionParameters, RecipeViewModel> {
    /**
     * Every type needs an unqualified definition, and the parameters argument is never read.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = RecipeViewModel(
        scope.get(FoodRepository::class, null, null),
        scope.get(SearchRepository::class, null, null),
        scope.get(ImagesManager::class, null, null),
        scope.get(ShoppingListRepository::class, null, null),
        scope.get(RecipeRepository::class, null, null),
        scope.get(UnitFormatter::class, null, null)
    )
}
