/*
 * Walks the health-data and product-improvement consent flows from sign-in. Flags in the server
 * state are set first so the server asks for a consent, and the test then clicks through the
 * consent screens by their button texts. Each flow ends by checking what reached the server, the
 * result the consent screen returned, and whether the welcome screen went on to NavigationActivity
 * or finished. The last test reads the last-checked time from SharedPreferences and moves it back
 * past the hourly limit on the product-improvement check.
 */
package se.ixdazo.viktklubb.features.healthconsent

import android.app.Activity
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import se.ixdazo.viktklubb.AppDriver
import se.ixdazo.viktklubb.PlayServicesAvailable
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.features.navigation.NavigationActivity
import se.ixdazo.viktklubb.model.Date

/** The health data consents as the signed-in app asks for them, against the club server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesAvailable::class], instrumentedPackages = ["com.google.android.gms.common.GoogleApiAvailability"])
class HealthConsentTest {

    /**
     * Waits for the read-more button to be laid out before clicking it; clicking a text that is
     * not on screen yet would find nothing.
     */
    private fun AppDriver.readToTheEnd(hdc: Activity) {
        val readMore = app.getString(R.string.button_title_hdcpi_read_more)
        waitUntil("the read more button") { readMore in laidOutTexts(hdc) }
        click(hdc, readMore)
    }

    @Test
    fun aMissingHealthConsentIsAskedForOnTheClubs448AndDeclineAndConsentReachTheClub(): Unit = AppDriver().use { app ->
        app.server.state.healthConsent = false
        val welcome = app.welcome()
        app.signIn(welcome)
        // The plan loaded after sign-in answers 448, and the welcome screen asks for the consent.
        val started = app.started(welcome, HealthConsentActivity::class.java)
        val consent = app.launch(HealthConsentActivity::class.java, started)
        app.waitUntil("the consent template") { "Samtykke til helsedata" in app.texts(consent) }

        val res = app.app.resources
        app.click(consent, res.getString(R.string.action_health_data_consent_step1_decline))
        val reallyDecline = res.getString(R.string.action_health_data_consent_existing_users_step2_really_decline)
        app.waitUntil("the decline's second step") { reallyDecline in app.texts(consent) }
        app.click(consent, reallyDecline)
        // The last step shows once the club has taken the decline.
        val endFlow = res.getString(R.string.action_health_data_consent_existing_users_step3_end_flow)
        app.waitUntil("the decline's last step") { endFlow in app.texts(consent) }
        // The decline is a real answer, but it leaves the server's consent at false.
        assertFalse(app.server.state.healthConsent)

        // Its button starts the flow over, where the member consents after all.
        app.click(consent, endFlow)
        val give = res.getString(R.string.action_health_data_consent_step1_consent)
        app.waitUntil("the first step again") { give in app.texts(consent) }
        app.click(consent, give)
        // Returns the finished consent screen's result to the welcome screen for the intent it
        // started, which is what lets welcome carry on below.
        app.handBack(welcome, started, consent)
        assertTrue(app.server.state.healthConsent)
        // RESULT_OK is the consent screen's answer after a consent.
        assertEquals(Activity.RESULT_OK, shadowOf(consent).resultCode)
        // With the consent the welcome screen loads the plan again and lets the member in.
        app.started(welcome, NavigationActivity::class.java)
    }

    @Test
    fun aMemberWhoJoinedAfterTheConsentCameInGetsTheNewMembersDecline(): Unit = AppDriver().use { app ->
        app.server.state.healthConsent = false
        // healthConsentExistingUser false selects the new-members branch, whose step-two strings
        // (new_users) differ from the existing members' ones used above.
        app.server.state.healthConsentExistingUser = false
        val welcome = app.welcome()
        app.signIn(welcome)
        val consent = app.launch(HealthConsentActivity::class.java, app.started(welcome, HealthConsentActivity::class.java))
        val res = app.app.resources
        val decline = res.getString(R.string.action_health_data_consent_step1_decline)
        app.waitUntil("the consent template") { decline in app.texts(consent) }
        app.click(consent, decline)
        val reallyDecline = res.getString(R.string.action_health_data_consent_new_users_step2_really_decline)
        app.waitUntil("the new member's second step") { reallyDecline in app.texts(consent) }
        assertTrue(res.getString(R.string.health_data_consent_new_users_step2_title) in app.texts(consent))
        // The note on data kept so far is for members who joined before.
        assertEquals(View.GONE, consent.findViewById<View>(R.id.description2).visibility)
    }

    @Test
    fun theProductImprovementConsentAskedAtSignInIsAcceptedAtTheClub(): Unit = AppDriver().use { app ->
        app.server.state.productConsent = "TEMP_CONSENTED"
        app.server.state.productConsentShouldAsk = true
        val welcome = app.welcome()
        app.signIn(welcome)
        val started = app.started(welcome, HDCForProductImprovementActivity::class.java)
        val hdc = app.launch(HDCForProductImprovementActivity::class.java, started)
        // The buttons show once the member has read to the end.
        app.readToTheEnd(hdc)
        val approve = app.app.getString(R.string.product_improvement_consent_button_title_approve)
        app.waitUntil("the approve button") { approve in app.laidOutTexts(hdc) }
        // The body text is matched literally; it is checked in texts, so it needs to exist in the
        // view tree but not be laid out.
        assertTrue("Vi bruker anonymiserte data til å forbedre tjenesten." in app.texts(hdc))
        app.click(hdc, approve)
        app.handBack(welcome, started, hdc)
        // Both server fields change on approval: the status string and the flag that made the app
        // ask.
        assertEquals("CONSENTED", app.server.state.productConsent)
        assertFalse(app.server.state.productConsentShouldAsk)
        app.started(welcome, NavigationActivity::class.java)
    }

    @Test
    fun goingBackFromTheProductImprovementConsentAtSignInLeavesTheApp(): Unit = AppDriver().use { app ->
        app.server.state.productConsent = "TEMP_CONSENTED"
        app.server.state.productConsentShouldAsk = true
        val welcome = app.welcome()
        app.signIn(welcome)
        val started = app.started(welcome, HDCForProductImprovementActivity::class.java)
        val hdc = app.launch(HDCForProductImprovementActivity::class.java, started)
        // Back pressed on the consent at sign-in, without approving or declining.
        @Suppress("DEPRECATION") hdc.onBackPressed()
        app.handBack(welcome, started, hdc)
        // Going back leaves the app: the welcome screen finishes instead of opening the logbook.
        assertTrue(welcome.isFinishing)
        // Nothing was sent, so the server will ask again next time.
        assertTrue(app.server.state.productConsentShouldAsk)
    }

    @Test
    fun theProductImprovementConsentAskedOnReturningToTheAppIsDeclinedAtTheClub(): Unit = AppDriver().use { app ->
        val welcome = app.welcome()
        app.signIn(welcome)
        val intent = app.started(welcome, NavigationActivity::class.java)
        // The club asks again by the time the logbook shows: each screen checks at most once an hour.
        app.server.state.productConsentShouldAsk = true
        val navigation = app.launch(NavigationActivity::class.java, intent)
        val hdc = app.launch(HDCForProductImprovementActivity::class.java, app.started(navigation, HDCForProductImprovementActivity::class.java))
        app.readToTheEnd(hdc)
        val decline = app.app.getString(R.string.product_improvement_consent_button_title_decline)
        app.waitUntil("the decline button") { decline in app.laidOutTexts(hdc) }
        app.click(hdc, decline)
        app.waitUntil("the consent screen to close") { hdc.isFinishing }
        assertEquals("DECLINED", app.server.state.productConsent)
        // The default of true makes a missing extra fail the check; a decline must send false.
        assertEquals(false, shadowOf(hdc).resultIntent.getBooleanExtra("com.oblera.ship_health_data_consent_tracking", true))
    }

    @Test
    fun theProductImprovementStatusIsCheckedAtMostOnceAnHour(): Unit = AppDriver().use { app ->
        val welcome = app.welcome()
        app.signIn(welcome)
        val navigation = app.launch(NavigationActivity::class.java, app.started(welcome, NavigationActivity::class.java))
        val prefs = GlobalContext.get().get<SharedPreferences>()
        // This key holds the time of the last status check, in milliseconds.
        val lastChecked = "ship.PRODUCT_IMPROVEMENT_HDC_LAST_CHECKED"
        // A non-zero time means the logbook's own check has run, so the next call falls within the
        // hour.
        app.waitUntil("the logbook's check") { prefs.getLong(lastChecked, 0) > 0 }
        app.server.state.productConsentShouldAsk = true

        // Resumed within the hour: no new check, so nothing is asked.
        navigation.checkProductImprovementHDC()
        shadowOf(Looper.getMainLooper()).idle()
        // Drains every intent the navigation screen started; the assertion message lists their
        // class names.
        val startedNow = generateSequence { shadowOf(navigation).nextStartedActivity }.map { it.component?.className }.toList()
        assertFalse(startedNow.toString(), HDCForProductImprovementActivity::class.java.name in startedNow)

        // An hour later the club is asked again, and its answer opens the consent.
        prefs.edit().putLong(lastChecked, Date.now().minusHours(1).milliseconds - 1).commit()
        navigation.checkProductImprovementHDC()
        // started() looks for HDCForProductImprovementActivity among the screens started, here
        // after the server answered shouldAsk.
        app.started(navigation, HDCForProductImprovementActivity::class.java)
    }
}
