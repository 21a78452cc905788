/*
 * Drives each screen until its content has loaded, then taps the back arrow on its toolbar. The
 * first four tests share one path through AppDriver. A start helper on the home or settings screen
 * fires an intent, and started() takes that request off the calling activity. launch() then builds
 * the target screen from it, and waitUntil polls for shown text before clickBack acts on the
 * toolbar with the given id. The last test leaves the driver out: it runs in a plain Application,
 * hosts a settings fragment in a bare AppCompatActivity and checks the arrow by hand.
 */
package se.ixdazo.viktklubb.core.view

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.oblera.pulse.unicorn.android.ui.FragmentUnicornSettings
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import se.ixdazo.viktklubb.AppDriver
import se.ixdazo.viktklubb.PlayServicesAvailable
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.backArrow
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.features.googlefit.ExternalTrainingSessionActivity
import se.ixdazo.viktklubb.features.logbookday.activity.ActivitySummaryActivity
import se.ixdazo.viktklubb.features.settings.SettingsActivity
import se.ixdazo.viktklubb.features.shoppinglist.ShoppingListActivity
import se.ixdazo.viktklubb.features.webview.WebViewActivity
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.ExternalTrainingSession

/** The screens whose toolbar the code gives a back listener: their back arrow is there and a tap on it closes the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesAvailable::class], instrumentedPackages = ["com.google.android.gms.common.GoogleApiAvailability"])
class BackArrowJobsTest {

    @Test
    fun webPage(): Unit = AppDriver().use { app ->
        val home = app.home()
        // The helper only makes the home screen ask for settings; the screen itself exists once
        // launch() builds it from that request.
        SettingsActivity.start(home, EventOrigin.page("Test"))
        val settings = app.launch(SettingsActivity::class.java, app.started(home, SettingsActivity::class.java))
        // Waiting for the account data before the tap means the privacy policy row is tapped on a
        // loaded screen, not an empty one.
        app.waitUntil("the account name") { "Kari N." in app.texts(settings) }
        app.click(settings, app.app.getString(R.string.button_title_privacy_policy))
        val page = app.launch(WebViewActivity::class.java, app.started(settings, WebViewActivity::class.java))
        app.clickBack(page, R.id.toolbarAtWebViewActivity)
    }

    @Test
    fun externalTrainingSession(): Unit = AppDriver().use { app ->
        val home = app.home()
        val now = Date.now()
        // The two dates span 45 minutes: the first is 45 * 60 000 = 2 700 000 ms before now, the
        // second is now.
        val walk = ExternalTrainingSession(1, "Evening walk", 150f, false, "google-fit", 301, "fit-walk-1",
            Date(now.milliseconds - 45 * 60_000), now, type = "walking", source = "com.google.android.apps.fitness")
        ExternalTrainingSessionActivity.start(home, walk, now)
        val session = app.launch(ExternalTrainingSessionActivity::class.java, app.started(home, ExternalTrainingSessionActivity::class.java))
        app.waitUntil("the walk") { "Evening walk" in app.texts(session) }
        // clickBack looks the toolbar up by the id this screen's layout uses, which carries the
        // recipe logging screen's name.
        app.clickBack(session, R.id.toolbarAtLogRecipeActivity)
    }

    @Test
    fun activitySummary(): Unit = AppDriver().use { app ->
        val home = app.home()
        // The summary opens on the day before today, and the wait below expects an activity entry
        // shown for that day.
        ActivitySummaryActivity.start(home, Date.now().minusDays(1))
        val summary = app.launch(ActivitySummaryActivity::class.java, app.started(home, ActivitySummaryActivity::class.java))
        app.waitUntil("yesterday's walk") { app.texts(summary).any { "Gå tur" in it } }
        app.clickBack(summary, R.id.toolbarAtActivitySummaryActivity)
    }

    @Test
    fun shoppingList(): Unit = AppDriver().use { app ->
        val home = app.home()
        ShoppingListActivity.start(home, EventOrigin.button("Test"))
        val list = app.launch(ShoppingListActivity::class.java, app.started(home, ShoppingListActivity::class.java))
        // The empty-list label is what shows the list has finished loading for a user without
        // items.
        app.waitUntil("the empty list") { app.app.getString(R.string.label_shopping_list_empty) in app.texts(list) }
        app.clickBack(list, R.id.toolbarAtShoppingListActivity)
    }

    @Test
    @Config(application = Application::class)
    fun trackerDebugSettings() {
        // setup() takes the activity through create, start and resume, so it can host a fragment
        // at once.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its toolbar exists before the lookup
        // below.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, FragmentUnicornSettings()).commitNow()
        // Runs whatever the fragment posted to the main looper, so its view is fully set up before
        // it is searched.
        ShadowLooper.idleMainLooper()
        // A null result fails the assertion below with a message instead of a NullPointerException
        // on the click.
        val back = backArrow(activity.findViewById(com.oblera.pulse.unicorn.R.id.fragment_unicorn_settings_toolbar))
        assertTrue("no back arrow on the toolbar", back != null)
        back!!.performClick()
        // Anything the click posted runs here, before isFinishing is read.
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
    }
}
