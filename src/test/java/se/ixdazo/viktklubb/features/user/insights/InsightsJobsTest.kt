package se.ixdazo.viktklubb.features.user.insights

import android.app.Activity
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.ixdazo.viktklubb.AppDriver
import se.ixdazo.viktklubb.PlayServicesAvailable
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.features.navigation.NavigationActivity
import se.ixdazo.viktklubb.features.user.insights.loggedfood.LoggedFoodInsightsActivity
import se.ixdazo.viktklubb.model.Date

/**
 * The detailed insight screens the You tab's cards open, each computing its figures from what the club server stand-in
 * has logged, and reloading them when another time span is chosen. The logged data is set up relative to today, so the
 * figures do not depend on the weekday the test runs on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesAvailable::class], instrumentedPackages = ["com.google.android.gms.common"])
class InsightsJobsTest {

    private val today = LocalDate.now()

    /** Signs in and starts the screen from the navigation screen as the You tab's card does, on this week. */
    private fun <T : Activity> AppDriver.open(type: Class<T>, start: NavigationActivity.(EventOrigin, Date) -> Unit): T {
        val welcome = welcome()
        signIn(welcome)
        val navigation = launch(NavigationActivity::class.java, started(welcome, NavigationActivity::class.java))
        navigation.start(EventOrigin.item("Card @ You"), Date.now().getWeekStart())
        return launch(type, started(navigation, type))
    }

    private fun AppDriver.shows(screen: Activity, vararg wanted: String) {
        runCatching { waitUntil("${wanted.toList()}") { texts(screen).containsAll(wanted.toList()) } }
            .onFailure { throw AssertionError("${screen.javaClass.simpleName} shows no ${wanted.toList()}: ${texts(screen)}") }
    }

    private fun AppDriver.tab(screen: Activity, title: Int) = click(screen, app.getString(title))

    @Test
    fun loggedFoodShowsTheKcalOfTheWeekAndOfTheMonth(): Unit = AppDriver().use { app ->
        val s = app.server.state
        s.food.clear()
        // Kyllingfilet, 110 kcal/100 g, on the week's first day and the month's, the days the graphs select first
        for (day in setOf(today.with(DayOfWeek.MONDAY), today.withDayOfMonth(1))) s.addFood(day, "lunch", 106, "foodstuff", 500.0, "g", null)
        val food = app.open(LoggedFoodInsightsActivity::class.java) { o, d -> LoggedFoodInsightsActivity.start(this, o, d) }
        app.shows(food, "550")
        app.tab(food, R.string.label_timespan_tab_1month)
        app.shows(food, "550", today.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH)).uppercase())
    }

}
