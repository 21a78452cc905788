package se.ixdazo.viktklubb.features.logbook

import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.ixdazo.viktklubb.AppDriver
import se.ixdazo.viktklubb.PlayServicesAvailable
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.features.logbookday.meal.MealSummaryActivity
import se.ixdazo.viktklubb.features.navigation.NavigationActivity
import se.ixdazo.viktklubb.model.Date

/** The LOGBOOK tab as the signed-in app shows it, against the club server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesAvailable::class], instrumentedPackages = ["com.google.android.gms.common.GoogleApiAvailability"])
class LogbookTest {

    private fun AppDriver.logbook(): NavigationActivity {
        val welcome = welcome()
        signIn(welcome)
        return launch(NavigationActivity::class.java, started(welcome, NavigationActivity::class.java)).also { navigation ->
            waitUntil("the logbook's meals") { app.getString(R.string.label_breakfast) in texts(navigation) }
        }
    }

    private fun NavigationActivity.showDay(daysAgo: Int) =
        viewModel.setSelectedDay(LogbookDayDate(Date.now().minusDays(daysAgo), LogbookDayDate.Source.CALENDAR_PICKER))

    @Test
    fun anotherDayShowsItsLoggedMealsAndOpensTheirSummary(): Unit = AppDriver().use { app ->
        val logbook = app.logbook()
        logbook.showDay(1)
        // Yesterday's breakfast is the seed's oat porridge recipe.
        app.waitUntil("yesterday's breakfast") { app.texts(logbook).any { "Havregrøt med banan" in it } }
        app.click(logbook, app.app.getString(R.string.label_breakfast))
        app.started(logbook, MealSummaryActivity::class.java)
    }

    @Test
    fun markingTheDayDoneIsSaved(): Unit = AppDriver().use { app ->
        val logbook = app.logbook()
        app.click(logbook, app.app.getString(R.string.label_done_logging))
        app.waitUntil("the day marked done") { app.server.state.days[LocalDate.now()]?.done == true }
    }
}
