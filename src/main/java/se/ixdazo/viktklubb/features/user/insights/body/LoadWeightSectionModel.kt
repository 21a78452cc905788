package se.ixdazo.viktklubb.features.user.insights.body

import se.ixdazo.viktklubb.features.user.insights.body.composables.WeightSectionUIModel
import se.ixdazo.viktklubb.model.WeightHistory

/**
 * A null warningWeight is passed through as is; getWeightSectionUIModel decides what null means.
 * The weight model also receives the warning value, which the waist section builder does not
 * take; it defaults to the view model's warningWeightValue.
 */
internal suspend fun BodyMeasurementsInsightsViewModel.loadWeightSectionModel(
    weightHistory: WeightHistory,
    warningWeight: Float? = warningWeightValue
): WeightSectionUIModel {
    return getWeightSectionUIModel(weightHistory = weightHistory, warningValue = warningWeight)
}
