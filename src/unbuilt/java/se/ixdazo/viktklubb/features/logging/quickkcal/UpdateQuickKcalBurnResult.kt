package se.ixdazo.viktklubb.features.logging.quickkcal

import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.LogTrainingSessionResult
import se.ixdazo.viktklubb.model.QuickKcalItem

/**
 * Hands the update to the diary. Unlike the recreate call, no origin is passed.
 */
internal suspend fun LogQuickKcalViewModel.updateQuickKcalBurnResult(
    item: QuickKcalItem,
    date: Date
): LogTrainingSessionResult = diary.updateQuickKcalBurn(item = item, date = date)
