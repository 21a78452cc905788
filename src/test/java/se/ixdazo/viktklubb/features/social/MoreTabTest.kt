/*
 * Tests the MORE tab's article lists, the article screen's web view and the articles repository
 * against the driver's server. moreTab() opens the tab from home and waits for a known article
 * title. article() runs an article screen until its web view has loaded the article's path and its
 * toolbar holds two actions. Bookmark and read state is checked in app.server.state, which the
 * server changes as the app calls it and which a test can also seed before the app reads it.
 */
package se.ixdazo.viktklubb.features.social

import android.content.Intent
import android.webkit.WebView
import com.google.gson.JsonArray
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import androidx.appcompat.widget.Toolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import se.ixdazo.viktklubb.AppDriver
import se.ixdazo.viktklubb.PlayServicesAvailable
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.variants.BuildVariants
import se.ixdazo.viktklubb.features.articles.ArticlesRepository
import se.ixdazo.viktklubb.features.articles.ArticlesSectionActivity
import se.ixdazo.viktklubb.features.articles.BookmarkedArticlesActivity
import se.ixdazo.viktklubb.features.articles.FilteredArticlesActivity
import se.ixdazo.viktklubb.features.articles.article.ArticleActivity
import se.ixdazo.viktklubb.features.navigation.NavigationActivity
import se.ixdazo.viktklubb.model.ArticlesSection

