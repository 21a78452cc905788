package se.ixdazo.viktklubb.features.user.insights.body

import se.ixdazo.viktklubb.model.WeightHistory

/**
 * Weight counterpart of loadAllTimeWaistHistory; repository exceptions reach the caller unchanged.
 * The repository call takes no range, so no time span filtering happens here.
 */
internal suspend fun BodyMeasurementsInsightsViewModel.loadAllTimeWeightHistory(): WeightHistory {
    return repository.getallTimeWeightHistory()
}
