/*
 * Builds the lifetime graph model, using the given history or loading the full weight or waist
 * history on the IO dispatcher. It narrows that history to a window from startDate to today and
 * turns the window into chart data sets, a per-day measurement map and a summary of change. The
 * unfiltered history still feeds the extender data set and the latest value.
 */
package se.ixdazo.viktklubb.features.user.insights.body

import com.github.mikephil.charting.data.LineData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import se.ixdazo.viktklubb.features.user.insights.BodyMeasurementGraphSelectableTimeSpan
import se.ixdazo.viktklubb.features.user.insights.GraphDateFormatType
import se.ixdazo.viktklubb.features.user.insights.body.composables.BodyMeasurementLineGraphExtra
import se.ixdazo.viktklubb.features.user.insights.body.composables.BodyMeasurementLineGraphUIModel
import se.ixdazo.viktklubb.model.BodyMeasurement
import se.ixdazo.viktklubb.model.BodyMeasurementType
import se.ixdazo.viktklubb.model.Date

internal suspend fun BodyMeasurementsInsightsRepository.getLifetimeGraphModel(
    measurementType: BodyMeasurementType,
    entireHistory: List<BodyMeasurement>?,
    marginalStartDate: Date,
    startDate: Date,
    timeSpan: BodyMeasurementGraphSelectableTimeSpan,
    warningValue: Float?
): BodyMeasurementLineGraphUIModel {
    // A non-null entireHistory is used as is; the when has no else, so WEIGHT and WAIST are the
    // only cases.
    val bodyMeasurements = entireHistory ?: when (measurementType) {
        BodyMeasurementType.WEIGHT -> withContext(Dispatchers.IO) {
            getallTimeWeightHistory().weights
        }

        BodyMeasurementType.WAIST -> withContext(Dispatchers.IO) {
            getallTimeWaistHistory().waists
        }
    }
    // Subtracting a day makes marginalStartDate itself pass the filter.
    val weights = bodyMeasurements.filter { it.day.isAfter(marginalStartDate.minusDays(1)) }

    val endDate = Date.now()
    val totalDays = getDaysCount(startDate, endDate)

    val weightsThisLifetime =
        weights.filter { startDate.minusDays(1).isBefore(it.day) && endDate.plusDays(1).isAfter(it.day) }

    // Needs at least one measurement in the window, since minBy throws on an empty list.
    val minWeight = weightsThisLifetime.minBy { it.value }

    val dataSet = makeDaysDataSet(totalDays, startDate, minWeight)
    val secondDataSet = makeExtenderDataSet(bodyMeasurements)
    val thirdDataSet = getLifetimeValuesDataSet(weightsThisLifetime, startDate, endDate)

    val lineData = LineData(dataSet, secondDataSet, thirdDataSet)
    if (warningValue != null) {
        lineData.addDataSet(makeWarningLineDataSet(totalDays, warningValue))
    }
    // Result is the last value minus the first value in the window, so 82.5 then 79.0 gives -3.5;
    // an empty window counts as 0.
    val lineGraphExtra = BodyMeasurementLineGraphExtra(
        result =
        (weightsThisLifetime.lastOrNull()?.value ?: 0f)
            .minus(weightsThisLifetime.firstOrNull()?.value ?: 0f),
        latestMeasurement = bodyMeasurements.last().value
    )

    val measurementmap = makeMeasurementsMap(weightsThisLifetime, startDate, endDate)

    return BodyMeasurementLineGraphUIModel(
        timeSpan = timeSpan,
        bodyMeasurementType = measurementType,
        dateFormatType = GraphDateFormatType.MONTH_AND_YEAR,
        measurements = measurementmap,
        startDate = startDate,
        lineData = lineData,
        extra = lineGraphExtra,
        weightWarning = warningValue
    )
}
