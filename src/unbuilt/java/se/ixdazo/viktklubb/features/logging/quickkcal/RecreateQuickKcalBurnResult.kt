package se.ixdazo.viktklubb.features.logging.quickkcal

import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.LogTrainingSessionResult
import se.ixdazo.viktklubb.model.QuickKcalItem

/**
 * Recreates the burn entry through the diary and passes the view model's origin along.
 */
internal suspend fun LogQuickKcalViewModel.recreateQuickKcalBurnResult(
    item: QuickKcalItem,
    date: Date
): LogTrainingSessionResult = diary.recreateQuickKcalBurn(item = item, date = date, origin = origin)
