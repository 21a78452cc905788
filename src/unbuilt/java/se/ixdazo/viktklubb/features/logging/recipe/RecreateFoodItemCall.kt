package se.ixdazo.viktklubb.features.logging.recipe

import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.LogFoodItemResult
import se.ixdazo.viktklubb.model.SectionCategory

/**
 * Takes the item from the initial meal and day to the target category and day.
 */
private class RecreateFoodItemCall(
    private val model: LogRecipeViewModel,
    private val itemToUpdate: Ref.ObjectRef<FoodItem>,
    private val targetCategory: SectionCategory,
    private val targetDay: Date
) {
    /**
     * The item is read from the shared reference when invoked, so any change made to it before
     * then is used.
     */
    suspend operator fun invoke(it: CoroutineScope): LogFoodItemResult {
        return model.diaryRepository.recreateFoodItem(
            itemToUpdate.element,
            model.initialMeal,
            targetCategory,
            model.initialDay,
            targetDay,
            model.origin
        )
    }
}
