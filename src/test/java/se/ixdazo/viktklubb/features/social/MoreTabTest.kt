package se.ixdazo.viktklubb.features.social

import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.ixdazo.viktklubb.AppDriver
import se.ixdazo.viktklubb.PlayServicesAvailable
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.features.articles.BookmarkedArticlesActivity
import se.ixdazo.viktklubb.features.articles.FilteredArticlesActivity
import se.ixdazo.viktklubb.features.navigation.NavigationActivity

/** The MORE tab's articles, sections and bookmarks, from the club server stand-in's seed. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesAvailable::class], instrumentedPackages = ["com.google.android.gms.common.GoogleApiAvailability"])
class MoreTabTest {

    private fun AppDriver.moreTab(): NavigationActivity {
        val welcome = welcome()
        signIn(welcome)
        val navigation = launch(NavigationActivity::class.java, started(welcome, NavigationActivity::class.java))
        click(navigation, app.getString(R.string.tab_more))
        waitUntil("the MORE tab's articles") { "Slik lykkes du med frokosten" in laidOutTexts(navigation) }
        return navigation
    }

    @Test
    fun aSectionOpensItsOwnArticles(): Unit = AppDriver().use { app ->
        val navigation = app.moreTab()
        app.click(navigation, "TRENING")
        val section = app.launch(FilteredArticlesActivity::class.java, app.started(navigation, FilteredArticlesActivity::class.java))
        app.waitUntil("the section's article") { "Kom i gang med trening" in app.laidOutTexts(section) }
        assertFalse("Slik lykkes du med frokosten" in app.texts(section))
    }

    @Test
    fun theBookmarksButtonOpensTheBookmarkedArticles(): Unit = AppDriver().use { app ->
        val navigation = app.moreTab()
        app.click(navigation, "1")
        val bookmarks = app.launch(BookmarkedArticlesActivity::class.java, app.started(navigation, BookmarkedArticlesActivity::class.java))
        app.waitUntil("the bookmarked article") { "Kom i gang med trening" in app.laidOutTexts(bookmarks) }
        assertFalse("Slik lykkes du med frokosten" in app.texts(bookmarks))
    }
}
