/*
 * Drives the app's start through AppDriver, which each test opens with use so that it is closed
 * even when an assertion fails. A test opens WelcomeActivity, signs in or taps a button, then
 * checks which activity the current one started, launches it and reads its visible texts. What the
 * server answers is set before the welcome screen opens, through app.server.state or the
 * paidMember flag. PlayOffersAnUpdate takes the place of AppUpdateManagerFactory only in the test
 * whose Config names it, so only that test meets an update prompt.
 */
package se.ixdazo.viktklubb

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import se.ixdazo.viktklubb.features.appupdate.AppUpDateActivity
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
        // started checks that welcome asked for NavigationActivity and hands back that request,
        // which launch turns into a running activity, so sign in, started and launch must come in
        // this order.
        val navigation = app.launch(NavigationActivity::class.java, app.started(welcome, NavigationActivity::class.java))
        val tabs = listOf(R.string.tab_logbook, R.string.tab_food, R.string.tab_profile, R.string.tab_more).map { app.app.getString(it) }
        assertTrue(app.texts(navigation).containsAll(tabs))
        // Once navigation is open, welcome is expected to be finishing.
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
    fun unpaidMemberSeesTheSubscriptionScreenAndIsLoggedOutToWelcome(): Unit = AppDriver(paidMember = false).use { app ->
        val welcome = app.welcome()
        app.signIn(welcome)
        // The server's answer arrives after signIn returns, so waitUntil keeps reading the welcome
        // screen's texts until the subscription title shows up.
        app.waitUntil("the subscription screen") { app.app.getString(R.string.error_title_403_subscription_required) in app.texts(welcome) }
        app.click(welcome, app.app.getString(R.string.button_title_error_403_logout_android))
        // loggedOut checks the signed-out state, and restartedWelcome expects a fresh welcome
        // screen to have been started.
        app.loggedOut(welcome)
        app.restartedWelcome(welcome)
    }

    @Test
    @Config(shadows = [PlayOffersAnUpdate::class], instrumentedPackages = ["com.google.android.play.core.appupdate.AppUpdateManagerFactory"])
    fun updatePromptBeforeSignInIsSkippedToSignIn(): Unit = AppDriver().use { app ->
        val welcome = app.launch(WelcomeActivity::class.java)
        // The prompt is started for a result; handBack delivers the prompt's result to welcome for
        // this request, after which welcome shows its Sign in button.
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
        app.signedIn()
        app.openLink("settings", SettingsActivity::class.java)
    }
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
