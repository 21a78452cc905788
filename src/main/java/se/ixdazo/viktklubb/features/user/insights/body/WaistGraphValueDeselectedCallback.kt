/*
 * Passes the time span whose waist graph value was deselected, unchanged, to the view model of the
 * activity this callback was built with.
 */
package se.ixdazo.viktklubb.features.user.insights.body

import se.ixdazo.viktklubb.features.user.insights.BodyMeasurementGraphSelectableTimeSpan

internal class WaistGraphValueDeselectedCallback(
    private val activity: BodyMeasurementsInsightsActivity
) : (BodyMeasurementGraphSelectableTimeSpan) -> Unit {
    override fun invoke(span: BodyMeasurementGraphSelectableTimeSpan) {
        activity.viewModel.onWaistGraphValueDeselected(span)
    }
}
