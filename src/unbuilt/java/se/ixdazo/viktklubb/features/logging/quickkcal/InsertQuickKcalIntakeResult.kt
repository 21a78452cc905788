package se.ixdazo.viktklubb.features.logging.quickkcal

import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.LogFoodItemResult
import se.ixdazo.viktklubb.model.QuickKcalItem
import se.ixdazo.viktklubb.model.SectionCategory

/**
 * Logs the quick kcal as intake under the given category and date, with the origin taken from the
 * view model.
 */
private suspend fun insertQuickKcalIntakeResult(
    viewModel: LogQuickKcalViewModel,
    item: QuickKcalItem,
    date: Date,
    category: SectionCategory
): LogFoodItemResult {
    return viewModel.diary.logQuickKcalIntake(
        item = item,
        date = date,
        category = category,
        origin = viewModel.origin,
    )
}
