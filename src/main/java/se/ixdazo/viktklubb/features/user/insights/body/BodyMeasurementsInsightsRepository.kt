/*
 * Turns weight and waist histories into MPAndroidChart line data and section UI models for the
 * body insights screen, and builds and moves the calendar ranges those graphs cover. The section
 * builders take one calendar switch per time span and call getGraphModel for each switch.
 * getGraphModel sends the lifetime span to getLifetimeGraphModel and the other spans to
 * getMonthsGraphModel, which picks raw, weekly-averaged or monthly-averaged points, may add
 * interpolated edge points, and stacks several styled LineDataSets. Measurement sets place each
 * point at its day offset from the range start, computed as daysCount minus the days left to
 * endDate, so all of them share one x axis. The class keeps no mutable state: it reads from
 * ApiService, takes colours, drawables and dimensions from ContextResourcesProvider and formats
 * numbers through UnitFormatter.
 */
package se.ixdazo.viktklubb.features.user.insights.body

import android.graphics.Color
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import kotlinx.coroutines.coroutineScope
import org.joda.time.Days
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.CalendarPageSwitchUIModel
import se.ixdazo.viktklubb.core.compose.components.get3MonthsCalendarPageSwitchUIModel
import se.ixdazo.viktklubb.core.compose.components.get6MonthsCalendarPageSwitchUIModel
import se.ixdazo.viktklubb.core.compose.components.getLast30DaysCalendarPageSwitchUIModel
import se.ixdazo.viktklubb.core.compose.components.getLifetimeCalendarPageSwitchUIModel
import se.ixdazo.viktklubb.core.compose.components.getSingleMonthCalendarPageSwitchUIModel
import se.ixdazo.viktklubb.core.compose.components.getYearCalendarPageSwitchUIModel
import se.ixdazo.viktklubb.core.extensions.createPoppinsSemiBoldFromAssets
import se.ixdazo.viktklubb.core.extensions.figmaValue
import se.ixdazo.viktklubb.core.extensions.floatAverage
import se.ixdazo.viktklubb.core.extensions.toDp
import se.ixdazo.viktklubb.core.repository.ApiService
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.features.user.insights.BodyMeasurementGraphSelectableTimeSpan
import se.ixdazo.viktklubb.features.user.insights.GraphDateFormatType
import se.ixdazo.viktklubb.features.user.insights.body.composables.BodyMeasurementLineGraphExtra
import se.ixdazo.viktklubb.features.user.insights.body.composables.BodyMeasurementLineGraphUIModel
import se.ixdazo.viktklubb.features.user.insights.body.composables.BodyMeasurementUIModel
import se.ixdazo.viktklubb.features.user.insights.body.composables.WaistSectionUIModel
import se.ixdazo.viktklubb.features.user.insights.body.composables.WeightSectionUIModel
import se.ixdazo.viktklubb.model.BodyMeasurement
import se.ixdazo.viktklubb.model.BodyMeasurementType
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.UserProfile
import se.ixdazo.viktklubb.model.WaistHistory
import se.ixdazo.viktklubb.model.Weight
import se.ixdazo.viktklubb.model.WeightHistory
import se.ixdazo.viktklubb.utils.NumberFormatter
import se.ixdazo.viktklubb.utils.UnitFormatter

/**
 * Holds only its three constructor dependencies and no mutable fields, so each method's output
 * depends on its arguments, the resources and, for the lifetime graph, the current date.
 */
