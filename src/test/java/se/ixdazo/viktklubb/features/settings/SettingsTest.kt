/*
 * Opens the settings screen from the signed-in home and checks its actions: the API switch, the
 * privacy choices, logout, my page and the privacy policy. settings() starts SettingsActivity from
 * a navigation activity and waits for the account name, so every test starts from a loaded
 * account. The logout test follows the restart intent back to the navigation activity and on to
 * the welcome screen.
 */
package se.ixdazo.viktklubb.features.settings

import android.content.ComponentName
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import androidx.appcompat.app.AlertDialog
import androidx.test.platform.app.InstrumentationRegistry
import android.preference.PreferenceManager
import android.webkit.WebView
import com.oblera.account.webflows.client.Client
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import se.ixdazo.viktklubb.AppDriver
import se.ixdazo.viktklubb.PlayServicesAvailable
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.constants.InternalApiUrl
import se.ixdazo.viktklubb.features.initialization.WelcomeActivity
import se.ixdazo.viktklubb.features.navigation.NavigationActivity
import se.ixdazo.viktklubb.features.settings.mypage.MyPageActivity
import se.ixdazo.viktklubb.features.tcf.ConsentManagerActivity
import se.ixdazo.viktklubb.features.webview.WebViewActivity

/** Settings as the signed-in app opens it, against the club server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesAvailable::class], instrumentedPackages = ["com.google.android.gms.common.GoogleApiAvailability"])
class SettingsTest {

    /**
     * The navigation activity is a parameter, so the logout test can hand the restart intent to
     * the same instance it started settings from.
     */
    private fun AppDriver.settings(navigation: NavigationActivity = home()): SettingsActivity {
        SettingsActivity.start(navigation, EventOrigin.page("Test"))
        return launch(SettingsActivity::class.java, started(navigation, SettingsActivity::class.java)).also { settings ->
            waitUntil("the account name") { "Kari N." in texts(settings) }
        }
    }

    @Test
    fun showsTheAccountAndSwitchesTheApiToTest(): Unit = AppDriver().use { app ->
        val settings = app.settings()
        app.click(settings, "Switch API to test")
        val prefs = PreferenceManager.getDefaultSharedPreferences(app.app)
        // The switch is read back from the default shared preferences under this key, which gives
        // false while the key is missing.
        app.waitUntil("the stored switch") { prefs.getBoolean("com.oblera.ship_switched_to_test", false) }
        // Once the stored flag is set, the API URL holder must report the test host as well.
        assertTrue(InternalApiUrl.isTest)
    }

    @Test
    fun privacySettingsCloseOnceTheUserHasChosen(): Unit = AppDriver().use { app ->
        val settings = app.settings()
        app.click(settings, app.app.getString(R.string.button_title_privacy_settings))
        val privacy = app.launch(ConsentManagerActivity::class.java, app.started(settings, ConsentManagerActivity::class.java))
        app.waitUntil("the privacy choices") { "Reject all" in app.texts(privacy) }
        app.click(privacy, "Reject all")
        // This build (prodNo) hands the choice to no tracker: the consent manager closes once the user has chosen.
        app.waitUntil("the privacy screen to close") { privacy.isFinishing }
    }

    @Test
    fun logOutEndsOnTheWelcomeScreen(): Unit = AppDriver().use { app ->
        val navigation = app.home()
        val settings = app.settings(navigation)
        // The logout label is matched upper-cased in the default locale, as shown on the button.
        app.click(settings, app.app.getString(R.string.button_title_logout).uppercase(Locale.getDefault()))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // After confirming in the alert, loggedOut is awaited before the account client is asked
        // for its user.
        app.loggedOut(settings)
        // The Client comes from the Koin container, so this checks the app's own instance has no
        // current user.
        assertNull(GlobalContext.get().get<Client>().currentUser())
        val restart = app.started(settings, NavigationActivity::class.java)
        // As Android does with CLEAR_TOP: the NavigationActivity below gets the intent if its launch mode takes new
        // intents; a standard one is created anew.
        val mode = app.app.packageManager.getActivityInfo(ComponentName(app.app, NavigationActivity::class.java), 0).launchMode
        val home = if (mode == ActivityInfo.LAUNCH_MULTIPLE) app.launch(NavigationActivity::class.java, restart)
            else navigation.also { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, restart) }
        // The home activity, new or reused, must go on to start the welcome screen.
        app.started(home, WelcomeActivity::class.java)
    }

    @Test
    fun myPageOpensTheAccountsWebSessionOnTheClubsHost(): Unit = AppDriver().use { app ->
        val settings = app.settings()
        app.click(settings, app.app.getString(R.string.screen_title_my_page))
        val myPage = app.launch(MyPageActivity::class.java, app.started(settings, MyPageActivity::class.java))
        // The shadow records the URL the web view was asked to load.
        val url = shadowOf(myPage.findViewById<WebView>(R.id.webViewAtMyPageActivity)).lastLoadedUrl
        // The URL is passed as the message, so a failure shows what was loaded; only its start is
        // fixed, since the client_id value follows.
        assertTrue(url, url.startsWith("${app.server.url}account/websession?client_id="))
    }

    @Test
    fun privacyPolicyOpensInTheWebView(): Unit = AppDriver().use { app ->
        val settings = app.settings()
        val title = app.app.getString(R.string.button_title_privacy_policy)
        app.click(settings, title)
        val page = app.launch(WebViewActivity::class.java, app.started(settings, WebViewActivity::class.java))
        // The web view screen shows the button's title as its own.
        assertTrue(title in app.texts(page))
        // The page the code names; Robolectric's web view only records it (nothing is fetched).
        assertEquals("https://www.club-site.example/personvern", shadowOf(page.findViewById<WebView>(R.id.webViewAtWebViewActivity)).lastLoadedUrl)
    }
}
