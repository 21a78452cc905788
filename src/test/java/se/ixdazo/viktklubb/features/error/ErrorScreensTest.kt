package se.ixdazo.viktklubb.features.error

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import se.ixdazo.viktklubb.AppDriver
import se.ixdazo.viktklubb.PlayServicesAvailable
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.constants.IntentActions
import se.ixdazo.viktklubb.features.initialization.WelcomeActivity
import se.ixdazo.viktklubb.features.navigation.NavigationActivity

/** The error screens' actions as the app shows them, against the club server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesAvailable::class], instrumentedPackages = ["com.google.android.gms.common.GoogleApiAvailability"])
class ErrorScreensTest {

    private fun SemanticsNode.clickables(): List<SemanticsNode> =
        listOfNotNull(takeIf { SemanticsActions.OnClick in config }) + children.flatMap { it.clickables() }

    private fun SemanticsNode.shows(text: String): Boolean =
        config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } || children.any { it.shows(text) }

    @Test
    fun logInAgainOnARejectedSessionSignsInAgain(): Unit = AppDriver().use { app ->
        app.server.state.acceptedToken = "another session"
        val welcome = app.welcome()
        app.signIn(welcome)
        val logInAgain = app.app.getString(R.string.button_title_log_in_again)
        app.waitUntil("the 401 error") { logInAgain in app.texts(welcome) }
        // A disabled Compose button keeps its click action in the semantics (which click invokes) but ignores taps.
        val button = app.semanticsRoots(welcome.window.decorView).flatMap { it.clickables() }.last { it.shows(logInAgain) }
        assertFalse(SemanticsProperties.Disabled in button.config)
        app.click(welcome, logInAgain)

        app.waitUntil("the logout") { shadowOf(app.app).broadcastIntents.any { it.action == IntentActions.LOGGED_OUT_BROADCAST_ACTION } }
        // Android hands the broadcast to the receiver the screen registered (Robolectric would hand it its base context).
        val loggedOut = shadowOf(app.app).broadcastIntents.last { it.action == IntentActions.LOGGED_OUT_BROADCAST_ACTION }
        shadowOf(app.app).registeredReceivers.first { it.intentFilter.hasAction(loggedOut.action) }.broadcastReceiver.onReceive(welcome, loggedOut)
        val restart = app.started(welcome, WelcomeActivity::class.java)
        // CLEAR_TOP finishes the welcome screen for the new one, which then no longer shares its sign-in state.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(welcome)
        val again = app.launch(WelcomeActivity::class.java, restart)
        app.server.state.acceptedToken = null
        app.waitUntil("the Sign in button") { app.signInLabel in app.texts(again) }
        app.signIn(again)
        app.started(again, NavigationActivity::class.java)
    }
}
