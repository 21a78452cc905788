package se.ixdazo.viktklubb

import android.content.Intent
import android.net.Uri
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
import se.ixdazo.viktklubb.features.deeplink.DeepLinkInterceptorActivity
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
    fun deepLinkOpensItsScreen(): Unit = AppDriver().use { app ->
        val welcome = app.welcome()
        app.signIn(welcome)
        app.started(welcome, NavigationActivity::class.java)
        val link = Uri.parse("${app.app.getString(R.string.deep_link_uri_scheme)}://${app.app.getString(R.string.deep_link_uri_host)}/settings")
        val interceptor = app.launch(DeepLinkInterceptorActivity::class.java, Intent(Intent.ACTION_VIEW, link))
        assertEquals(SettingsActivity::class.java.name, app.started(interceptor, SettingsActivity::class.java).component?.className)
    }
}
