/*
 * Drives the profile screen, and the screens it opens, through AppDriver against the test server.
 * It checks that seeded server data appears as formatted text, and that an OK answer from a child
 * screen makes the shown values reload. Each move to another screen first asserts that the current
 * screen started it, then launches it so its texts can be read. Expected texts use the app's own
 * UnitFormatter and string resources, so they follow the same units and locale as the screen.
 */
package se.ixdazo.viktklubb.features.user.profile

import android.app.Activity
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import se.ixdazo.viktklubb.AppDriver
import se.ixdazo.viktklubb.PlayServicesAvailable
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.features.goal.pace.ChangeGoalPaceActivity
import se.ixdazo.viktklubb.features.logging.weight.LogWeightActivity
import se.ixdazo.viktklubb.features.notes.NotesActivity
import se.ixdazo.viktklubb.features.settings.SettingsActivity
import se.ixdazo.viktklubb.features.settings.hiddenmeals.HiddenMealsActivity
import se.ixdazo.viktklubb.features.user.profile.measurementshistory.MeasurementsHistoryListActivity
import se.ixdazo.viktklubb.features.user.profile.personaldetails.PersonalDetailsActivity
import se.ixdazo.viktklubb.features.weightplan.WeightPlanActivity
import se.ixdazo.viktklubb.utils.UnitFormatter

