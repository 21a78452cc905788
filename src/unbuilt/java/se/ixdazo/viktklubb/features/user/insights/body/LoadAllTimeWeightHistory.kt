package se.ixdazo.viktklubb.features.user.insights.body

import se.ixdazo.viktklubb.model.WeightHistory

/**
 * Weight counterpart of loadAllTimeWaistHistory; repository exceptions reach the caller unchanged.
 */
internal suspend fun BodyMeasurementsInsightsViewModel.loadAllTimeWeightHistory(): WeightHistory {
    return repository.getallTimeWeightHistory()
}
