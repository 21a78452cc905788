/*
 * Builds the chart model for month-based body measurement spans. The repository extension opens a
 * coroutine scope and runs a one-shot loader. The loader uses the supplied history, or reads the
 * full weight or waist history on the IO dispatcher. It narrows that history to a margin window
 * and a display window, then asks the repository for averaged, interpolated and raw series. These
 * are stacked into one LineData with an optional warning line and returned with the date format, a
 * per-day measurement map and the change over the span.
 */
package se.ixdazo.viktklubb.features.user.insights.body

import com.github.mikephil.charting.data.LineData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.features.user.insights.BodyMeasurementGraphSelectableTimeSpan
import se.ixdazo.viktklubb.features.user.insights.GraphDateFormatType
import se.ixdazo.viktklubb.features.user.insights.body.composables.BodyMeasurementLineGraphExtra
import se.ixdazo.viktklubb.features.user.insights.body.composables.BodyMeasurementLineGraphUIModel
import se.ixdazo.viktklubb.model.BodyMeasurement
import se.ixdazo.viktklubb.model.BodyMeasurementType
import se.ixdazo.viktklubb.model.Date

/**
 * Holds every input for one graph build and is created and invoked once by getMonthsGraphModel.
 */
private class MonthsGraphModelLoader(
    private val timeSpan: BodyMeasurementGraphSelectableTimeSpan,
    private val entireHistory: List<BodyMeasurement>?,
    private val measurementType: BodyMeasurementType,
    private val repository: BodyMeasurementsInsightsRepository,
    private val startDate: Date,
    private val endDate: Date,
    private val showLatestMeasurement: Boolean,
    private val warningValue: Float?,
    private val marginalStartDate: Date,
) {
    suspend operator fun invoke(scope: CoroutineScope): BodyMeasurementLineGraphUIModel {
        // The month count selects the averaging and the date format below. Any other span gives 0,
        // which falls through to raw measures and day-and-month labels.
        val monthsInSpan = when (timeSpan) {
            BodyMeasurementGraphSelectableTimeSpan.MONTH -> 1
            BodyMeasurementGraphSelectableTimeSpan.THREE_MONTHS -> 3
            BodyMeasurementGraphSelectableTimeSpan.SIX_MONTHS -> 6
            BodyMeasurementGraphSelectableTimeSpan.TWELVE_MONTHS -> 12
            else -> 0
        }
        // A caller-supplied history is used as it is. Only when it is null is the full history of
        // the selected type read on the IO dispatcher.
        val history = entireHistory ?: when (measurementType) {
            BodyMeasurementType.WEIGHT -> withContext(Dispatchers.IO) {
                repository.getallTimeWeightHistory().weights
            }

            BodyMeasurementType.WAIST ->
                withContext(Dispatchers.IO) {
                    repository.getallTimeWaistHistory().waists
                }
        }
        // Keeps measurements dated on or after marginalStartDate, because a day after the previous
        // day includes the start day itself. Averaging and interpolation below work on this wider
        // set.
        val marginHistory = history.filter { it.day.isAfter(marginalStartDate.minusDays(1)) }
        // This comes from the full history, not a window, so the latest value is kept even if it
        // falls outside the span. An empty history makes last() throw.
        val latestMeasurement = history.last()
        val daysCount = repository.getDaysCount(startDate, endDate)
        // Both bounds are inclusive by the same one-day shift: a measurement on endDate passes
        // because it is before endDate plus one day.
        val historyBetweenStartAndEndDate = marginHistory.filter {
            startDate.minusDays(1).isBefore(it.day) && endDate.plusDays(1).isAfter(it.day)
        }
        // Three or six months use weekly averages and twelve use monthly ones. One month, or an
        // unmatched span, plots the measurements as they are.
        val averagesExcludingGhostDots = when (monthsInSpan) {
            3, 6 ->
                repository.getWeeklyAverageWeightsBetweenDates(marginHistory, startDate, endDate)

            12 ->
                repository.getMonthlAverageWeightsBetweenDates(
                    marginHistory,
                    startDate,
                    endDate,
                )

            else -> repository.getMeasuresBetweenDates(marginHistory, startDate, endDate)
        }
        // The interpolated series feeds the drawn line and the minimum below. The uninterpolated
        // points feed the organic data set and the measurement map.
        val averages = repository.getInterpolatedMeasures(
            history = marginHistory,
            displayedMeasures = averagesExcludingGhostDots,
            startDate = startDate,
            endDate = endDate,
        )
        // minBy throws on an empty list. The lowest interpolated point is passed to
        // makeDaysDataSet as its minimum measurement.
        val visibleAreaMinimumValue = averages.minBy { it.value }

        // For example, TWELVE_MONTHS gives 12 and month labels, while THREE_MONTHS gives 3 and
        // day-and-month labels.
        val dateFormat = if (monthsInSpan >= 12) {
            GraphDateFormatType.MONTH
        } else {
            GraphDateFormatType.DAY_AND_MONTH
        }

        val emptyDatesDataSet = repository.makeDaysDataSet(
            daysCount = daysCount,
            startDate = startDate,
            minMeasurement = visibleAreaMinimumValue,
        )

        val lineDataSet = repository.getInterpolatedLineDataSet(
            weights = averages,
            startDate = startDate,
            endDate = endDate,
        )
        val organicDataSet = repository.getOrganicValuesDataSet(
            measurements = averagesExcludingGhostDots,
            startDate = startDate,
            endDate = endDate,
        )

        val extenderDataSet = repository.makeExtenderDataSet(history = history)

        // Data sets are added in this order. The warning line is appended after the other four
        // only when warningValue is set.
        val data = LineData(emptyDatesDataSet, extenderDataSet, organicDataSet, lineDataSet).apply {
            if (warningValue != null) {
                addDataSet(
                    repository.makeWarningLineDataSet(
                        daysCount = daysCount,
                        warningValue = warningValue,
                    ),
                )
            }
        }
        // The result is the change from the first to the last measurement inside the span: first
        // 82.0 and last 80.5 give -1.5. With no measurements both default to 0f, and a single
        // measurement also gives 0.
        val lastValue = historyBetweenStartAndEndDate.lastOrNull()?.value ?: 0f
        val firstValue = historyBetweenStartAndEndDate.firstOrNull()?.value ?: 0f
        val extras = BodyMeasurementLineGraphExtra(
            result = lastValue - firstValue,
            latestMeasurement = if (showLatestMeasurement) latestMeasurement.value else null,
        )

        val measurementsMap = repository.makeMeasurementsMap(
            measurements = averagesExcludingGhostDots,
            startDate = startDate,
            endDate = endDate,
        )

        return BodyMeasurementLineGraphUIModel(
            timeSpan = timeSpan,
            bodyMeasurementType = measurementType,
            dateFormatType = dateFormat,
            measurements = measurementsMap,
            startDate = startDate,
            lineData = data,
            extra = extras,
            weightWarning = warningValue,
        )
    }
}

/**
 * The month-based graph for getGraphModel: a null history is loaded by the loader.
 */
internal suspend fun BodyMeasurementsInsightsRepository.getMonthsGraphModel(
    timeSpan: BodyMeasurementGraphSelectableTimeSpan,
    measurementType: BodyMeasurementType,
    warningValue: Float?,
    marginalStartDate: Date,
    startDate: Date,
    endDate: Date,
    entireHistory: List<BodyMeasurement>?,
    showLatestMeasurement: Boolean,
): BodyMeasurementLineGraphUIModel = coroutineScope {
    // The repository receiver becomes the loader's repository, and the loader is invoked with the
    // scope from coroutineScope.
    MonthsGraphModelLoader(
        timeSpan = timeSpan,
        entireHistory = entireHistory,
        measurementType = measurementType,
        repository = this@getMonthsGraphModel,
        startDate = startDate,
        endDate = endDate,
        showLatestMeasurement = showLatestMeasurement,
        warningValue = warningValue,
        marginalStartDate = marginalStartDate,
    )(this)
}
