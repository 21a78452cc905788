/*
 * Opens the profile's plan screens in Robolectric, mostly by deep link after signing in, and waits
 * until a text built from resources or server state shows on screen. The expected texts come from
 * the same sources the screens read: string resources, the server's budget and the device clock's
 * ISO week. The keep-weight test skips navigation, hosting KeepWeightPlanView in a bare
 * FragmentActivity, loading chart data directly and reading the chart's data sets.
 */
package se.ixdazo.viktklubb.features.profile

import androidx.fragment.app.FragmentActivity
import java.time.LocalDate
import java.time.temporal.IsoFields
import kotlin.math.roundToInt
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.ixdazo.viktklubb.AppDriver
import se.ixdazo.viktklubb.PlayServicesAvailable
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.chart
import se.ixdazo.viktklubb.features.profile.overview.activitylogging.ActivityLoggingOverviewActivity
import se.ixdazo.viktklubb.features.profile.overview.foodlogging.FoodLoggingOverviewActivity
import se.ixdazo.viktklubb.features.profile.overview.keepweightplan.KeepWeightPlanView
import se.ixdazo.viktklubb.features.profile.partialgoals.PartialGoalsActivity
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Weight
import se.ixdazo.viktklubb.model.WeightPlanChartData

/** The profile's plan screens, opened through their deep links, against the club server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesAvailable::class], instrumentedPackages = ["com.google.android.gms.common.GoogleApiAvailability"])
class ProfileScreensTest {


    @Test
    fun goalsTimelineShowsThePlansPartialGoals(): Unit = AppDriver().use { app ->
        app.signedIn()
        val goals = app.openLink("goals-timeline", PartialGoalsActivity::class.java)
        // Seed: 82 kg to 72 kg; of its goals (5 %, 5 kg, the goal itself) the timeline lists the kilo goals.
        app.waitUntil("the last goal") { app.app.getString(R.string.label_partial_goal_dynamic_description, "2", "2").uppercase() in app.texts(goals) }
    }

    @Test
    fun foodLoggingOverviewShowsTheDailyIntakeBesideTheLoggedDays(): Unit = AppDriver().use { app ->
        app.signedIn()
        val overview = app.openLink("statistics/food", FoodLoggingOverviewActivity::class.java)
        // The plan's daily intake from the member's profile.
        val intake = app.server.state.budget(app.server.state.today).toFloat().roundToInt().toString()
        app.waitUntil("the daily intake") { intake in app.texts(overview) }
    }

    @Test
    fun activityLoggingOverviewShowsTheLoggedWeeks(): Unit = AppDriver().use { app ->
        app.signedIn()
        val overview = app.openLink("statistics/activity", ActivityLoggingOverviewActivity::class.java)
        // The ISO week of the device date, e.g. a date in week 23 gives the week label filled with
        // "23".
        val thisWeek = app.app.getString(R.string.generic_week_no, LocalDate.now().get(IsoFields.WEEK_OF_WEEK_BASED_YEAR).toString())
        app.waitUntil("this week's logging") { thisWeek in app.texts(overview) }
    }

    @Test
    fun keepWeightChartDrawsItsWarningLineAtTheWarningWeight(): Unit = AppDriver().use { app ->
        val host = app.launch(FragmentActivity::class.java)
        // The view is set as the host's content so it is attached and can lay out its chart.
        val view = KeepWeightPlanView(host).also { host.setContentView(it) }
        val today = Date.now()
        // Two weeks ending today with one 80 kg weight; the warning weight of 83 kg sits above the
        // latest weight.
        view.loadView(warningWeight = 83f, latestWeight = 80f, chartData = WeightPlanChartData(today.plusDays(-13), today, listOf(Weight(80f, today))))
        // Polled, so the chart may be filled after loadView returns; null data keeps the wait
        // going.
        app.waitUntil("the keep-weight chart") { host.chart()?.data != null }
        // The warning line, the third data set, runs at the warning weight.
        assertEquals(83f, host.chart()!!.data.getDataSetByIndex(2).getEntryForIndex(0).y)
    }
}
