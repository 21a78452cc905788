/*
 * Fetches favourite recipes from the api and turns each one, in api order, into a search-result
 * item model that includes its description HTML.
 */
package se.ixdazo.viktklubb.features.recipes.favorite

import se.ixdazo.viktklubb.core.databinding.RecipeSearchResultItemViewHolderModel
import se.ixdazo.viktklubb.core.koin.Repositories
import se.ixdazo.viktklubb.core.repository.BaseRepository
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.utils.CategoriesLocal

class FavoriteRecipesRepository(repositories: Repositories) :
    BaseRepository(repositories) {
    suspend fun getFavoriteRecipes(): List<RecipeSearchResultItemViewHolderModel> =
        api
            .getFavouriteRecipes()
            .map {
                // The time-of-day categories and the current date are read again for each item
                // while the list is built, not once per call.
                RecipeSearchResultItemViewHolderModel.create(
                    it,
                    utils.getRecipeSearchResultItemDescriptionHtml(it),
                    CategoriesLocal.withCurrentTimeOfDay(),
                    Date.now()
                )
            }
}
