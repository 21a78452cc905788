/*
 * Fetches the user's own recipes from the api and maps each one, in api order, to a search-result
 * item model that includes its description HTML.
 */
package se.ixdazo.viktklubb.features.recipes.user

import se.ixdazo.viktklubb.core.databinding.RecipeSearchResultItemViewHolderModel
import se.ixdazo.viktklubb.core.koin.Repositories
import se.ixdazo.viktklubb.core.repository.BaseRepository
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.utils.CategoriesLocal

class UserRecipesRepository(repositories: Repositories) :
    BaseRepository(repositories) {
    suspend fun getUserRecipes(): List<RecipeSearchResultItemViewHolderModel> =
        api
            .getUserRecipes()
            .map {
                // The time-of-day categories and Date.now() are evaluated for each item as it is
                // mapped, not cached.
                RecipeSearchResultItemViewHolderModel.create(
                    it,
                    utils.getRecipeSearchResultItemDescriptionHtml(it),
                    CategoriesLocal.withCurrentTimeOfDay(),
                    Date.now()
                )
            }
}
