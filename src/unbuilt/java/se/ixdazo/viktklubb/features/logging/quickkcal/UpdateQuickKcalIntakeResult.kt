package se.ixdazo.viktklubb.features.logging.quickkcal

import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.LogFoodItemResult
import se.ixdazo.viktklubb.model.QuickKcalItem
import se.ixdazo.viktklubb.model.SectionCategory

/**
 * Hands the update to the diary with the chosen category. Unlike the recreate call, no origin is
 * passed.
 */
internal suspend fun LogQuickKcalViewModel.updateQuickKcalIntakeResult(
    item: QuickKcalItem,
    date: Date,
    category: SectionCategory
): LogFoodItemResult = diary.updateQuickKcalIntake(
    item = item,
    date = date,
    category = category
)
