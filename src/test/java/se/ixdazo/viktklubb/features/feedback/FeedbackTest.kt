package se.ixdazo.viktklubb.features.feedback

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import se.ixdazo.viktklubb.AppDriver
import se.ixdazo.viktklubb.PlayServicesAvailable
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.variants.BuildVariants
import se.ixdazo.viktklubb.features.navigation.NavigationActivity

/** The feedback form, a web page whose file field takes a picture the member picks. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesAvailable::class], instrumentedPackages = ["com.google.android.gms.common.GoogleApiAvailability"])
class FeedbackTest {

    @Test
    fun theFeedbackFormLoadsAndItsFileFieldGetsThePickedPicture(): Unit = AppDriver().use { app ->
        val welcome = app.welcome()
        app.signIn(welcome)
        val navigation = app.launch(NavigationActivity::class.java, app.started(welcome, NavigationActivity::class.java))
        // Nothing in the app's code starts the feedback screen (only the manifest names it): start it as the system would.
        val feedback = app.launch(FeedbackActivity::class.java, Intent(navigation, FeedbackActivity::class.java))
        val web = feedback.findViewById<WebView>(R.id.webViewAtWebViewActivity)
        assertEquals(BuildVariants.feedbackFormUrl, shadowOf(web).lastLoadedUrl)

        // The form's file field opens the document picker, whose pick goes back to the form.
        var picked: Array<Uri>? = null
        shadowOf(web).webChromeClient!!.onShowFileChooser(web, { picked = it }, null)
        val picker = shadowOf(feedback).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        val photo = File(app.app.cacheDir, "meal.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(feedback).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        assertEquals(listOf(Uri.fromFile(photo)), picked?.toList())
    }
}
