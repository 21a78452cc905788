package se.ixdazo.viktklubb.features.error

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.ixdazo.viktklubb.AppDriver
import se.ixdazo.viktklubb.PlayServicesAvailable
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.features.navigation.NavigationActivity

/** The error screens' actions as the app shows them, against the club server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesAvailable::class], instrumentedPackages = ["com.google.android.gms.common.GoogleApiAvailability"])
class ErrorScreensTest {

    @Test
    fun logInAgainOnARejectedSessionSignsInAgain(): Unit = AppDriver().use { app ->
        app.server.state.acceptedToken = "another session"
        val welcome = app.welcome()
        app.signIn(welcome)
        val logInAgain = app.app.getString(R.string.button_title_log_in_again)
        app.waitUntil("the 401 error") { logInAgain in app.texts(welcome) }
        app.click(welcome, logInAgain)
        app.loggedOut(welcome)
        app.server.state.acceptedToken = null
        val again = app.restartedWelcome(welcome)
        app.signIn(again)
        app.started(again, NavigationActivity::class.java)
    }
}
