package se.ixdazo.viktklubb.features.logging.recipe

import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.LogFoodItemResult
import se.ixdazo.viktklubb.model.SectionCategory

private class UpdateFoodItemCall(
    private val model: LogRecipeViewModel,
    private val targetDay: Date,
    private val targetCategory: SectionCategory,
    private val itemToUpdate: Ref.ObjectRef<FoodItem>
) {
    /**
     * Unlike the recreate call, no initial meal or day is passed; the item is read from the
     * reference when invoked.
     */
    suspend operator fun invoke(it: CoroutineScope): LogFoodItemResult {
        return model.diaryRepository.updateFoodItem(
            targetDay,
            targetCategory,
            itemToUpdate.element
        )
    }
}
