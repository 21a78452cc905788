package se.ixdazo.viktklubb.features.user.insights

import android.accounts.Account
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.NumberPicker
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.zbn
import com.google.android.gms.fitness.FitnessStore
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.ixdazo.viktklubb.AppDriver
import se.ixdazo.viktklubb.PlayServicesAvailable
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.chart
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.features.googlefit.GoogleFit
import se.ixdazo.viktklubb.features.logging.weight.LogWeightActivity
import se.ixdazo.viktklubb.features.navigation.NavigationActivity
import se.ixdazo.viktklubb.features.user.insights.body.BodyMeasurementsInsightsActivity
import se.ixdazo.viktklubb.features.user.insights.loggedactivity.LoggedActivityInsightsActivity
import se.ixdazo.viktklubb.features.user.insights.loggedfood.LoggedFoodInsightsActivity
import se.ixdazo.viktklubb.features.user.insights.nutrition.NutritionInsigtsActivity
import se.ixdazo.viktklubb.features.user.insights.steps.StepsInsightsActivity
import se.ixdazo.viktklubb.features.user.insights.toplogged.TopLoggedFoodActivity
import se.ixdazo.viktklubb.model.Date

/**
 * The detailed insight screens the You tab's cards open, each computing its figures from what the club server stand-in
 * has logged, and reloading them when another time span is chosen. The logged data is set up relative to today, so the
 * figures do not depend on the weekday the test runs on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesAvailable::class], instrumentedPackages = ["com.google.android.gms.common.GoogleApiAvailability"])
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
        // The month's graph in place of the week's: its last bar is labelled with the month's last day, none with a weekday.
        app.shows(food, "550", today.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH)).uppercase(), "${today.lengthOfMonth()}")
        assertFalse(DayOfWeek.MONDAY.getDisplayName(TextStyle.SHORT, Locale.getDefault()) in app.texts(food))
    }

    @Test
    fun bodyMeasurementsShowTheLatestWeightAndTheMonthsChange(): Unit = AppDriver().use { app ->
        // Seed: 82.0 kg 30 days ago down to 79.5 kg two days ago.
        val body = app.open(BodyMeasurementsInsightsActivity::class.java) { o, _ -> BodyMeasurementsInsightsActivity.start(this, o) }
        app.shows(body, "79.5", "-2.5")
    }

    @Test
    fun bodyMeasurementsWeightChartMarksATappedWeightAtOnce(): Unit = AppDriver().use { app ->
        val body = app.open(BodyMeasurementsInsightsActivity::class.java) { o, _ -> BodyMeasurementsInsightsActivity.start(this, o) }
        app.shows(body, "79.5", "-2.5")
        // The weight section's chart stands first. Drawn once, as on screen, its values have their pixel positions.
        val chart = body.chart()!!
        chart.draw(Canvas(Bitmap.createBitmap(chart.width, chart.height, Bitmap.Config.ARGB_8888)))
        // One tap on the point of the latest weight, 79.5 kg two days ago.
        val latest = chart.data.dataSets.single { it.label == "Measurements" }.let { set -> (0 until set.entryCount).map { set.getEntryForIndex(it) } }.maxBy { it.x }
        app.tapAt(chart, chart.toPixelX(latest.x), chart.toPixelY(latest.y))
        // The change and latest weight give way to the marker at the tapped weight.
        app.waitUntil("the figures hidden") { "-2.5" !in app.texts(body) }
        assertEquals(listOf(latest.x), chart.highlighted.map { it.x })
    }

    @Test
    fun loggedActivityShowsTheMinutesAndKcalOfTheWeek(): Unit = AppDriver().use { app ->
        val s = app.server.state
        s.training.clear()
        val jogging = s.exercises.getValue(302)
        val monday = today.with(DayOfWeek.MONDAY)
        s.training += clubserver.ExerciseEntry(s.newId(), monday, 302, jogging.name, jogging.met, false, 40, s.burned(jogging.met, 40, monday), false)
        val activity = app.open(LoggedActivityInsightsActivity::class.java) { o, d -> LoggedActivityInsightsActivity.start(this, o, d) }
        app.shows(activity, "40", "${Math.round(s.training.single().kcal)}")
        app.clickIcon(activity, beside = app.app.getString(R.string.screen_title_activity_logging_persistence))
        app.waitUntil("the screen to close") { activity.isFinishing }
    }

    @Test
    fun nutritionShowsTheMacronutrientShares(): Unit = AppDriver().use { app ->
        val s = app.server.state
        s.food.clear()
        // Havregryn: 13 g protein, 59 g carbs, 7 g fat a 100 g: 15 %, 67 % and 18 % of the energy.
        s.addFood(today, "breakfast", 101, "foodstuff", 100.0, "g", null)
        val nutrition = app.open(NutritionInsigtsActivity::class.java) { o, d -> NutritionInsigtsActivity.start(this, o, d) }
        app.shows(nutrition, "67")
    }

    @Test
    fun topLoggedFoodCountsTheLoggedFood(): Unit = AppDriver().use { app ->
        val s = app.server.state
        repeat(3) { s.addFood(today.minusDays(4L + it), "breakfast", 104, "foodstuff", 2.0, "st", null) } // Egg, once in the seed
        val top = app.open(TopLoggedFoodActivity::class.java) { o, _ -> TopLoggedFoodActivity.start(this, o) }
        app.shows(top, "Egg", "4")
    }

    @Test
    fun bodyMeasurementsAllTabShowsTheChangeSinceTheFirstWeight(): Unit = AppDriver().use { app ->
        app.server.state.weights[today.minusDays(200)] = 90.0
        val body = app.open(BodyMeasurementsInsightsActivity::class.java) { o, _ -> BodyMeasurementsInsightsActivity.start(this, o) }
        app.shows(body, "-2.5")
        app.tab(body, R.string.label_timespan_tab_all)
        // From 90.0 kg 200 days ago down to the seed's 79.5 kg.
        app.shows(body, "-10.5")
    }

    @Test
    fun bodyMeasurementsKeepAWeightRegisteredThereAcrossTheTimeSpans(): Unit = AppDriver().use { app ->
        app.server.state.weights[today.minusDays(200)] = 90.0
        val body = app.open(BodyMeasurementsInsightsActivity::class.java) { o, _ -> BodyMeasurementsInsightsActivity.start(this, o) }
        app.shows(body, "79.5")
        // The section's button shows its title in capitals; the weight screen starts at the latest weight, 79.5 kg.
        app.click(body, app.app.getString(R.string.button_title_register_weight).uppercase(Locale.getDefault()))
        val request = app.started(body, LogWeightActivity::class.java)
        val log = app.launch(LogWeightActivity::class.java, request)
        val kg = log.findViewById<NumberPicker>(R.id.kgPickerAtWeightPicker)
        app.waitUntil("the latest weight") { kg.value == 79 }
        // The user turns the kg wheel to 78: 78.5 kg.
        app.turnWheel(kg, 78)
        app.click(log, app.app.getString(R.string.generic_register))
        val confirm = app.app.getString(R.string.button_title_confirm_weight)
        app.waitUntil("the weight confirmation") { confirm in app.dialogTexts() }
        app.clickInDialog(confirm)
        app.handBack(body, request, log)
        app.shows(body, "78.5")
        app.tab(body, R.string.label_timespan_tab_all)
        // From 90.0 kg 200 days ago down to the new 78.5 kg.
        app.shows(body, "78.5", "-11.5")
    }

    @Test
    fun loggedActivityReloadsTheAverageMinutesForThreeMonths(): Unit = AppDriver().use { app ->
        val s = app.server.state
        s.training.clear()
        val jogging = s.exercises.getValue(302)
        val monday = today.with(DayOfWeek.MONDAY)
        for ((day, minutes) in listOf(monday to 40, monday.minusWeeks(1) to 16)) {
            s.training += clubserver.ExerciseEntry(s.newId(), day, 302, jogging.name, jogging.met, false, minutes, s.burned(jogging.met, minutes, day), false)
        }
        val activity = app.open(LoggedActivityInsightsActivity::class.java) { o, d -> LoggedActivityInsightsActivity.start(this, o, d) }
        app.shows(activity, "40")
        // The quarter up to this month holds both days: (40 + 16) / 2 minutes a day.
        app.tab(activity, R.string.label_timespan_tab_3months)
        app.shows(activity, "28")
    }

    @Test
    fun stepsShowTheDailyAverageOfTheWeekAndOfThreeMonths(): Unit = AppDriver().use { app ->
        // The member's Google account with Fit's scopes, and Fit's step counts at noon of two days.
        val scopes = GoogleFit.FITNESS_OPTIONS.impliedScopes
        zbn.zbc(app.app).zbe(GoogleSignInOptions.DEFAULT_SIGN_IN,
            GoogleSignInAccount.fromAccountAndScopes(Account("kari@example.com", "com.google"), scopes.first(), *scopes.drop(1).toTypedArray()))
        val source = DataSource.Builder().setAppPackageName("com.google.android.apps.fitness").setDataType(DataType.TYPE_STEP_COUNT_DELTA).build()
        val monday = today.with(DayOfWeek.MONDAY)
        for ((day, steps) in listOf(monday to 900, monday.minusDays(8) to 400)) {
            val noon = day.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
            FitnessStore.dataPoints += DataPoint.builder(source).setTimeInterval(noon, noon + 60_000, TimeUnit.MILLISECONDS).setIntValues(steps).build()
        }
        try {
            val steps = app.open(StepsInsightsActivity::class.java) { o, d -> StepsInsightsActivity.start(this, o, d) }
            app.shows(steps, "900")
            // The quarter up to this month holds both days: (900 + 400) / 2 steps a day.
            app.tab(steps, R.string.label_timespan_tab_3months)
            app.shows(steps, "650")
        } finally {
            FitnessStore.clear()
            zbn.zbc(app.app).zbd()
        }
    }

    @Test
    fun bodyMeasurementsShowTheWeightsOfAMemberWithNoWaistMeasured(): Unit = AppDriver().use { app ->
        app.server.state.waists.clear()
        val body = app.open(BodyMeasurementsInsightsActivity::class.java) { o, _ -> BodyMeasurementsInsightsActivity.start(this, o) }
        app.shows(body, "79.5", "-2.5")
    }
}