class BodyMeasurementsInsightsRepository(
    private val api: ApiService,
    private val res: ContextResourcesProvider,
    private val uf: UnitFormatter
) {
    suspend fun getUserProfile(): UserProfile = api.getUserProfile()

    /**
     * Estimates a value for startDate from the last entry before it and the first entry on or
     * after it. The neighbours are picked by list position, so they are the nearest ones only when
     * history is in ascending day order. With both neighbours the estimate is linear: 80.0 five
     * days before startDate and 78.0 five days after gives daysBetween 10, dailyChange -0.2 and
     * daysFromStart -5, so 80.0 - (-0.2 * -5) = 79.0. With only a later entry, that entry's value
     * is copied.
     */
    private fun getPreceedingInterpolatedWeightForDay(startDate: Date, history: List<BodyMeasurement>): Weight {
        val preceding = history.lastOrNull { it.day.isBefore(startDate) }
        val following = history.firstOrNull { it.day.isAfter(startDate.minusDays(1)) }
        return if (preceding != null && following != null) {
            val daysBetween = Days.daysBetween(preceding.day.dateTime, following.day.dateTime).days
            // Negative, because preceding lies before startDate, so subtracting dailyChange times
            // it moves the value forward from preceding toward following.
            val daysFromStart = Days.daysBetween(startDate.dateTime, preceding.day.dateTime).days
            // daysBetween is at least 1 here, because preceding lies before startDate and
            // following lies on or after it.
            val dailyChange = (following.value - preceding.value) / daysBetween
            Weight(preceding.value - dailyChange * daysFromStart, startDate)
        } else if (following != null) {
            Weight(following.value, startDate)
        } else {
            // When following is null, preceding is used if present; history.first() is reached
            // only when neither neighbour exists, and it throws NoSuchElementException on an empty
            // list.
            Weight((preceding ?: history.first()).value, startDate)
        }
    }

    /**
     * Mirrors the left-edge estimate for endDate by interpolating back from the first entry after
     * it. With 80.0 five days before endDate and 78.0 five days after, daysBetween is 10,
     * dailyChange is -0.2 and daysToFollowing is 5, giving 78.0 - (-0.2 * 5) = 79.0. Entries are
     * picked by list position, so the result assumes ascending day order.
     */
    private fun getFollowingInterpolatedWeightForDay(endDate: Date, history: List<BodyMeasurement>): Weight {
        val following = history.firstOrNull { it.day.isAfter(endDate) }
        // preceding is on or before endDate and following is after it, so daysBetween is at least
        // 1. lastOrNull returns the latest matching entry in list order.
        val preceding = history.lastOrNull { it.day.isBefore(endDate.plusDays(1)) }
        return if (preceding != null && following != null) {
            val daysBetween = Days.daysBetween(preceding.day.dateTime, following.day.dateTime).days
            val daysToFollowing = Days.daysBetween(endDate.dateTime, following.day.dateTime).days
            val dailyChange = (following.value - preceding.value) / daysBetween
            Weight(following.value - dailyChange * daysToFollowing, endDate)
        } else if (following != null) {
            Weight(following.value, endDate)
        } else if (preceding != null) {
            Weight(preceding.value, endDate)
        } else {
            // Reached only when neither side has an entry; last() throws NoSuchElementException on
            // an empty list.
            Weight(history.last().value, endDate)
        }
    }

    /**
     * Styles the interpolated trend line as a gradient-filled cubic Bézier curve at intensity 0.1,
     * with no point circles or value labels. Highlighting is off so this set cannot be selected;
     * in the months graph the organic dots are the selectable set. The passed set is changed in
     * place and returned.
     */
    private fun setupInterpolatedLineDataSet(dataSet: LineDataSet): LineDataSet {
        dataSet.setColor(res.getColor(R.color.graph_line_default))
        dataSet.setDrawCircles(false)
        dataSet.setDrawValues(false)
        dataSet.setDrawFilled(true)
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER)
        dataSet.setCircleColor(res.getColor(R.color.graph_line_default))
        dataSet.setCubicIntensity(0.1f)
        dataSet.setHighLightColor(Color.TRANSPARENT)
        dataSet.setHighlightEnabled(false)
        dataSet.setLineWidth(2.0f.figmaValue())
        dataSet.setFillDrawable(res.getDrawable(R.drawable.gradient_graph_default))
        return dataSet
    }

    /**
     * Draws a dashed horizontal line at warningValue across the whole x range, from 0 to
     * daysCount. Only the right-hand entry carries a WarningBadgeTextDrawable showing the value to
     * one decimal. setDrawIcons(true) makes the chart draw that entry's icon, so the badge sits at
     * the right end of the line. The dash pattern is 8 on and 4 off, starting at phase 0.
     */
    internal fun makeWarningLineDataSet(daysCount: Int, warningValue: Float): LineDataSet {
        val drawable = WarningBadgeTextDrawable(
            res.context,
            NumberFormatter().formatNumber(warningValue, 1)
        )
        val set = LineDataSet(
            listOf(Entry(0.0f, warningValue), Entry(daysCount.toFloat(), warningValue, drawable)),
            "Warning weight"
        )
        set.setColor(res.getColor(R.color.graph_line_warning))
        set.setDrawCircles(false)
        set.setDrawValues(false)
        set.setHighLightColor(Color.TRANSPARENT)
        set.setHighlightEnabled(false)
        set.setLineWidth(2.0f.figmaValue())
        set.enableDashedLine(8.0f, 4.0f, 0.0f)
        set.setDrawIcons(true)
        return set
    }

    /**
     * Holds one entry at x that shows warningValue as drawn value text, formatted to one decimal
     * by UnitFormatter. The text uses the typeface from createPoppinsSemiBoldFromAssets and the
     * font_size_12 dimension converted with toDp. When warningValue is null, an empty set is
     * returned instead of null, so the graph builders still get a set in that slot and it draws
     * nothing.
     */
    private fun makeWarningLabelDataSet(x: Float, warningValue: Float?): LineDataSet {
        return if (warningValue != null) {
            val set = LineDataSet(listOf(Entry(x, warningValue)), "Warning weight")
            set.setDrawCircles(false)
            set.setDrawValues(true)
            set.setHighlightEnabled(false)
            set.setValueTextSize(res.getDimension(R.dimen.font_size_12).toDp().toFloat())
            set.setValueTypeface(res.context.createPoppinsSemiBoldFromAssets())
            set.setValueFormatter(object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return uf.formatNumber(value, 1)
                }
            })
            set
        } else {
            LineDataSet(emptyList(), "Warning weight label")
        }
    }

    /**
     * Styles the plotted points as circles only, with a transparent zero-width connecting line, so
     * the points float over the interpolated curve. In the months graph it is the one set with
     * highlighting enabled, so a selection there resolves to one of these points.
     */
    private fun setupOrganicMeasurementsDataSet(dataSet: LineDataSet): LineDataSet {
        dataSet.setDrawCircles(true)
        dataSet.setDrawValues(false)
        dataSet.setDrawFilled(false)
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER)
        dataSet.setCircleColor(res.getColor(R.color.graph_line_default))
        dataSet.setCubicIntensity(0.1f)
        dataSet.setHighLightColor(Color.TRANSPARENT)
        dataSet.setLineWidth(0.0f)
        dataSet.setColor(Color.TRANSPARENT)
        dataSet.setHighlightEnabled(true)
        return dataSet
    }

    /**
     * Gives the lifetime line a gradient fill, no circles and no highlight. There is no setMode
     * call, so the line keeps the LineDataSet default mode instead of the cubic curve the
     * interpolated set uses.
     */
    private fun setupLifetimeMeasurementsDataSet(dataSet: LineDataSet): LineDataSet {
        dataSet.setColor(res.getColor(R.color.graph_line_default))
        dataSet.setDrawCircles(false)
        dataSet.setDrawValues(false)
        dataSet.setDrawFilled(true)
        dataSet.setCircleColor(res.getColor(R.color.graph_line_default))
        dataSet.setHighLightColor(Color.TRANSPARENT)
        dataSet.setHighlightEnabled(false)
        dataSet.setLineWidth(2.0f.figmaValue())
        dataSet.setFillDrawable(res.getDrawable(R.drawable.gradient_graph_default))
        return dataSet
    }

    // Invisible set that stretches the y-axis to the lowest and highest values of the history
    internal fun makeExtenderDataSet(history: List<BodyMeasurement>): LineDataSet {
        // minBy and maxBy throw NoSuchElementException on an empty history. Both entries sit at x
        // = 0, so the set has no width and only widens the y range. For example, history values
        // from 74.2 to 81.0 keep the axis spanning 74.2 to 81.0 even when the visible range holds
        // neither extreme.
        val minValue = history.minBy { it.value }.value
        val maxValue = history.maxBy { it.value }.value
        val set = LineDataSet(listOf(Entry(0.0f, minValue), Entry(0.0f, maxValue)), "Min-max extender")
        set.setDrawCircles(false)
        set.setDrawValues(false)
        set.setDrawFilled(false)
        set.setHighLightColor(Color.TRANSPARENT)
        set.setLineWidth(0.0f)
        set.setColor(Color.TRANSPARENT)
        set.setHighlightEnabled(false)
        return set
    }

    // Invisible set with one entry per day so the x-axis covers the whole period
    internal fun makeDaysDataSet(daysCount: Int, startDate: Date, minMeasurement: BodyMeasurement): LineDataSet {
        // Produces daysCount + 1 entries at x = 0 to daysCount, all at the smallest value in the
        // history; a 30-day range gives 31 entries. The x values come from mapIndexed's index
        // alone.
        val entries = (0..daysCount)
            .map { startDate.plusDays(it) }
            .mapIndexed { index, _ -> Entry(index.toFloat(), minMeasurement.value) }
        val set = LineDataSet(entries, "Days")
        set.setColor(res.getColor(android.R.color.transparent))
        set.setLineWidth(0.0f)
        set.setHighlightEnabled(false)
        set.setDrawValues(false)
        set.setDrawCircles(false)
        return set
    }

    private fun setupInterpolatedWeightDataSet(dataSet: LineDataSet): LineDataSet {
        val set = setupInterpolatedLineDataSet(dataSet)
        set.setDrawCircles(false)
        return set
    }

    /**
     * Keeps the entries whose day lies from startDate through endDate inclusive, by comparing
     * against the day before the start and the day after the end. The order of history is kept, so
     * the first and last results are the range's earliest and latest entries only when history is
     * ascending.
     */
    internal suspend fun getMeasuresBetweenDates(
        history: List<BodyMeasurement>,
        startDate: Date,
        endDate: Date,
    ): List<BodyMeasurement> = history.filter {
        it.day.isAfter(startDate.minusDays(1)) && it.day.isBefore(endDate.plusDays(1))
    }

    /**
     * Buckets each day's measurement in the range into weeks and returns one averaged
     * BodyMeasurement per week that has data. The weeks come out in calendar order, because days
     * are visited in ascending order and LinkedHashMap keeps insertion order. A week that began
     * before startDate is keyed on startDate, so a range opening mid-week starts with a partial
     * week dated at startDate. Weeks without any measurement produce no entry.
     */
    internal suspend fun getWeeklyAverageWeightsBetweenDates(
        history: List<BodyMeasurement>,
        startDate: Date,
        endDate: Date,
    ): List<BodyMeasurement> {
        // A local data class, so two days of the same week produce equal keys and land in one
        // bucket.
        data class Week(val startDate: Date)

        val weeks = LinkedHashMap<Week, List<BodyMeasurement>>()
        var date = startDate
        while (date.isBefore(endDate.plusDays(1))) {
            val week = Week(if (date.getWeekStart().isBefore(startDate)) startDate else date.getWeekStart())
            // Matches on day of year and year, and firstOrNull takes only the first entry for a
            // day, so a second measurement on the same day is not averaged in.
            val measurement = history.firstOrNull {
                it.day.dayOfYear == date.dayOfYear && it.day.year == date.year
            }
            if (measurement != null) {
                // Builds a new list with the measurement appended, rather than mutating the stored
                // list.
                weeks[week] = weeks[week]?.toMutableList()?.plus(measurement) ?: listOf(measurement)
            }
            date = date.plusDays(1)
        }
        // history.first() is reached only when at least one week has data, so history is non-empty
        // here, and every average takes the first entry's type. The end date is getWeekEnd() of
        // the key; for a clamped first week it is computed from startDate.
        return weeks.map { (week, measurements) ->
            BodyMeasurement.make(
                history.first().type,
                measurements.map { it.value }.floatAverage(),
                week.startDate,
                week.startDate.getWeekEnd()
            )
        }
    }

    /**
     * Walks the range day by day like the weekly version, but buckets by calendar month. The key
     * date is fifteen days after getMonthStart(), so every average is dated mid-month whatever
     * days it came from. When getMonthStart() returns the 1st, measurements on the 3rd and 20th
     * give one point on the 16th. Unlike the weekly key, this key is not clamped to the range, so
     * a range that starts or ends mid-month can get a point dated outside it, with an x offset
     * below 0 or above daysCount.
     */
    internal suspend fun getMonthlAverageWeightsBetweenDates(
        history: List<BodyMeasurement>,
        startDate: Date,
        endDate: Date,
    ): List<BodyMeasurement> {
        data class Month(val startDate: Date)

        val months = LinkedHashMap<Month, List<BodyMeasurement>>()
        var date = startDate
        while (date.isBefore(endDate.plusDays(1))) {
            // Monthly averages are placed in the middle of the month
            val month = Month(date.getMonthStart().plusDays(15))
            val measurement = history.firstOrNull {
                it.day.dayOfYear == date.dayOfYear && it.day.year == date.year
            }
            if (measurement != null) {
                months[month] = months[month]?.toMutableList()?.plus(measurement) ?: listOf(measurement)
            }
            date = date.plusDays(1)
        }
        // The second date is getMonthEnd() of the mid-month key, not of the true month start.
        return months.map { (month, measurements) ->
            BodyMeasurement.make(
                history.first().type,
                measurements.map { it.value }.floatAverage(),
                month.startDate,
                month.startDate.getMonthEnd()
            )
        }
    }

    /**
     * Counts the whole days between the two dates with Joda Days, and is negative when endDate is
     * before startDate. A range from the 1st to the 31st of a month gives 30.
     */
    internal fun getDaysCount(startDate: Date, endDate: Date): Int =
        Days.daysBetween(startDate.dateTime, endDate.dateTime).days

    /**
     * Sets x to daysCount minus the days from the measurement to endDate, which equals the
     * measurement's day offset from startDate. With daysCount 30 and a measurement 21 days before
     * endDate, x = 9. Measurements before startDate get a negative x, and those after endDate get
     * an x above daysCount.
     */
    internal fun getOrganicValuesDataSet(
        measurements: List<BodyMeasurement>,
        startDate: Date,
        endDate: Date,
    ): LineDataSet {
        val daysCount = getDaysCount(startDate, endDate)
        val entries = measurements.map {
            Entry(
                (daysCount - Days.daysBetween(it.day.dateTime, endDate.dateTime).days).toFloat(),
                it.value
            )
        }
        return setupOrganicMeasurementsDataSet(LineDataSet(entries, "Measurements"))
    }

    /**
     * Uses the same x mapping as getOrganicValuesDataSet, with lifetime styling.
     * getLifetimeGraphModel passes the whole history, so any entry before startDate lands at a
     * negative x.
     */
    internal fun getLifetimeValuesDataSet(
        measurements: List<BodyMeasurement>,
        startDate: Date,
        endDate: Date,
    ): LineDataSet {
        val daysCount = getDaysCount(startDate, endDate)
        val entries = measurements.map {
            Entry(
                (daysCount - Days.daysBetween(it.day.dateTime, endDate.dateTime).days).toFloat(),
                it.value
            )
        }
        return setupLifetimeMeasurementsDataSet(LineDataSet(entries, "Measurements"))
    }

    /**
     * Indexes measurements by the same integer x offset the data sets use, so a chart x can be
     * mapped back to its measurement. If two measurements share an offset, the later one replaces
     * the earlier value, while the key keeps its first insertion position.
     */
    fun makeMeasurementsMap(
        measurements: List<BodyMeasurement>,
        startDate: Date,
        endDate: Date,
    ): Map<Int, BodyMeasurement> {
        val daysCount = getDaysCount(startDate, endDate)
        val map = LinkedHashMap<Int, BodyMeasurement>()
        for (measurement in measurements) {
            map[daysCount - Days.daysBetween(measurement.day.dateTime, endDate.dateTime).days] = measurement
        }
        return map
    }

    // Adds interpolated values at the period edges when there are measurements outside the period
    internal fun getInterpolatedMeasures(
        history: List<BodyMeasurement>,
        displayedMeasures: List<BodyMeasurement>,
        startDate: Date,
        endDate: Date,
    ): List<BodyMeasurement> {
        val firstDisplayed = displayedMeasures.firstOrNull()
        val lastDisplayed = displayedMeasures.lastOrNull()
        val hasPreceding = history.any { it.day.isBefore(startDate) }
        val hasFollowing = history.any { it.day.isAfter(endDate) }
        val measures = displayedMeasures.toMutableList()
        // The left edge point is prepended only when history has data before startDate and the
        // first displayed entry is not already on startDate, so a measurement on the edge is not
        // doubled. With no displayed entries but history on both sides, both edge points are added
        // and the curve spans the range on the two estimates alone.
        if (hasPreceding && (firstDisplayed == null || !firstDisplayed.day.isSameDay(startDate))) {
            measures.add(0, getPreceedingInterpolatedWeightForDay(startDate, history))
        }
        // Likewise, the right edge point is appended only when history continues past endDate and
        // the last displayed entry is not on endDate.
        if (hasFollowing && (lastDisplayed == null || !lastDisplayed.day.isSameDay(endDate))) {
            measures.add(getFollowingInterpolatedWeightForDay(endDate, history))
        }
        return measures
    }

    /**
     * Maps the displayed measures plus any edge estimates onto the shared x axis. Estimates dated
     * startDate and endDate land exactly at x = 0 and x = daysCount, so the curve reaches both
     * ends of the chart.
     */
    internal suspend fun getInterpolatedLineDataSet(
        weights: List<BodyMeasurement>,
        startDate: Date,
        endDate: Date,
    ): LineDataSet = coroutineScope {
        val daysCount = getDaysCount(startDate, endDate)
        val entries = weights.map {
            Entry(
                (daysCount - Days.daysBetween(it.day.dateTime, endDate.dateTime).days).toFloat(),
                it.value
            )
        }
        setupInterpolatedLineDataSet(LineDataSet(entries, "Interpolated line"))
    }

    /**
     * Builds the graph for one time span. LIFETIME goes to getLifetimeGraphModel, which takes its
     * end from the current date, so endDate and showLatestMeasurement are not passed on for that
     * span. Every other span goes to getMonthsGraphModel with all the arguments.
     */
    internal suspend fun getGraphModel(
        measurementType: BodyMeasurementType,
        entireHistory: List<BodyMeasurement>,
        marginalStartDate: Date,
        startDate: Date,
        endDate: Date,
        timeSpan: BodyMeasurementGraphSelectableTimeSpan,
        showLatestMeasurement: Boolean,
        warningWeight: Float?
    ): BodyMeasurementLineGraphUIModel = coroutineScope {
        when (timeSpan) {
            BodyMeasurementGraphSelectableTimeSpan.LIFETIME -> getLifetimeGraphModel(
                measurementType = measurementType,
                entireHistory = entireHistory,
                marginalStartDate = marginalStartDate,
                startDate = startDate,
                timeSpan = timeSpan,
                warningValue = warningWeight,
            )
            else -> getMonthsGraphModel(
                measurementType = measurementType,
                entireHistory = entireHistory,
                marginalStartDate = marginalStartDate,
                startDate = startDate,
                endDate = endDate,
                timeSpan = timeSpan,
                showLatestMeasurement = showLatestMeasurement,
                warningValue = warningWeight,
            )
        }
    }

    private suspend fun getMonthsGraphModel(
        measurementType: BodyMeasurementType,
        entireHistory: List<BodyMeasurement>,
        marginalStartDate: Date,
        startDate: Date,
        endDate: Date,
        timeSpan: BodyMeasurementGraphSelectableTimeSpan,
        showLatestMeasurement: Boolean,
        warningValue: Float? = null,
    ): BodyMeasurementLineGraphUIModel = coroutineScope {
        // MONTH plots every measurement in the range, three and six months plot weekly averages,
        // and twelve months plots monthly averages.
        val displayedMeasures = when (timeSpan) {
            BodyMeasurementGraphSelectableTimeSpan.MONTH ->
                getMeasuresBetweenDates(entireHistory, startDate, endDate)
            BodyMeasurementGraphSelectableTimeSpan.THREE_MONTHS,
            BodyMeasurementGraphSelectableTimeSpan.SIX_MONTHS ->
                getWeeklyAverageWeightsBetweenDates(entireHistory, startDate, endDate)
            BodyMeasurementGraphSelectableTimeSpan.TWELVE_MONTHS,
            BodyMeasurementGraphSelectableTimeSpan.LIFETIME ->
                getMonthlAverageWeightsBetweenDates(entireHistory, startDate, endDate)
        }
        val daysCount = getDaysCount(startDate, endDate)
        val interpolatedMeasures = getInterpolatedMeasures(entireHistory, displayedMeasures, startDate, endDate)
        // The chart draws data sets in list order, later ones on top. The invisible days and
        // extender sets fix the axes, then come the interpolated curve, the measurement dots, and
        // the warning line and its label. listOfNotNull drops the warning line when warningValue
        // is null, while the label set is never null. minBy throws on an empty history, so these
        // builders need at least one measurement.
        val dataSets = listOfNotNull<ILineDataSet>(
            makeDaysDataSet(daysCount, startDate, entireHistory.minBy { it.value }),
            makeExtenderDataSet(entireHistory),
            getInterpolatedLineDataSet(interpolatedMeasures, startDate, endDate),
            getOrganicValuesDataSet(displayedMeasures, startDate, endDate),
            warningValue?.let { makeWarningLineDataSet(daysCount, it) },
            makeWarningLabelDataSet(daysCount.toFloat(), warningValue),
        )
        // The change is last minus first inside the range; the latest value is shown only when
        // showLatestMeasurement is set. Twelve months are labelled by month, shorter spans by day.
        val measuresInRange = getMeasuresBetweenDates(entireHistory, startDate, endDate)
        // The measurements map is built from displayedMeasures, so for averaged spans it holds the
        // averages drawn as dots, not the raw entries. A range with no measurement gives a result
        // of 0f, and a range with a single measurement also gives 0f.
        BodyMeasurementLineGraphUIModel(
            timeSpan = timeSpan,
            bodyMeasurementType = measurementType,
            dateFormatType = if (timeSpan == BodyMeasurementGraphSelectableTimeSpan.TWELVE_MONTHS) {
                GraphDateFormatType.MONTH
            } else {
                GraphDateFormatType.DAY_AND_MONTH
            },
            measurements = makeMeasurementsMap(displayedMeasures, startDate, endDate),
            startDate = startDate,
            lineData = LineData(dataSets),
            extra = BodyMeasurementLineGraphExtra(
                result = (measuresInRange.lastOrNull()?.value ?: 0f) - (measuresInRange.firstOrNull()?.value ?: 0f),
                latestMeasurement = if (showLatestMeasurement) entireHistory.last().value else null,
            ),
            weightWarning = warningValue,
        )
    }

    /**
     * Plots the whole history unaveraged, from startDate up to today, with no separate
     * interpolated curve: the lifetime set itself is the filled line. The change in extra still
     * comes from getMeasuresBetweenDates, so only entries from startDate to today count toward it.
     * The measurements map covers every entry, including any at negative offsets.
     */
    internal suspend fun getLifetimeGraphModel(
        measurementType: BodyMeasurementType,
        entireHistory: List<BodyMeasurement>,
        marginalStartDate: Date,
        startDate: Date,
        timeSpan: BodyMeasurementGraphSelectableTimeSpan,
        warningValue: Float? = null,
    ): BodyMeasurementLineGraphUIModel = coroutineScope {
        // Recomputed on each call, so the x range grows with the current date, and daysCount runs
        // from startDate to today.
        val endDate = Date.now()
        val daysCount = getDaysCount(startDate, endDate)
        val dataSets = listOfNotNull<ILineDataSet>(
            makeDaysDataSet(daysCount, startDate, entireHistory.minBy { it.value }),
            makeExtenderDataSet(entireHistory),
            getLifetimeValuesDataSet(entireHistory, startDate, endDate),
            warningValue?.let { makeWarningLineDataSet(daysCount, it) },
            makeWarningLabelDataSet(daysCount.toFloat(), warningValue),
        )
        // The change runs from the first to the last measurement of the period; the latest value
        // is the last of the whole history.
        val measuresInRange = getMeasuresBetweenDates(entireHistory, startDate, endDate)
        BodyMeasurementLineGraphUIModel(
            timeSpan = timeSpan,
            bodyMeasurementType = measurementType,
            dateFormatType = GraphDateFormatType.MONTH_AND_YEAR,
            measurements = makeMeasurementsMap(entireHistory, startDate, endDate),
            startDate = startDate,
            lineData = LineData(dataSets),
            extra = BodyMeasurementLineGraphExtra(
                result = (measuresInRange.lastOrNull()?.value ?: 0f) - (measuresInRange.firstOrNull()?.value ?: 0f),
                latestMeasurement = entireHistory.last().value,
            ),
            weightWarning = warningValue,
        )
    }

    suspend fun getallTimeWeightHistory(): WeightHistory = api.getWeightTrendHistory()
    suspend fun getallTimeWaistHistory(): WaistHistory = api.getWaistTrendHistory()

    /**
     * Builds the five graphs one after another in the calling coroutine, each from the whole
     * weight history and the same warning value. Each switch's id is cast to
     * BodyMeasurementGraphSelectableTimeSpan, which throws ClassCastException if an id has another
     * type.
     */
    internal suspend fun getWeightSectionUIModel(
        history: WeightHistory,
        marginalStartDate: Date,
        monthCalendarSwitch: CalendarPageSwitchUIModel,
        threeMonthsCalendarSwitch: CalendarPageSwitchUIModel,
        sixMonthsCalendarSwitch: CalendarPageSwitchUIModel,
        twelveMonthsCalendarSwitch: CalendarPageSwitchUIModel,
        lifetimeCalendarSwitch: CalendarPageSwitchUIModel,
        selectedTimespanTab: BodyMeasurementGraphSelectableTimeSpan,
        displayedSwitchModel: CalendarPageSwitchUIModel,
        showLatestMeasurement: Boolean,
        warningValue: Float?,
    ): WeightSectionUIModel = coroutineScope {
        // One graph per time span, each over its own calendar switch's range, so switching tabs
        // finds its graph in the section.
        val graphModels = listOf(
            monthCalendarSwitch,
            threeMonthsCalendarSwitch,
            sixMonthsCalendarSwitch,
            twelveMonthsCalendarSwitch,
            lifetimeCalendarSwitch,
        ).map { switchModel ->
            getGraphModel(
                measurementType = BodyMeasurementType.WEIGHT,
                entireHistory = history.weights,
                marginalStartDate = marginalStartDate,
                startDate = switchModel.startDate,
                endDate = switchModel.endDate,
                timeSpan = switchModel.id as BodyMeasurementGraphSelectableTimeSpan,
                showLatestMeasurement = showLatestMeasurement,
                warningWeight = warningValue,
            )
        }
        // visibleLatestMeasurements starts empty and is filled by showLatestWeights only when
        // showLatestMeasurement is set. graphsModels keeps the order of the switch list, from
        // month to lifetime.
        val model = WeightSectionUIModel(
            selectedTimeSpanTab = selectedTimespanTab,
            calendarPageSwitchModel = displayedSwitchModel,
            visibleLatestMeasurements = emptyList(),
            graphsModels = graphModels,
        )
        if (showLatestMeasurement) showLatestWeights(history, model, marginalStartDate) else model
    }

    /**
     * Builds the same five graphs as getWeightSectionUIModel, but for waist. warningWeight is
     * passed as null, so no warning line is drawn and the label slot holds an empty set.
     */
    internal suspend fun getWaistSectionUIModel(
        history: WaistHistory,
        marginalStartDate: Date,
        monthCalendarSwitch: CalendarPageSwitchUIModel,
        threeMonthsCalendarSwitch: CalendarPageSwitchUIModel,
        sixMonthsCalendarSwitch: CalendarPageSwitchUIModel,
        twelveMonthsCalendarSwitch: CalendarPageSwitchUIModel,
        lifetimeCalendarSwitch: CalendarPageSwitchUIModel,
        selectedTimespanTab: BodyMeasurementGraphSelectableTimeSpan,
        displayedSwitchModel: CalendarPageSwitchUIModel,
        showLatestMeasurement: Boolean
    ): WaistSectionUIModel = coroutineScope {
        // One graph per time span, each over its own calendar switch's range, so switching tabs
        // finds its graph in the section.
        val graphModels = listOf(
            monthCalendarSwitch,
            threeMonthsCalendarSwitch,
            sixMonthsCalendarSwitch,
            twelveMonthsCalendarSwitch,
            lifetimeCalendarSwitch,
        ).map { switchModel ->
            getGraphModel(
                measurementType = BodyMeasurementType.WAIST,
                entireHistory = history.waists,
                marginalStartDate = marginalStartDate,
                startDate = switchModel.startDate,
                endDate = switchModel.endDate,
                timeSpan = switchModel.id as BodyMeasurementGraphSelectableTimeSpan,
                showLatestMeasurement = showLatestMeasurement,
                warningWeight = null,
            )
        }
        val model = WaistSectionUIModel(
            selectedTimeSpanTab = selectedTimespanTab,
            calendarPageSwitchModel = displayedSwitchModel,
            visibleLatestMeasurements = emptyList(),
            graphsModels = graphModels,
        )
        // The latest waist entries are filled in only when showLatestMeasurement is set; otherwise
        // the list stays empty.
        if (showLatestMeasurement) showLatestWaist(history, model, marginalStartDate) else model
    }

    /**
     * Keeps the entries on or after marginalStartDate, takes the last five in list order and
     * reverses them, so with an ascending history the newest appears first. Seven qualifying
     * entries give the seventh down to the third. Values are formatted as kilograms by
     * UnitFormatter, and the method returns a copy of the model with only that list changed.
     */
    internal fun showLatestWeights(
        allTimeWeightHistory: WeightHistory,
        model: WeightSectionUIModel,
        marginalStartDate: Date,
    ): WeightSectionUIModel {
        val latestWeights = allTimeWeightHistory.weights
            .filter { it.day.isAfter(marginalStartDate.minusDays(1)) }
            .takeLast(5)
            .reversed()
            .map { BodyMeasurementUIModel(it.day, uf.kg(it.value)) }
        return model.copy(visibleLatestMeasurements = latestWeights)
    }

    /**
     * Clears only the latest-measurement list; the graphs and the switch are kept.
     */
    internal fun hideLatestWeights(
        model: WeightSectionUIModel
    ): WeightSectionUIModel = model.copy(visibleLatestMeasurements = emptyList())

    /**
     * Selects entries the same way as showLatestWeights, but formats them as centimetres.
     */
    internal fun showLatestWaist(
        history: WaistHistory,
        model: WaistSectionUIModel,
        marginalStartDate: Date,
    ): WaistSectionUIModel {
        val latestWaists = history.waists
            .filter { it.day.isAfter(marginalStartDate.minusDays(1)) }
            .takeLast(5)
            .reversed()
            .map { BodyMeasurementUIModel(it.day, uf.cm(it.value)) }
        return model.copy(visibleLatestMeasurements = latestWaists)
    }

    internal fun hideLatestWaist(
        model: WaistSectionUIModel
    ): WaistSectionUIModel = model.copy(visibleLatestMeasurements = emptyList())

    /**
     * Returns the five switches in the order the section builders take them: month, three months,
     * six months, twelve months, lifetime. On the initial view, the month switch comes from
     * getLast30DaysCalendarPageSwitchUIModel; otherwise it starts at the month start of the
     * current date.
     */
    internal fun makeCalendarSwitches(marginalStartDate: Date, initialView: Boolean): List<CalendarPageSwitchUIModel> {
        val monthSwitchModel = if (initialView) getLast30DaysCalendarPageSwitchUIModel(marginalStartDate)
            else getSingleMonthCalendarPageSwitchUIModel(Date.now().getMonthStart(), marginalStartDate, BodyMeasurementGraphSelectableTimeSpan.MONTH)
        return listOf(
            monthSwitchModel,
            get3MonthsCalendarPageSwitchUIModel(marginalStartDate = marginalStartDate, id = BodyMeasurementGraphSelectableTimeSpan.THREE_MONTHS),
            get6MonthsCalendarPageSwitchUIModel(marginalStartDate = marginalStartDate, id = BodyMeasurementGraphSelectableTimeSpan.SIX_MONTHS),
            getYearCalendarPageSwitchUIModel(marginalStartDate = marginalStartDate, id = BodyMeasurementGraphSelectableTimeSpan.TWELVE_MONTHS),
            getLifetimeCalendarPageSwitchUIModel(dateFrom = marginalStartDate, id = BodyMeasurementGraphSelectableTimeSpan.LIFETIME)
        )
    }

    /**
     * Builds the switch for a tab starting at dateFrom. The lifetime switch takes only the id, so
     * dateFrom and marginalStartDate do not affect it.
     */
    fun makeCalendarPageSwitchUIModel(
        timespanTab: BodyMeasurementGraphSelectableTimeSpan,
        dateFrom: Date,
        marginalStartDate: Date,
    ): CalendarPageSwitchUIModel {
        return when (timespanTab) {
            BodyMeasurementGraphSelectableTimeSpan.MONTH -> {
                getSingleMonthCalendarPageSwitchUIModel(
                    dateFrom,
                    marginalStartDate,
                    timespanTab
                )
            }
            BodyMeasurementGraphSelectableTimeSpan.THREE_MONTHS -> {
                get3MonthsCalendarPageSwitchUIModel(
                    dateFrom,
                    marginalStartDate,
                    timespanTab
                )
            }
            BodyMeasurementGraphSelectableTimeSpan.SIX_MONTHS -> {
                get6MonthsCalendarPageSwitchUIModel(
                    dateFrom,
                    marginalStartDate,
                    timespanTab
                )
            }
            BodyMeasurementGraphSelectableTimeSpan.TWELVE_MONTHS -> {
                getYearCalendarPageSwitchUIModel(
                    dateFrom,
                    marginalStartDate,
                    timespanTab
                )
            }
            BodyMeasurementGraphSelectableTimeSpan.LIFETIME -> {
                getLifetimeCalendarPageSwitchUIModel(
                    id = timespanTab
                )
            }
        }
    }

    /**
     * Rebuilds the current switch after bounding its start through getCalendarSwitchDateFrom. The
     * id cast throws ClassCastException when the id is not a
     * BodyMeasurementGraphSelectableTimeSpan. Unlike makeCalendarPageSwitchUIModel, the lifetime
     * branch here passes dateFrom on.
     */
    internal fun updateCalendarPageSwitchUIModel(
        currentModel: CalendarPageSwitchUIModel,
        marginalStartDate: Date,
    ): CalendarPageSwitchUIModel {
        val id = currentModel.id as BodyMeasurementGraphSelectableTimeSpan
        val dateFrom = getCalendarSwitchDateFrom(id, currentModel.startDate, marginalStartDate)
        return when (id) {
            BodyMeasurementGraphSelectableTimeSpan.MONTH -> {
                getSingleMonthCalendarPageSwitchUIModel(
                    dateFrom,
                    marginalStartDate,
                    id
                )
            }
            BodyMeasurementGraphSelectableTimeSpan.THREE_MONTHS -> {
                get3MonthsCalendarPageSwitchUIModel(
                    dateFrom,
                    marginalStartDate,
                    id
                )
            }
            BodyMeasurementGraphSelectableTimeSpan.SIX_MONTHS -> {
                get6MonthsCalendarPageSwitchUIModel(
                    dateFrom,
                    marginalStartDate,
                    id
                )
            }
            BodyMeasurementGraphSelectableTimeSpan.TWELVE_MONTHS -> {
                getYearCalendarPageSwitchUIModel(
                    dateFrom,
                    marginalStartDate,
                    id
                )
            }
            BodyMeasurementGraphSelectableTimeSpan.LIFETIME -> {
                getLifetimeCalendarPageSwitchUIModel(
                    dateFrom,
                    id
                )
            }
        }
    }

    /**
     * Keeps the current start unless it is earlier than a lower bound derived from
     * marginalDateFrom; in that case it returns marginalDateFrom's month start. The bound is the
     * month start of marginalDateFrom for MONTH, of marginalDateFrom minus 87 days for three
     * months, minus 174 days for six months, and minus one year for twelve months. Lifetime keeps
     * the start as given.
     */
    internal fun getCalendarSwitchDateFrom(
        timespanTab: BodyMeasurementGraphSelectableTimeSpan,
        currentDateFrom: Date,
        marginalDateFrom: Date
    ): Date {
        return when (timespanTab) {
            BodyMeasurementGraphSelectableTimeSpan.MONTH -> {
                if (currentDateFrom.isBefore(marginalDateFrom.getMonthStart())) {
                    marginalDateFrom.getMonthStart()
                } else {
                    currentDateFrom
                }
            }
            BodyMeasurementGraphSelectableTimeSpan.THREE_MONTHS -> {
                // 89 - 2 evaluates to 87 days. A currentDateFrom one day before the month start of
                // that shifted date is replaced by marginalDateFrom's own month start, so the
                // range jumps forward to the marginal month rather than to the bound.
                if (currentDateFrom.isBefore(marginalDateFrom.minusDays(89 - 2).getMonthStart())) {
                    marginalDateFrom.getMonthStart()
                } else {
                    currentDateFrom
                }
            }
            BodyMeasurementGraphSelectableTimeSpan.SIX_MONTHS -> {
                if (currentDateFrom.isBefore(marginalDateFrom.minusDays(181 - 7).getMonthStart())) {
                    marginalDateFrom.getMonthStart()
                } else {
                    currentDateFrom
                }
            }
            BodyMeasurementGraphSelectableTimeSpan.TWELVE_MONTHS -> {
                if (currentDateFrom.isBefore(marginalDateFrom.minusYears(1).getMonthStart())) {
                    marginalDateFrom.getMonthStart()
                } else {
                    currentDateFrom
                }
            }
            BodyMeasurementGraphSelectableTimeSpan.LIFETIME -> {
                currentDateFrom
            }
        }
    }

    /**
     * Replaces only the lifetime switch with one starting at firstMeasureDate. The other switches
     * are returned as the same objects, in the same order.
     */
    internal fun updateLifetimeCalendarSwitch(
        firstMeasureDate: Date,
        models: List<CalendarPageSwitchUIModel>,
    ): List<CalendarPageSwitchUIModel> = models.map {
        if (it.id == BodyMeasurementGraphSelectableTimeSpan.LIFETIME) {
            getLifetimeCalendarPageSwitchUIModel(
                dateFrom = firstMeasureDate,
                BodyMeasurementGraphSelectableTimeSpan.LIFETIME
            )
        } else it
    }

    /**
     * Moves the start back one period for the selected tab, while lifetime keeps its start. No
     * lower bound is applied here; getCalendarSwitchDateFrom is where a start is bounded.
     */
    fun updateDateFromOnLeftArrowClick(
        dateFrom: Date,
        selectedTimeSpanTab: BodyMeasurementGraphSelectableTimeSpan
    ): Date {
        return when (selectedTimeSpanTab) {
            BodyMeasurementGraphSelectableTimeSpan.MONTH -> {
                dateFrom.minusMonths(1)
            }
            BodyMeasurementGraphSelectableTimeSpan.THREE_MONTHS -> {
                dateFrom.minusMonths(3)
            }
            BodyMeasurementGraphSelectableTimeSpan.SIX_MONTHS -> {
                dateFrom.minusMonths(6)
            }
            BodyMeasurementGraphSelectableTimeSpan.TWELVE_MONTHS -> {
                dateFrom.minusYears(1)
            }
            BodyMeasurementGraphSelectableTimeSpan.LIFETIME -> {
                dateFrom
            }
        }
    }

    /**
     * Moves the start forward one period for the selected tab, while lifetime keeps its start. No
     * upper bound is applied here.
     */
    fun updateDateFromOnRightArrowClick(
        dateFrom: Date,
        selectedTimeSpanTab: BodyMeasurementGraphSelectableTimeSpan
    ): Date {
        return when (selectedTimeSpanTab) {
            BodyMeasurementGraphSelectableTimeSpan.MONTH -> {
                dateFrom.plusMonths(1)
            }
            BodyMeasurementGraphSelectableTimeSpan.THREE_MONTHS -> {
                dateFrom.plusMonths(3)
            }
            BodyMeasurementGraphSelectableTimeSpan.SIX_MONTHS -> {
                dateFrom.plusMonths(6)
            }
            BodyMeasurementGraphSelectableTimeSpan.TWELVE_MONTHS -> {
                dateFrom.plusYears(1)
            }
            BodyMeasurementGraphSelectableTimeSpan.LIFETIME -> {
                dateFrom
            }
        }
    }
}
