package se.ixdazo.viktklubb

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.oblera.account.webflows.client.Client
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import se.ixdazo.viktklubb.features.appupdate.AppUpDateActivity
import se.ixdazo.viktklubb.features.deeplink.DeepLinkInterceptorActivity
import se.ixdazo.viktklubb.features.initialization.WelcomeActivity
import se.ixdazo.viktklubb.features.navigation.NavigationActivity
import se.ixdazo.viktklubb.features.settings.SettingsActivity
import se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanActivity

/** The program's start through App, WelcomeActivity and the sign-in stand-in, against the club server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesAvailable::class], instrumentedPackages = ["com.google.android.gms.common.GoogleApiAvailability"])
class StartPathTest {

    @Test
    fun signingInOpensNavigationWithItsFourTabs(): Unit = AppDriver().use { app ->
        val welcome = app.welcome()
        app.signIn(welcome)
        val navigation = app.launch(NavigationActivity::class.java, app.started(welcome, NavigationActivity::class.java))
        val tabs = listOf(R.string.tab_logbook, R.string.tab_food, R.string.tab_profile, R.string.tab_more).map { app.app.getString(it) }
        assertTrue(app.texts(navigation).containsAll(tabs))
        assertTrue(welcome.isFinishing)
    }

    @Test
    fun userWithoutWeightPlanIsSentToStartOne(): Unit = AppDriver().use { app ->
        app.server.state.weightPlan = null
        val welcome = app.welcome()
        app.signIn(welcome)
        app.started(welcome, StartWeightPlanActivity::class.java)
    }

    @Test
    fun rejectedSessionLogsOutToWelcome(): Unit = AppDriver().use { app ->
        app.server.state.acceptedToken = "another session"
        val welcome = app.welcome()
        app.signIn(welcome)
        val logInAgain = app.app.getString(R.string.button_title_log_in_again)
        app.waitUntil("the 401 error") { logInAgain in app.texts(welcome) }
        app.click(welcome, logInAgain)
        // Logged out: the session is gone and the app is told to restart at the welcome screen. (Robolectric hands
        // the broadcast's receiver the shared ContextImpl rather than the activity, so the restart itself can't run.)
        app.waitUntil("the logout") { shadowOf(app.app).broadcastIntents.any { it.action == "no.oblera.vektklubb.logged_out" } }
        assertNull(GlobalContext.get().get<Client>().currentUser())
    }

    @Test
    fun unpaidMemberSeesTheSubscriptionScreenAndIsLoggedOutToWelcome(): Unit = AppDriver(paidMember = false).use { app ->
        val welcome = app.welcome()
        app.signIn(welcome)
        app.waitUntil("the subscription screen") { app.app.getString(R.string.error_title_403_subscription_required) in app.texts(welcome) }
        app.click(welcome, app.app.getString(R.string.button_title_error_403_logout_android))
        app.welcome(app.loggedOut(welcome))
    }

    @Test
    @Config(shadows = [PlayOffersAnUpdate::class], instrumentedPackages = ["com.google.android.play.core.appupdate.AppUpdateManagerFactory"])
    fun updatePromptBeforeSignInIsSkippedToSignIn(): Unit = AppDriver().use { app ->
        val welcome = app.launch(WelcomeActivity::class.java)
        val request = app.started(welcome, AppUpDateActivity::class.java)
        val prompt = app.launch(AppUpDateActivity::class.java, request)
        val skip = app.app.getString(R.string.button_title_skip_update)
        app.waitUntil("the update prompt") { skip in app.texts(prompt) }
        app.click(prompt, skip)
        app.handBack(welcome, request, prompt)
        app.waitUntil("the Sign in button") { app.signInLabel in app.texts(welcome) }
    }

    @Test
    fun deepLinkOpensItsScreen(): Unit = AppDriver().use { app ->
        val welcome = app.welcome()
        app.signIn(welcome)
        app.started(welcome, NavigationActivity::class.java)
        val link = Uri.parse("${app.app.getString(R.string.deep_link_uri_scheme)}://${app.app.getString(R.string.deep_link_uri_host)}/settings")
        val interceptor = app.launch(DeepLinkInterceptorActivity::class.java, Intent(Intent.ACTION_VIEW, link))
        assertEquals(SettingsActivity::class.java.name, app.started(interceptor, SettingsActivity::class.java).component?.className)
    }
}

/**
 * Waits for the app's logout broadcast and hands it to the receiver registered on the welcome [screen] with the screen
 * itself, as Android does (Robolectric hands it the screen's base context, which it ignores); returns the intent of the
 * welcome screen the app restarts at, which replaces [screen] (a CLEAR_TOP start of its standard launch mode).
 */
internal fun AppDriver.loggedOut(screen: WelcomeActivity): Intent {
    val loggedOut = "no.oblera.vektklubb.logged_out"
    waitUntil("the logout") { shadowOf(app).broadcastIntents.any { it.action == loggedOut } }
    shadowOf(app).registeredReceivers.first { it.intentFilter.hasAction(loggedOut) }.broadcastReceiver.onReceive(screen, Intent(loggedOut))
    // The new welcome screen replaces [screen], which stops: its sign-in observer lets go of the ended session.
    return started(screen, WelcomeActivity::class.java).also { (screen.lifecycle as LifecycleRegistry).handleLifecycleEvent(Lifecycle.Event.ON_STOP) }
}

/** Play offers an optional update: Play Core's own fake update manager, with an update of priority 1. */
@Implements(AppUpdateManagerFactory::class)
class PlayOffersAnUpdate {
    companion object {
        @JvmStatic
        @Implementation
        fun create(context: Context): AppUpdateManager = FakeAppUpdateManager(context).apply {
            setUpdateAvailable(2)
            setUpdatePriority(1)
        }
    }
}
