/*
 * Drives the app from sign-in to the gratification screen: a pending FIRST_KG_LOST gratification
 * is put in the server state before the member signs in, and the test follows the started
 * activities from welcome through NavigationActivity to GratificationActivity. It then checks the
 * popup's title, that the server's pending list was emptied by the fetch, and that the dialog's
 * button finishes the screen.
 */
package se.ixdazo.viktklubb.features.gratification

import java.time.LocalDate
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.ixdazo.viktklubb.AppDriver
import se.ixdazo.viktklubb.PlayServicesAvailable
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.features.navigation.NavigationActivity

/** Gratifications the club server reports, shown by the running app. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesAvailable::class], instrumentedPackages = ["com.google.android.gms.common.GoogleApiAvailability"])
class GratificationJobsTest {

    @Test
    fun pendingGratificationIsShownOnceAndClosesWithItsButton(): Unit = AppDriver().use { app ->
        val state = app.server.state
        state.pendingGratifications += state.gratification("FIRST_KG_LOST", LocalDate.now())
        val welcome = app.welcome()
        app.signIn(welcome)
        val home = app.launch(NavigationActivity::class.java, app.started(welcome, NavigationActivity::class.java))

        // The logbook's first load fetches the pending gratifications; the server marks them seen.
        val screen = app.launch(GratificationActivity::class.java, app.started(home, GratificationActivity::class.java))
        val title = app.app.getString(R.string.label_gratification_first_kg_lost_title)
        app.waitUntil("the first-kg-lost popup") { title in app.dialogTexts() }
        // The fetch emptied the pending list, so a later load finds nothing to show; this is what
        // "shown once" rests on.
        assertTrue(state.pendingGratifications.isEmpty())

        app.clickInDialog(app.app.getString(R.string.button_title_gratification_first_kg_lost))
        app.waitUntil("the gratification screen closing") { screen.isFinishing }
    }
}
