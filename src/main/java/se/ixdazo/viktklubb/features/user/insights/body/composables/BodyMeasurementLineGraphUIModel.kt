/*
 * Gathers, as one immutable value, everything a body measurement line chart needs: the
 * MPAndroidChart LineData, the Int-keyed measurements, the start date, time span, date format and
 * summary extra.
 */
package se.ixdazo.viktklubb.features.user.insights.body.composables

import com.github.mikephil.charting.data.LineData
import se.ixdazo.viktklubb.features.user.insights.BodyMeasurementGraphSelectableTimeSpan
import se.ixdazo.viktklubb.features.user.insights.GraphDateFormatType
import se.ixdazo.viktklubb.model.BodyMeasurement
import se.ixdazo.viktklubb.model.BodyMeasurementType
import se.ixdazo.viktklubb.model.Date

/**
 * showExtra defaults to true, but weightWarning has no default, so every caller must pass it, even
 * as null.
 */
data class BodyMeasurementLineGraphUIModel(
    val timeSpan: BodyMeasurementGraphSelectableTimeSpan,
    val bodyMeasurementType: BodyMeasurementType,
    val dateFormatType: GraphDateFormatType,
    val measurements: Map<Int, BodyMeasurement>,
    val startDate: Date,
    val lineData: LineData,
    val extra: BodyMeasurementLineGraphExtra,
    val showExtra: Boolean = true,
    val weightWarning: Float?
)
