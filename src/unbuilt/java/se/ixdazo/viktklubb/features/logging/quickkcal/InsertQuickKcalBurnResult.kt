package se.ixdazo.viktklubb.features.logging.quickkcal

import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.LogTrainingSessionResult
import se.ixdazo.viktklubb.model.QuickKcalItem

/**
 * Logs the burn on the given date, tagged with the view model's origin, and returns the diary's
 * result.
 */
private suspend fun insertQuickKcalBurnResult(
    viewModel: LogQuickKcalViewModel,
    item: QuickKcalItem,
    date: Date
): LogTrainingSessionResult = viewModel.run {
    diary.logQuickKcalBurn(
        item = item,
        date = date,
        origin = origin,
    )
}
