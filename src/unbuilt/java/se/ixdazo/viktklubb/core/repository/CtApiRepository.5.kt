package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.model.post.FoodstuffApiPostModel
import se.ixdazo.viktklubb.core.network.model.post.RecipeApiPostModel
import se.ixdazo.viktklubb.features.settings.UserSettings
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Day
import se.ixdazo.viktklubb.model.Foodstuff
import se.ixdazo.viktklubb.model.Recipe
import se.ixdazo.viktklubb.model.Tag
import se.ixdazo.viktklubb.model.Tags
import se.ixdazo.viktklubb.utils.date.PathDate

/**
 * Menu plans are always converted with UserSettings.initialSettings().
 */
class CtApiRepository(
    private val modelConverter: ApiModelConverter,
) {
    //region Menu plan

    suspend fun getMenuPlan(date: Date): Day =
        modelConverter.translateApiModel(
            api().getMenuPlan(PathDate.from(date)),
            UserSettings.initialSettings(),
        )

    //endregion

    //region Foodstuffs

    suspend fun createFoodstuff(foodstuff: FoodstuffApiPostModel): Foodstuff =
        api().createFoodStuff(
            foodstuff = foodstuff,
        ).let { id ->
            getFoodstuff(
                id = id,
            )
        }

    suspend fun updateFoodstuff(id: Long, foodstuff: FoodstuffApiPostModel): Foodstuff {
        api().updateFoodstuff(
            id = id,
            foodstuff = foodstuff,
        )
        // The update call's own result is ignored, and the returned Foodstuff comes from a second
        // request, so it reflects what the server stored. If that fetch fails, the update has
        // already been applied.
        return getFoodstuff(
            id = id,
        )
    }

    /**
     * There is no read-back, so the only sign of failure is a thrown exception.
     */
    suspend fun deleteFoodstuff(id: Long) {
        api().deleteFoodstuff(
            id = id,
        )
    }

    //endregion

    //region Recipes

    suspend fun createRecipe(recipe: RecipeApiPostModel): Recipe =
        api().createRecipe(
            recipe = recipe,
        ).let { id ->
            getRecipe(
                id = id,
            )
        }

    suspend fun updateRecipe(id: Long, recipe: RecipeApiPostModel): Recipe {
        api().updateRecipe(
            id = id,
            recipe = recipe,
        )
        // Same pattern as foodstuffs: the recipe is read back after the write, and a failure here
        // leaves it already updated.
        return getRecipe(
            id = id,
        )
    }

    suspend fun deleteRecipe(id: Long) {
        api().deleteRecipe(
            id = id,
        )
    }

    //endregion

    //region Available recipe tags

    suspend fun getAvailableRecipeTags(): Tags =
        modelConverter.translateApiModel_2(api().getAvailableRecipeTags())

    // Tags of the given category, sorted by name
    suspend fun getAvailableRecipeTags(category: String): List<Tag> =
        getAvailableRecipeTags()
            .getTagsInCategory(category = category)
            .sortedBy { it.name }

    //endregion
}
