package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.model.post.ActivityItemApiPostModel
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Filters
import se.ixdazo.viktklubb.model.FoodSearchResult
import se.ixdazo.viktklubb.model.ManualTrainingSession
import se.ixdazo.viktklubb.utils.date.PathDate

class CtApiRepository(
    private val modelConverter: ApiModelConverter
) {
    /**
     * Returns the session re-read after the update, not the passed item.
     */
    suspend fun updateActivityItem(date: Date, item: ManualTrainingSession): ManualTrainingSession {
        api().updateActivityItem(PathDate.from(date), item.id, ActivityItemApiPostModel.withActivityItem(item))
        return getTrainingSession(date, item.id)
    }

    suspend fun logActivityItem(date: Date, item: ManualTrainingSession): ManualTrainingSession {
        // Logging returns only the new id, so the stored item is read back. If that read fails,
        // the item stays logged but the call throws.
        val itemId = api().logActivityItem(date.toPathDate(), ActivityItemApiPostModel.withActivityItem(item))
        return modelConverter.translateApiModel(api().getActivityItem(date.toPathDate(), itemId))
    }

    suspend fun deleteActivityItem(itemId: Long, date: Date) {
        api().deleteActivityItem(date.toPathDate(), itemId)
    }

    suspend fun searchForFoodstuff(query: String): List<FoodSearchResult> =
        api().getFoodSearchResults(query, foodstuffSearchOptions()).map(modelConverter::translateApiModel)

    suspend fun searchForRecipe(query: String, filters: Filters? = null): List<FoodSearchResult> {
        // Without filters, only the query and options are passed.
        val result = if (filters == null) {
            api().getRecipesSearchResults(
                query,
                options = recipeSearchOptions()
            )
        } else {
            // Only the first positive MAX_KCAL or MIN_RATING entry is sent; zero or negative
            // entries are skipped, giving null when none remain. Other categories send every
            // value, possibly an empty list.
            api().getRecipesSearchResults(
                query,
                maxKcal = filters.getFiltersInCategory(MAX_KCAL).firstOrNull { it.intValue > 0 }?.intValue,
                diets = filters.getFiltersInCategory(DIET).map { it.value },
                meals = filters.getFiltersInCategory(MEAL).map { it.value },
                mainIngredients = filters.getFiltersInCategory(MAIN_INGREDIENT).map { it.value },
                themes = filters.getFiltersInCategory(THEME).map { it.value },
                typesOfDish = filters.getFiltersInCategory(TYPE_OF_DISH).map { it.value },
                minRating = filters.getFiltersInCategory(MIN_RATING).firstOrNull { it.floatValue > 0 }?.floatValue,
                options = recipeSearchOptions()
            )
        }

        return result.map(modelConverter::translateApiModel)
    }

    companion object {
        private const val DIET = "DIET"
        private const val MEAL = "MEAL"
        private const val MAIN_INGREDIENT = "MAIN_INGREDIENT"
        private const val TYPE_OF_DISH = "TYPE_OF_DISH"
        private const val THEME = "THEME"
        private const val MAX_KCAL = "MAX_KCAL"
        private const val MIN_RATING = "MIN_RATING"
    }
}
