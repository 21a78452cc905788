/*
 * Passes favourite, rating and deletion actions for one recipe, chosen by id, to the api inherited
 * from BaseRepository, and uses the inherited resources to turn on the shopping-list tutorial and
 * show a confirmation toast. Each suspend method except deleteRecipe returns what its api call
 * returns.
 */
package se.ixdazo.viktklubb.features.recipe

import no.oblera.vektklubb.R
import se.ixdazo.viktklubb.core.koin.Repositories
import se.ixdazo.viktklubb.core.repository.BaseRepository
import se.ixdazo.viktklubb.utils.TutorialHint

class RecipeRepository(repositories: Repositories): BaseRepository(repositories) {
    suspend fun addRecipeToFavourites(id: Long) =
        api.addRecipeToFavourites(id)

    suspend fun removeRecipeFromFavourites(id: Long) =
        api.removeRecipeFromFavourites(id)

    suspend fun updateRecipeRating(id: Long, rating: Int) =
        api.updateRecipeRating(id, rating)

    suspend fun removeRecipeRating(id: Long) =
        api.removeRecipeRating(id)

    /**
     * The block body discards the api result, so callers get Unit and learn of failure only
     * through a thrown exception.
     */
    suspend fun deleteRecipe(id: Long) {
        api.deleteRecipe(id)
    }

    fun activateShoppingListTutorialIfNecessary() =
        resources.setTutorialEnabled(TutorialHint.TutorialHintFeature.SHOPPING_LIST)

    fun showAddedToShoppingListToast() =
        resources.showInfoToast(
            R.drawable.ic_check_white_24dp,
            resources.getString(R.string.label_added_to_shopping_list),
            true
        )
}
