package se.ixdazo.viktklubb.features.user.insights.body

import se.ixdazo.viktklubb.features.user.insights.body.composables.WaistSectionUIModel
import se.ixdazo.viktklubb.model.WaistHistory

/**
 * Waist history is passed in, so callers load it first, for example with loadAllTimeWaistHistory.
 * Unlike the weight section, the waist model is built from the history alone, with no warning
 * value.
 */
internal suspend fun BodyMeasurementsInsightsViewModel.loadWaistSectionModel(
    waistHistory: WaistHistory
): WaistSectionUIModel {
    return getWaistSectionUIModel(
        waistHistory = waistHistory
    )
}
