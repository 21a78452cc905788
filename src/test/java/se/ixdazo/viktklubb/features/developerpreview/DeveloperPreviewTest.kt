/*
 * Walks from sign-in through settings into the developer preview, then checks that the reset entry
 * restarts the get-started challenge on the server and removes a locally stored flag. Each screen
 * is launched from the intent its predecessor started, so the steps only work in this order. The
 * flag is written after the preview opens and before the reset is tapped, so its removal can only
 * come from the reset.
 */
package se.ixdazo.viktklubb.features.developerpreview

import android.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.ixdazo.viktklubb.AppDriver
import se.ixdazo.viktklubb.PlayServicesAvailable
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.features.navigation.NavigationActivity
import se.ixdazo.viktklubb.features.settings.SettingsActivity

/** The developer preview, opened from its entry in settings, against the club server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesAvailable::class], instrumentedPackages = ["com.google.android.gms.common.GoogleApiAvailability"])
class DeveloperPreviewTest {

    @Test
    fun resetsTheGetStartedChallenge(): Unit = AppDriver().use { app ->
        val welcome = app.welcome()
        app.signIn(welcome)
        val navigation = app.launch(NavigationActivity::class.java, app.started(welcome, NavigationActivity::class.java))
        // Settings is started from code rather than by a tap, with a test page as the event
        // origin.
        SettingsActivity.start(navigation, EventOrigin.page("Test"))
        val settings = app.launch(SettingsActivity::class.java, app.started(navigation, SettingsActivity::class.java))
        app.waitUntil("the developer entry") { "Developer preview" in app.laidOutTexts(settings) }
        app.click(settings, "Developer preview")
        val preview = app.launch(DeveloperPreviewActivity::class.java, app.started(settings, DeveloperPreviewActivity::class.java))
        val prefs = PreferenceManager.getDefaultSharedPreferences(app.app)
        // commit() writes synchronously, so the flag is stored before the reset can run.
        prefs.edit().putBoolean("com.oblera.ship_was_get_started_challenge_card_dismissed", true).commit()

        app.waitUntil("the preview's entries") { "Reset get started challenge" in app.laidOutTexts(preview) }
        app.click(preview, "Reset get started challenge")
        // The same list object is polled below. Reaching two entries means the reset added one
        // beside the existing challenge.
        val challenges = app.server.state.userChallenges
        app.waitUntil("the challenge restarted on the server") { challenges.size == 2 }
        // A fresh run of the challenge, the old one no longer going.
        assertEquals("GET_STARTED_CHALLENGE", challenges.last().challenge.challengeName)
        // Exactly one entry is ONGOING, and it is the newest one.
        assertEquals(listOf(challenges.last()), challenges.filter { it.state == "ONGOING" })
        // The reset deletes the key rather than setting it to false.
        assertFalse(prefs.contains("com.oblera.ship_was_get_started_challenge_card_dismissed"))
    }
}
