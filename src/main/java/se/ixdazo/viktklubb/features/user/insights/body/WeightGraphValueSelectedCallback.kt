/*
 * Passes the time span whose weight graph value was selected, unchanged, to the view model of the
 * activity this callback was built with.
 */
package se.ixdazo.viktklubb.features.user.insights.body

import se.ixdazo.viktklubb.features.user.insights.BodyMeasurementGraphSelectableTimeSpan

internal class WeightGraphValueSelectedCallback(
    private val activity: BodyMeasurementsInsightsActivity
) : (BodyMeasurementGraphSelectableTimeSpan) -> Unit {
    override fun invoke(span: BodyMeasurementGraphSelectableTimeSpan) {
        activity.viewModel.onWeightGraphValueSelected(span)
    }
}
