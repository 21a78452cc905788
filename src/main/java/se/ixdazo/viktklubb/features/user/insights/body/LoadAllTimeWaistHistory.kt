package se.ixdazo.viktklubb.features.user.insights.body

import se.ixdazo.viktklubb.model.WaistHistory

/**
 * Takes no time span, so the result always covers all recorded waist entries.
 * The repository call takes no range, so no time span filtering happens here.
 */
internal suspend fun BodyMeasurementsInsightsViewModel.loadAllTimeWaistHistory(): WaistHistory {
    return repository.getallTimeWaistHistory()
}
