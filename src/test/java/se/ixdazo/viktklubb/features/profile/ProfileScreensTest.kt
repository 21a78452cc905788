package se.ixdazo.viktklubb.features.profile

import android.content.Intent
import android.net.Uri
import java.time.LocalDate
import java.time.temporal.IsoFields
import kotlin.math.roundToInt
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.ixdazo.viktklubb.AppDriver
import se.ixdazo.viktklubb.PlayServicesAvailable
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.features.deeplink.DeepLinkInterceptorActivity
import se.ixdazo.viktklubb.features.navigation.NavigationActivity
import se.ixdazo.viktklubb.features.profile.overview.activitylogging.ActivityLoggingOverviewActivity
import se.ixdazo.viktklubb.features.profile.overview.foodlogging.FoodLoggingOverviewActivity
import se.ixdazo.viktklubb.features.profile.partialgoals.PartialGoalsActivity

/** The profile's plan screens, opened through their deep links, against the club server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesAvailable::class], instrumentedPackages = ["com.google.android.gms.common.GoogleApiAvailability"])
class ProfileScreensTest {

    /** Signs in and opens the deep link with [path]; returns the screen of [type] it starts. */
    private fun <T : android.app.Activity> AppDriver.openLink(path: String, type: Class<T>): T {
        val welcome = welcome()
        signIn(welcome)
        started(welcome, NavigationActivity::class.java)
        val link = Uri.parse("${app.getString(R.string.deep_link_uri_scheme)}://${app.getString(R.string.deep_link_uri_host)}/$path")
        val interceptor = launch(DeepLinkInterceptorActivity::class.java, Intent(Intent.ACTION_VIEW, link))
        return launch(type, started(interceptor, type))
    }

    @Test
    fun goalsTimelineShowsThePlansPartialGoals(): Unit = AppDriver().use { app ->
        val goals = app.openLink("goals-timeline", PartialGoalsActivity::class.java)
        // Seed: 82 kg to 72 kg; of its goals (5 %, 5 kg, the goal itself) the timeline lists the kilo goals.
        app.waitUntil("the last goal") { app.app.getString(R.string.label_partial_goal_dynamic_description, "2", "2").uppercase() in app.texts(goals) }
    }

    @Test
    fun foodLoggingOverviewShowsTheDailyIntakeBesideTheLoggedDays(): Unit = AppDriver().use { app ->
        val overview = app.openLink("statistics/food", FoodLoggingOverviewActivity::class.java)
        // The plan's daily intake from the member's profile.
        val intake = app.server.state.budget(app.server.state.today).toFloat().roundToInt().toString()
        app.waitUntil("the daily intake") { intake in app.texts(overview) }
    }

    @Test
    fun activityLoggingOverviewShowsTheLoggedWeeks(): Unit = AppDriver().use { app ->
        val overview = app.openLink("statistics/activity", ActivityLoggingOverviewActivity::class.java)
        val thisWeek = app.app.getString(R.string.generic_week_no, LocalDate.now().get(IsoFields.WEEK_OF_WEEK_BASED_YEAR).toString())
        app.waitUntil("this week's logging") { thisWeek in app.texts(overview) }
    }
}
