package se.ixdazo.viktklubb.features.user.insights.body

import se.ixdazo.viktklubb.model.WaistHistory

/**
 * The repository call takes no range, so no time span filtering happens here.
 */
private suspend fun BodyMeasurementsInsightsViewModel.loadAllTimeWaistHistory(): WaistHistory {
    return repository.getallTimeWaistHistory()
}