/** The MORE tab's articles, sections and bookmarks, from the club server stand-in's seed. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesAvailable::class], instrumentedPackages = ["com.google.android.gms.common.GoogleApiAvailability"])
class MoreTabTest {

    private fun AppDriver.moreTab(): NavigationActivity {
        val navigation = home()
        // Inside this AppDriver extension, app is the driver's own property, so the tab label
        // comes from the app's resources.
        click(navigation, app.getString(R.string.tab_more))
        waitUntil("the MORE tab's articles") { "Slik lykkes du med frokosten" in laidOutTexts(navigation) }
        return navigation
    }

    @Test
    fun aSectionOpensItsOwnArticles(): Unit = AppDriver().use { app ->
        val navigation = app.moreTab()
        // The section button shows its name in capitals.
        app.click(navigation, "TRENING")
        val section = app.launch(FilteredArticlesActivity::class.java, app.started(navigation, FilteredArticlesActivity::class.java))
        app.waitUntil("the section's article") { "Kom i gang med trening" in app.laidOutTexts(section) }
        assertFalse("Slik lykkes du med frokosten" in app.texts(section))
    }

    @Test
    fun anArticlesSectionListsItsArticles(): Unit = AppDriver().use { app ->
        val navigation = app.moreTab()
        // The section screen is started directly with a section object, not from a click.
        ArticlesSectionActivity.start(navigation, ArticlesSection("trening", "Trening", name = "Trening"), EventOrigin.page("More"))
        val section = app.launch(ArticlesSectionActivity::class.java, app.started(navigation, ArticlesSectionActivity::class.java))
        app.waitUntil("the section's article") { "Kom i gang med trening" in app.texts(section) }
        assertFalse("Slik lykkes du med frokosten" in app.texts(section))
    }

    @Test
    fun theBookmarksButtonOpensTheBookmarkedArticles(): Unit = AppDriver().use { app ->
        val navigation = app.moreTab()
        // The bookmarks button is found by the text "1".
        app.click(navigation, "1")
        val bookmarks = app.launch(BookmarkedArticlesActivity::class.java, app.started(navigation, BookmarkedArticlesActivity::class.java))
        app.waitUntil("the bookmarked article") { "Kom i gang med trening" in app.laidOutTexts(bookmarks) }
        assertFalse("Slik lykkes du med frokosten" in app.texts(bookmarks))
    }

    /** Runs the article screen [from] starts, up to its page and toolbar actions. */
    private fun AppDriver.article(from: android.app.Activity, id: String): ArticleActivity =
        launch(ArticleActivity::class.java, started(from, ArticleActivity::class.java)).also { article ->
            val page = article.findViewById<WebView>(R.id.webViewAtArticleActivity)
            // == true keeps the wait going while no URL has been recorded yet.
            waitUntil("the article's page") { shadowOf(page).lastLoadedUrl?.contains("/artikkel/vektklubb/$id/") == true }
            // Two items in the toolbar menu mean the article's actions have been added.
            waitUntil("the toolbar's actions") { article.findViewById<Toolbar>(R.id.toolbarAtArticleActivity).menu.size() == 2 }
        }

    /**
     * performIdentifierAction with no flags runs the menu item's action as a tap would.
     */
    private fun ArticleActivity.toolbarAction(id: Int) =
        findViewById<Toolbar>(R.id.toolbarAtArticleActivity).menu.performIdentifierAction(id, 0)

    @Test
    fun anArticleOpensIsBookmarkedAndItsBookmarkRemoved(): Unit = AppDriver().use { app ->
        val navigation = app.moreTab()
        app.click(navigation, "Slik lykkes du med frokosten")
        val article = app.article(navigation, "a-1001")
        // The server's read-ids list gains the article once the screen has opened it.
        app.waitUntil("the article marked read") { "a-1001" in app.server.state.settings.getAsJsonArray("readArticlesIds").map { it.asString } }
        article.toolbarAction(R.id.action_bookmark_article)
        app.waitUntil("the bookmark kept") { "a-1001" in app.server.state.bookmarks }

        BookmarkedArticlesActivity.start(navigation, EventOrigin.page("More"))
        val bookmarks = app.launch(BookmarkedArticlesActivity::class.java, app.started(navigation, BookmarkedArticlesActivity::class.java))
        app.waitUntil("the bookmarked article") { "Slik lykkes du med frokosten" in app.laidOutTexts(bookmarks) }
        app.click(bookmarks, "Slik lykkes du med frokosten")
        // The reopened article must offer the remove action, since it is now bookmarked.
        app.article(bookmarks, "a-1001").toolbarAction(R.id.action_remove_bookmark_from_article)
        app.waitUntil("the bookmark removed") { "a-1001" !in app.server.state.bookmarks }

        BookmarkedArticlesActivity.start(navigation, EventOrigin.page("More"))
        val again = app.launch(BookmarkedArticlesActivity::class.java, app.started(navigation, BookmarkedArticlesActivity::class.java))
        // Only the other bookmarked article is left.
        app.waitUntil("the bookmarks left") { "Kom i gang med trening" in app.laidOutTexts(again) }
        assertFalse("Slik lykkes du med frokosten" in app.texts(again))
    }

    @Test
    fun anArticlesLinksOpenTheirScreensOnlyOnceItsPageHasLoaded(): Unit = AppDriver().use { app ->
        val navigation = app.moreTab()
        app.click(navigation, "Slik lykkes du med frokosten")
        val article = app.article(navigation, "a-1001")
        val page = article.findViewById<WebView>(R.id.webViewAtArticleActivity)
        val client = shadowOf(page).webViewClient
        // nextStartedActivity takes each started intent off Robolectric's queue, so successive
        // calls return successive intents.
        fun next(): Intent {
            var next: Intent? = null
            app.waitUntil("a screen the link starts") { shadowOf(article).nextStartedActivity.also { next = it } != null }
            return next!!
        }
        val other = "${BuildVariants.webApiUrl}/artikkel/vektklubb/a-1002/proteinrike-middager"
        // While the page loads, its redirects stay in the page.
        assertFalse(client.shouldOverrideUrlLoading(page, other))
        // onPageFinished is called by hand, with the loaded URL, to mark the page as loaded.
        client.onPageFinished(page, shadowOf(page).lastLoadedUrl)

        // Once loaded, an article link is taken over and opens the article screen with the link in
        // its extra.
        assertTrue(client.shouldOverrideUrlLoading(page, other))
        assertEquals(other, next().getStringExtra("com.oblera.ship_ARTICLE_URL"))
        // mailto and tel links start SENDTO and DIAL intents, while a link to another host returns
        // false and stays in the page.
        assertTrue(client.shouldOverrideUrlLoading(page, "mailto:klubb@example.org"))
        assertEquals(Intent.ACTION_SENDTO, next().action)
        assertTrue(client.shouldOverrideUrlLoading(page, "tel:12345678"))
        assertEquals(Intent.ACTION_DIAL, next().action)
        assertFalse(client.shouldOverrideUrlLoading(page, "https://elsewhere.example/side"))
    }

    @OptIn(DelicateCoroutinesApi::class)
    @Test
    fun articlesReadAlreadyComeLastAndAnArticlesIdIsReadFromItsUrl(): Unit = AppDriver().use { app ->
        app.moreTab()
        // The read ids are seeded on the server before the repository fetches the latest articles.
        app.server.state.settings.add("readArticlesIds", JsonArray().apply { add("a-1001"); add("a-1002") })
        val repository = GlobalContext.get().get<ArticlesRepository>()
        // The fetch runs on the IO dispatcher, while waitUntil keeps the test thread free; await
        // is called only after completion, so runBlocking does not wait.
        val latest = GlobalScope.async(Dispatchers.IO) { repository.getLatestArticles() }
        app.waitUntil("the latest articles") { latest.isCompleted }

        val articles = runBlocking { latest.await() }
        // The three unread articles keep their order ahead of the two read ones, which move to the
        // end in their seeded order.
        assertEquals(listOf("a-1003", "a-1004", "a-1005", "a-1001", "a-1002"), articles.map { repository.getArticleId(it.articleUrl) })
        // Positions are renumbered 0 to 4 after the reordering.
        assertEquals(listOf(0, 1, 2, 3, 4), articles.map { it.position })
        // An article URL built for a bookmark gives back its id.
        assertEquals("a-1004", repository.getArticleId(repository.getArticleUrl("a-1004", "bookmark")))
        // A URL without the app's article path gives null.
        assertNull(repository.getArticleId("https://www.no-app.example/artikkel"))
    }

    @Test
    fun anArticlesPhoneAndMailLinksOnADeviceWithoutDialerOrMailAppLeaveTheArticleOpen(): Unit = AppDriver().use { app ->
        val navigation = app.moreTab()
        app.click(navigation, "Slik lykkes du med frokosten")
        val article = app.article(navigation, "a-1001")
        val page = article.findViewById<WebView>(R.id.webViewAtArticleActivity)
        val client = shadowOf(page).webViewClient
        // The page is marked loaded first, so the links are handled rather than kept in the page.
        client.onPageFinished(page, shadowOf(page).lastLoadedUrl)
        // Like a tablet, the device has no app for tel: or mailto: links.
        shadowOf(app.app).checkActivities(true)
        // The links are still taken over even though no app can take them.
        assertTrue(client.shouldOverrideUrlLoading(page, "tel:12345678"))
        assertTrue(client.shouldOverrideUrlLoading(page, "mailto:klubb@example.org"))
        // The main looper runs any posted work before the article is checked to be still open.
        ShadowLooper.idleMainLooper()
        assertFalse(article.isFinishing)
    }
}
