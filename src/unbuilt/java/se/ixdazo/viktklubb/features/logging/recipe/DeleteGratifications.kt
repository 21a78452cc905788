package se.ixdazo.viktklubb.features.logging.recipe

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.model.ReceivedGratifications

class DeleteGratifications internal constructor(private val model: LogRecipeViewModel) {
    /**
     * Throws NullPointerException if model.foodItem is null; removes the item from the currently
     * selected day and meal.
     */
    internal suspend operator fun invoke(): ReceivedGratifications =
        model.diaryRepository.deleteFoodItem(
            model.foodItem!!,
            model.selectedDay,
            model.selectedMeal,
            EventOrigin.button("Item view delete")
        )
}
