/*
 * Runs two error screens as the app shows them. In the first, the server rejects the session at
 * sign-in, and the log-in-again action must lead through logout to a fresh, successful sign-in. In
 * the second, a composed ErrorView's report-issue button must start an email intent. The first
 * test sets the server's accepted token before signing in and clears it before the second attempt,
 * so only the first sign-in is refused. The second registers an email activity first, so the
 * SENDTO intent can resolve.
 */
package se.ixdazo.viktklubb.features.error

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import se.ixdazo.viktklubb.AppDriver
import se.ixdazo.viktklubb.PlayServicesAvailable
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.ErrorView
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.errors.LocalizedException
import se.ixdazo.viktklubb.core.variants.BuildVariants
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
        // Plain texts are checked here, not laid-out ones.
        app.waitUntil("the 401 error") { logInAgain in app.texts(welcome) }
        app.click(welcome, logInAgain)
        app.loggedOut(welcome)
        // The token is cleared before the restart, so the second sign-in is accepted and reaches
        // navigation.
        app.server.state.acceptedToken = null
        val again = app.restartedWelcome(welcome)
        app.signIn(again)
        app.started(again, NavigationActivity::class.java)
    }

    @Test
    fun reportIssueOnAnErrorViewComposesTheIssueEmail(): Unit = AppDriver().use { app ->
        // The device has an email app.
        val mail = ComponentName("mail.example", "mail.example.Compose")
        shadowOf(app.app.packageManager).apply {
            addActivityIfNotPresent(mail)
            // The filter matches ACTION_SENDTO with the mailto scheme and the default category,
            // which an implicit start needs in order to resolve.
            addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })
        }
        val screen = app.launch(ComponentActivity::class.java)
        // showReportIssueButton is true, so the report-issue button is part of the view.
        val error = LocalizedException("Error", "Temporarily unavailable.", IllegalStateException(), 500, showReportIssueButton = true, actionTitle = "Try again")
        screen.setContent { ShipTheme { ErrorView(screen, error, actionTitle = null, onActionClick = {}) } }
        // The button shows its title in capitals.
        app.click(screen, app.app.getString(R.string.button_title_report_issue).uppercase())
        // nextStartedActivity gives the intent the button started, or null, hence the safe calls.
        val email = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, email?.action)
        // The only recipient must be the build variant's feedback address.
        assertEquals(listOf(BuildVariants.feedbackEmail), email?.getStringArrayExtra(Intent.EXTRA_EMAIL)?.toList())
    }
}
