package se.ixdazo.viktklubb.features.logging.quickkcal

import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.LogFoodItemResult
import se.ixdazo.viktklubb.model.QuickKcalItem
import se.ixdazo.viktklubb.model.SectionCategory

/**
 * Takes category before date, unlike update. Named arguments keep the diary call right whatever
 * the parameter order.
 */
internal suspend fun LogQuickKcalViewModel.recreateQuickKcalIntakeResult(
    item: QuickKcalItem,
    category: SectionCategory,
    date: Date
): LogFoodItemResult = diary.recreateQuickKcalIntake(
    item = item,
    category = category,
    date = date,
    origin = origin
)
