package se.ixdazo.viktklubb.features.user.insights

import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.ixdazo.viktklubb.AppDriver
import se.ixdazo.viktklubb.PlayServicesAvailable
import se.ixdazo.viktklubb.core.compose.components.CalendarPageSwitchUIModel
import se.ixdazo.viktklubb.features.user.insights.BarGraphSelectableTimeSpan.THREE_MONTHS
import se.ixdazo.viktklubb.features.user.insights.BarGraphSelectableTimeSpan.WEEK
import se.ixdazo.viktklubb.features.user.insights.BarGraphSelectableTimeSpan.TWELVE_MONTHS
import se.ixdazo.viktklubb.features.user.insights.body.BodyMeasurementsInsightsRepository
import se.ixdazo.viktklubb.features.user.insights.steps.StepsInsightsRepository
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Weight

/** The week, month, quarter, half-year and year periods the insight screens' graphs and calendar switches cover. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesAvailable::class], instrumentedPackages = ["com.google.android.gms.common.GoogleApiAvailability"])
class PeriodRulesTest {

    private fun day(y: Int, m: Int, d: Int) = Date(DateTime(y, m, d, 12, 0))
    private fun Date.text() = dateTime.toLocalDate().toString()
    private fun CalendarPageSwitchUIModel.span() = "${startDate.text()}..${endDate.text()}"

    @Test
    fun switchesFrameWholePeriodsAndPageNeitherIntoTheFutureNorBeforeTheFirstWeight(): Unit = AppDriver().use {
        val steps = GlobalContext.get().get<StepsInsightsRepository>()
        val marginal = day(2025, 11, 20)
        // A Wednesday: its week, its month, the quarter and half-year ending with its month, its year.
        assertEquals(listOf("2026-03-16..2026-03-22", "2026-03-01..2026-03-31", "2026-01-01..2026-03-31", "2025-10-01..2026-03-31", "2026-01-01..2026-12-31"),
            steps.makeCalendarSwitches(marginal, day(2026, 3, 18)).map { it.span() })

        val quarter = steps.makeCalendarSwitches(marginal, day(2026, 3, 18))[2]
        val previous = steps.makeCalendarPageSwitchUIModel(THREE_MONTHS, steps.updateDateFromOnLeftArrowClick(quarter.startDate, THREE_MONTHS), marginal)
        assertEquals("2025-10-01..2025-12-31", previous.span())
        // The quarter holding the first weight is the last one back; past periods page forward.
        assertEquals(listOf(true, false), listOf(quarter, previous).map { it.leftButtonEnabled })
        assertEquals(listOf(true, true), listOf(quarter, previous).map { it.rightButtonEnabled })
        assertEquals("2026-03-23", steps.updateDateFromOnRightArrowClick(day(2026, 3, 16), WEEK).text())
        assertEquals("2027-01-01", steps.updateDateFromOnRightArrowClick(day(2026, 1, 1), TWELVE_MONTHS).text())
        // Today's periods end in the future, so none of them pages forward.
        assertEquals(List(5) { false }, steps.makeCalendarSwitches(marginal, Date.now()).map { it.rightButtonEnabled })
    }

    @Test
    fun bodyGraphsAverageByWeekFromThePeriodsStartAndByMonthInTheMonthsMiddle(): Unit = AppDriver().use {
        val body = GlobalContext.get().get<BodyMeasurementsInsightsRepository>()
        val weights = listOf(Weight(80f, day(2026, 3, 18)), Weight(79f, day(2026, 3, 20)), Weight(78f, day(2026, 3, 23)), Weight(77f, day(2026, 4, 1)))
        runBlocking {
            // The first, partial week counts from the period's start (a Wednesday), the others from their Mondays.
            assertEquals(listOf("2026-03-18" to 79.5f, "2026-03-23" to 78f, "2026-03-30" to 77f),
                body.getWeeklyAverageWeightsBetweenDates(weights, day(2026, 3, 18), day(2026, 4, 5)).map { it.day.text() to it.value })
            assertEquals(listOf("2026-03-16" to 79f, "2026-04-16" to 77f),
                body.getMonthlAverageWeightsBetweenDates(weights, day(2026, 3, 1), day(2026, 4, 30)).map { it.day.text() to it.value })
        }
    }

    @Test
    fun bodyGraphsEdgePointsLieBetweenTheNearestMeasurementsOutsideThePeriod(): Unit = AppDriver().use {
        val body = GlobalContext.get().get<BodyMeasurementsInsightsRepository>()
        val weights = listOf(Weight(80f, day(2026, 3, 10)), Weight(78f, day(2026, 3, 20)), Weight(76f, day(2026, 3, 30)))
        // 0.2 kg a day down: the period 15..25 March starts at 79 kg and ends at 77 kg.
        assertEquals(listOf("2026-03-15" to 79f, "2026-03-20" to 78f, "2026-03-25" to 77f),
            body.getInterpolatedMeasures(weights, listOf(weights[1]), day(2026, 3, 15), day(2026, 3, 25)).map { it.day.text() to it.value })
    }
}