/** The profile, its calorie goal and entries, its personal details and the registered weights and waists, against the club server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp", shadows = [PlayServicesAvailable::class], instrumentedPackages = ["com.google.android.gms.common.GoogleApiAvailability"])
class UserProfileTest {

    /**
     * Opens the profile from the home screen. Callers get it only after the current weight label
     * is shown, so they work on a drawn profile.
     */
    private fun AppDriver.profile(): UserProfileActivity {
        val navigation = home()
        UserProfileActivity.start(navigation, EventOrigin.page("Test"))
        val profile = launch(UserProfileActivity::class.java, started(navigation, UserProfileActivity::class.java))
        waitUntil("the profile") { app.getString(R.string.label_current_weight) in texts(profile) }
        return profile
    }

    @Test
    fun theProfileShowsThePlanAndItsPersonalDetailsShowTheWeightsByMonth(): Unit = AppDriver().use { app ->
        val kg = UnitFormatter(app.app)
        val profile = app.profile()
        // Seed: a lose-weight plan from 82 kg to 72 kg, latest weight 79.5 kg.
        val texts = app.texts(profile)
        // The latest weight, the target weight and the plan type are checked here. The plan's 82
        // kg start is checked later, in the weight history.
        assertTrue(texts.containsAll(listOf(kg.kg(79.5f), kg.kg(72f), app.app.getString(R.string.label_weight_plan_lose_weight))))
        app.click(profile, app.app.getString(R.string.button_title_personal_details))
        val details = app.launch(PersonalDetailsActivity::class.java, app.started(profile, PersonalDetailsActivity::class.java))
        // The details screen is used only after the 168 cm value appears.
        app.waitUntil("the personal details") { kg.cm(168) in app.texts(details) }
        app.click(details, app.app.getString(R.string.button_title_all_registered_weights))
        val weights = app.launch(MeasurementsHistoryListActivity::class.java, app.started(details, MeasurementsHistoryListActivity::class.java))
        // The plan's first weight and the latest one must both be listed.
        app.waitUntil("the registered weights") { app.texts(weights).containsAll(listOf(kg.kg(82f), kg.kg(79.5f))) }
    }

    @Test
    fun aWeightRegisteredFromPersonalDetailsIsShownWhenItsScreenReturns(): Unit = AppDriver().use { app ->
        val kg = UnitFormatter(app.app)
        val profile = app.profile()
        app.click(profile, app.app.getString(R.string.button_title_personal_details))
        val details = app.launch(PersonalDetailsActivity::class.java, app.started(profile, PersonalDetailsActivity::class.java))
        // The seeded 79.5 kg must be shown first, so the 78 kg below can only come from a reload.
        app.waitUntil("the personal details") { kg.kg(79.5f) in app.texts(details) }
        // The section's button shows its title in capitals.
        app.click(details, app.app.getString(R.string.button_title_register_weight).uppercase(Locale.getDefault()))
        val logWeight = app.started(details, LogWeightActivity::class.java)
        // The weight screen saves to the server and answers OK.
        app.server.state.weights[LocalDate.now()] = 78.0
        // Delivers RESULT_OK, with no data, to the details screen as the weight screen's answer.
        shadowOf(details).receiveResult(logWeight, Activity.RESULT_OK, null)
        app.waitUntil("the new weight") { kg.kg(78f) in app.texts(details) }
    }

    @Test
    fun theRegisteredWaistsAreListedByMonthNewestFirst(): Unit = AppDriver().use { app ->
        val cm = UnitFormatter(app.app)
        val profile = app.profile()
        app.click(profile, app.app.getString(R.string.button_title_personal_details))
        val details = app.launch(PersonalDetailsActivity::class.java, app.started(profile, PersonalDetailsActivity::class.java))
        app.waitUntil("the personal details") { app.app.getString(R.string.button_title_all_registered_waists) in app.texts(details) }
        app.click(details, app.app.getString(R.string.button_title_all_registered_waists))
        val waists = app.launch(MeasurementsHistoryListActivity::class.java, app.started(details, MeasurementsHistoryListActivity::class.java))
        // Each month's title, then its waists, newest first.
        val month = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault())
        // descendingMap puts the newest waist first, and groupBy keeps that order both for the
        // months and for the days within each month.
        val expected = app.server.state.waists.descendingMap().entries.groupBy { month.format(it.key) }
            .flatMap { (title, days) -> listOf(title.replaceFirstChar { it.titlecase(Locale.getDefault()) }) + days.map { cm.cm(it.value) } }
        app.waitUntil("the waists by month") { app.app.getString(R.string.screen_title_registered_waists) in app.texts(waists) }
        // Texts outside the expected list are dropped, so other labels don't matter. The order of
        // the expected ones must match exactly.
        assertEquals(expected, app.laidOutTexts(waists).filter { it in expected })
    }

    @Test
    fun theCalorieGoalIsShownAgainWhenItsPaceScreenSavesANewPace(): Unit = AppDriver().use { app ->
        val state = app.server.state
        // This is recomputed on each call, so after the pace change it gives the text for the
        // server's new budget today. startsWith allows more text after the kcal value.
        fun calorieGoal() = app.app.getString(R.string.template_kcal_per_day, state.budget(state.today).toInt())
        val profile = app.profile()
        app.waitUntil("the calorie goal") { app.texts(profile).any { it.startsWith(calorieGoal()) } }
        app.click(profile, app.app.getString(R.string.button_title_edit_kcal_and_pace))
        val pace = app.started(profile, ChangeGoalPaceActivity::class.java)
        // The pace screen gets the plan's pace as a Float extra. 0 is only the fallback when the
        // extra is absent.
        assertEquals(state.plan().pace.toFloat(), pace.getFloatExtra("com.oblera.ship_pace_kg_per_week", 0f))
        // The pace screen saves the new pace to the server and answers OK.
        state.plan().pace = 0.25
        shadowOf(profile).receiveResult(pace, Activity.RESULT_OK, null)
        app.waitUntil("the new calorie goal") { app.texts(profile).any { it.startsWith(calorieGoal()) } }
    }

    @Test
    fun theProfilesEntriesOpenTheirScreens(): Unit = AppDriver().use { app ->
        val profile = app.profile()
        // The Norwegian build: the logbook's visible meals in place of Sweden's weekly menu.
        listOf(
            R.string.button_title_your_weight_program to WeightPlanActivity::class.java,
            R.string.button_title_visible_meals_in_logbook to HiddenMealsActivity::class.java,
            R.string.label_notes to NotesActivity::class.java,
        ).forEach { (title, screen) ->
            app.click(profile, app.app.getString(title))
            // Each entry must start its screen from the profile itself, not from another screen.
            app.started(profile, screen)
        }
        // The settings icon is found by its description next to the profile's title.
        app.clickIcon(profile, beside = app.app.getString(R.string.screen_title_your_profile), description = "Settings action")
        app.started(profile, SettingsActivity::class.java)
    }
}
