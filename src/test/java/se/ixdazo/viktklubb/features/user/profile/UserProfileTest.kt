package se.ixdazo.viktklubb.features.user.profile

import android.app.Activity
import java.time.LocalDate
import java.util.Locale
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
import se.ixdazo.viktklubb.features.logging.weight.LogWeightActivity
import se.ixdazo.viktklubb.features.navigation.NavigationActivity
import se.ixdazo.viktklubb.features.user.profile.measurementshistory.MeasurementsHistoryListActivity
import se.ixdazo.viktklubb.features.user.profile.personaldetails.PersonalDetailsActivity
import se.ixdazo.viktklubb.utils.UnitFormatter

/** The profile, its personal details and the registered weights, against the club server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp", shadows = [PlayServicesAvailable::class], instrumentedPackages = ["com.google.android.gms.common.GoogleApiAvailability"])
class UserProfileTest {

    private fun AppDriver.profile(): UserProfileActivity {
        val welcome = welcome()
        signIn(welcome)
        val navigation = launch(NavigationActivity::class.java, started(welcome, NavigationActivity::class.java))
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
        assertTrue(texts.containsAll(listOf(kg.kg(79.5f), kg.kg(72f), app.app.getString(R.string.label_weight_plan_lose_weight))))
        app.click(profile, app.app.getString(R.string.button_title_personal_details))
        val details = app.launch(PersonalDetailsActivity::class.java, app.started(profile, PersonalDetailsActivity::class.java))
        app.waitUntil("the personal details") { kg.cm(168) in app.texts(details) }
        app.click(details, app.app.getString(R.string.button_title_all_registered_weights))
        val weights = app.launch(MeasurementsHistoryListActivity::class.java, app.started(details, MeasurementsHistoryListActivity::class.java))
        app.waitUntil("the registered weights") { app.texts(weights).containsAll(listOf(kg.kg(82f), kg.kg(79.5f))) }
    }

    @Test
    fun aWeightRegisteredFromPersonalDetailsIsShownWhenItsScreenReturns(): Unit = AppDriver().use { app ->
        val kg = UnitFormatter(app.app)
        val profile = app.profile()
        app.click(profile, app.app.getString(R.string.button_title_personal_details))
        val details = app.launch(PersonalDetailsActivity::class.java, app.started(profile, PersonalDetailsActivity::class.java))
        app.waitUntil("the personal details") { kg.kg(79.5f) in app.texts(details) }
        // The section's button shows its title in capitals.
        app.click(details, app.app.getString(R.string.button_title_register_weight).uppercase(Locale.getDefault()))
        val logWeight = app.started(details, LogWeightActivity::class.java)
        // The weight screen saves to the server and answers OK.
        app.server.state.weights[LocalDate.now()] = 78.0
        shadowOf(details).receiveResult(logWeight, Activity.RESULT_OK, null)
        app.waitUntil("the new weight") { kg.kg(78f) in app.texts(details) }
    }
}
