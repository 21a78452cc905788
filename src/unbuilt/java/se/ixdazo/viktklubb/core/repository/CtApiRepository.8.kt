package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.features.healthconsent.HealthConsentTemplate
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.Foodstuff
import se.ixdazo.viktklubb.model.ManualTrainingSession
import se.ixdazo.viktklubb.model.Recipe
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.date.PathDate

class CtApiRepository(
    private val modelConverter: ApiModelConverter,
) {
    suspend fun getFoodItem(id: Long): FoodItem {
        return modelConverter.translateApiModel(api().getFoodItem(id))
    }

    suspend fun updateRecipeRating(recipeId: Long, rating: Int): Recipe {
        api().updateRecipeRating(recipeId, rating)
        // The recipe is fetched again so the returned Recipe shows the stored rating. If that
        // fetch fails, the rating change has still been sent.
        return modelConverter.translateApiModel(api().getRecipe(recipeId))
    }

    suspend fun removeRecipeRating(recipeId: Long): Recipe {
        api().removeRecipeRating(recipeId)
        return modelConverter.translateApiModel(api().getRecipe(recipeId))
    }

    // Deletes the logged item, then logs a copy of it with id -1 so it is created anew.
    suspend fun recreateFoodItem(
        item: FoodItem,
        deleteCategory: SectionCategory,
        logCategory: SectionCategory,
        deleteDate: Date,
        logDate: Date,
    ): FoodItem {
        // Deletion runs before the new log, so if logging fails the original item is already gone.
        // The caller gets the newly logged item, not the input.
        api().deleteFoodItem(
            date = PathDate.from(deleteDate),
            category = deleteCategory.copy(),
            id = item.id,
        )
        return logFoodItem(item.copy(id = -1), logDate, logCategory)
    }

    // Deletes the logged session, then logs a copy of it with id -1 so it is created anew.
    suspend fun recreateTrainingSession(
        session: ManualTrainingSession,
        deleteDate: Date,
        logDate: Date,
    ): ManualTrainingSession {
        // Same order as for food items: if logging fails after this delete, the session stays
        // removed.
        api().deleteActivityItem(
            date = PathDate.from(deleteDate),
            id = session.id,
        )
        return logActivityItem(logDate, session.copy(id = -1))
    }

    suspend fun disconnectBarcodeFromFoodstuff(barcode: String, foodstuffId: Long): Foodstuff {
        // The api takes the id before the barcode, the reverse of this method's parameters.
        api().disconnectBarcodeFromFoodstuff(foodstuffId, barcode)
        val foodstuffApiModel = api().getFoodstuff(foodstuffId)
        return modelConverter.translateApiModel(foodstuffApiModel)
    }

    suspend fun getCurrentHealthConsentTemplate(): HealthConsentTemplate {
        val template = api().getCurrentHealthConsentTemplate()
        return modelConverter.translateApiModel(template)
    }

}
