package se.ixdazo.viktklubb.features.user.insights.body

import se.ixdazo.viktklubb.features.user.insights.body.composables.WeightSectionUIModel
import se.ixdazo.viktklubb.model.WeightHistory

/**
 * The weight model also receives warningWeightValue, which the waist section builder does not
 * take.
 */
private suspend fun BodyMeasurementsInsightsViewModel.loadWeightSectionModel(
    weightHistory: WeightHistory
): WeightSectionUIModel {
    return getWeightSectionUIModel(
        weightHistory = weightHistory,
        warningValue = warningWeightValue
    )
}
