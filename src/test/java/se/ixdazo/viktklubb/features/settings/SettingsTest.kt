package se.ixdazo.viktklubb.features.settings

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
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
import se.ixdazo.viktklubb.core.constants.IntentActions
import se.ixdazo.viktklubb.core.constants.InternalApiUrl
import se.ixdazo.viktklubb.features.settings.mypage.MyPageActivity
import se.ixdazo.viktklubb.features.tcf.ConsentManagerActivity
import se.ixdazo.viktklubb.features.webview.WebViewActivity

/** Settings as the signed-in app opens it, against the club server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesAvailable::class], instrumentedPackages = ["com.google.android.gms.common.GoogleApiAvailability"])
class SettingsTest {

    private fun AppDriver.settings(): SettingsActivity {
        val navigation = home()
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
        app.waitUntil("the stored switch") { prefs.getBoolean("com.oblera.ship_switched_to_test", false) }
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
    fun logOutEndsTheSession(): Unit = AppDriver().use { app ->
        val settings = app.settings()
        app.click(settings, app.app.getString(R.string.button_title_logout).uppercase(Locale.getDefault()))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Logged out: the session is gone and the app is told to restart at the welcome screen. (Robolectric hands
        // the broadcast's receiver the shared ContextImpl rather than the activity, so the restart itself can't run.)
        app.waitUntil("the logout") { shadowOf(app.app).broadcastIntents.any { it.action == IntentActions.LOGGED_OUT_BROADCAST_ACTION } }
        assertNull(GlobalContext.get().get<Client>().currentUser())
    }

    @Test
    fun myPageOpensTheAccountsWebSessionOnTheClubsHost(): Unit = AppDriver().use { app ->
        val settings = app.settings()
        app.click(settings, app.app.getString(R.string.screen_title_my_page))
        val myPage = app.launch(MyPageActivity::class.java, app.started(settings, MyPageActivity::class.java))
        val url = shadowOf(myPage.findViewById<WebView>(R.id.webViewAtMyPageActivity)).lastLoadedUrl
        assertTrue(url, url.startsWith("${app.server.url}account/websession?client_id="))
    }

    @Test
    fun privacyPolicyOpensInTheWebView(): Unit = AppDriver().use { app ->
        val settings = app.settings()
        val title = app.app.getString(R.string.button_title_privacy_policy)
        app.click(settings, title)
        val page = app.launch(WebViewActivity::class.java, app.started(settings, WebViewActivity::class.java))
        assertTrue(title in app.texts(page))
        // The page the code names; Robolectric's web view only records it (nothing is fetched).
        assertEquals("https://www.club-site.example/personvern", shadowOf(page.findViewById<WebView>(R.id.webViewAtWebViewActivity)).lastLoadedUrl)
    }
}
