package se.ixdazo.viktklubb.features.user.insights.body

import se.ixdazo.viktklubb.features.user.insights.body.composables.WeightSectionUIModel
import se.ixdazo.viktklubb.model.WeightHistory

/**
 * A null warningWeight is passed through as is; getWeightSectionUIModel decides what null means.
 */
internal suspend fun BodyMeasurementsInsightsViewModel.loadWeightSectionModel(
    weightHistory: WeightHistory,
    warningWeight: Float?
): WeightSectionUIModel {
    return getWeightSectionUIModel(weightHistory = weightHistory, warningWeight = warningWeight)
}
