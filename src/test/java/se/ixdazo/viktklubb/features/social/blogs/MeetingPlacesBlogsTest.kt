package se.ixdazo.viktklubb.features.social.blogs

import android.content.Intent
import android.view.View
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
import se.ixdazo.viktklubb.features.social.blogs.feed.MeetingPlacesBlogsFeedActivity
import se.ixdazo.viktklubb.features.social.blogs.post.MeetingPlacesBlogPostActivity

/**
 * The meeting place's blog feed and a post: web pages, loaded once the signed-in session's cookies come from the club
 * server stand-in. Robolectric's WebView loads no page, so the test reports the page's finish and a tap on a post link
 * to the screen's web view client, as a browser engine would.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesAvailable::class], instrumentedPackages = ["com.google.android.gms.common.GoogleApiAvailability"])
class MeetingPlacesBlogsTest {

    /** The signed-in app's feed, up to its page; no screen starts the feed: its manifest entry is its only way in. */
    private fun AppDriver.feed(): MeetingPlacesBlogsFeedActivity {
        val welcome = welcome()
        signIn(welcome)
        launch(NavigationActivity::class.java, started(welcome, NavigationActivity::class.java))
        return launch(MeetingPlacesBlogsFeedActivity::class.java).also { feed ->
            val page = feed.findViewById<WebView>(R.id.webViewAtMeetingPlacesBlogsFeedActivity)
            waitUntil("the feed's page") { shadowOf(page).lastLoadedUrl == BuildVariants.meetingPlacesWebAppUrl }
        }
    }

    @Test
    fun theFeedLoadsAndAPostOpensFromIt(): Unit = AppDriver().use { app ->
        val feed = app.feed()
        val feedPage = feed.findViewById<WebView>(R.id.webViewAtMeetingPlacesBlogsFeedActivity)
        val client = shadowOf(feedPage).webViewClient
        client.onPageFinished(feedPage, "${BuildVariants.meetingPlacesWebAppUrl}/blog/news/list/recent")
        app.waitUntil("the feed shown") { feedPage.visibility == View.VISIBLE }

        val postUrl = "${BuildVariants.meetingPlacesWebAppUrl}/blog/news/entry/42"
        assertTrue(client.shouldOverrideUrlLoading(feedPage, postUrl))
        val post = app.launch(MeetingPlacesBlogPostActivity::class.java, app.started(feed, MeetingPlacesBlogPostActivity::class.java))
        val postPage = post.findViewById<WebView>(R.id.webViewAtMeetingPlacesBlogsFeedActivity)
        app.waitUntil("the post's page") { shadowOf(postPage).lastLoadedUrl == postUrl }
    }

    @Test
    fun theFeedsLinksAndErrorPages(): Unit = AppDriver().use { app ->
        val feed = app.feed()
        val page = feed.findViewById<WebView>(R.id.webViewAtMeetingPlacesBlogsFeedActivity)
        val client = shadowOf(page).webViewClient
        // Before the first page has finished, a post link stays in the feed; a link elsewhere goes to the browser.
        assertFalse(client.shouldOverrideUrlLoading(page, "${BuildVariants.meetingPlacesWebAppUrl}/blog/news/entry/42"))
        assertTrue(client.shouldOverrideUrlLoading(page, "https://elsewhere.example/side"))
        assertEquals(Intent.ACTION_VIEW, shadowOf(feed).nextStartedActivity.action)

        // One error page is let pass; the second in a row tells the user.
        val error = "${BuildVariants.apiUrl}v4/error/503"
        assertTrue(client.shouldOverrideUrlLoading(page, error))
        assertTrue(app.dialogTexts().isEmpty())
        assertTrue(client.shouldOverrideUrlLoading(page, error))
        assertTrue(feed.getString(R.string.error_message_service_unavailable) in app.dialogTexts())
    }
}
