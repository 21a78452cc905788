/*
 * Checks DeepLinksRepository's link predicates directly, with no running app. Each link is built
 * from the scheme and host string resources, so the cases follow whatever those resources hold.
 * Each assertion pairs one path with one screen predicate it must or must not satisfy.
 */
package se.ixdazo.viktklubb.features.deeplink

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.ixdazo.viktklubb.R

/** Which screen a link opens: the app-URI and web-URL patterns (string resources) and their order of checks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkRulesTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val links = DeepLinksRepository(context)

    private fun app(path: String) =
        Uri.parse("${context.getString(R.string.deep_link_uri_scheme)}://${context.getString(R.string.deep_link_uri_host)}$path")

    /**
     * Same as app, but with the web URL scheme and host.
     */
    private fun web(path: String) =
        Uri.parse("${context.getString(R.string.deep_link_url_scheme)}://${context.getString(R.string.deep_link_url_host)}$path")

    @Test
    fun appLinksMatchOnlyTheirOwnScreen() {
        assertTrue(links.isDeepLink(app("/logbook")))
        // A query string on the path does not stop the logbook match.
        assertTrue(links.isLogbookDeepLink(app("/logbook?day=20240101")))
        assertTrue(links.isRecipeDeepLink(app("/recipe/42")))
        // "42" passes as a recipe id but "abc" does not.
        assertFalse(links.isRecipeDeepLink(app("/recipe/abc")))
        assertTrue(links.isSettingsDeepLink(app("/settings")))
        // The settings pattern does not accept an extra segment after "/settings".
        assertFalse(links.isSettingsDeepLink(app("/settings/more")))
        assertFalse(links.isMenuDeepLink(app("/menu/planned")))
    }

    @Test
    fun webLinksNeedTheClubHost() {
        assertTrue(links.isLogbookDeepLink(web("/dagbok")))
        assertTrue(links.isArticleDeepLink(web("/artikkel/vektklubb/mat/kveldsmat")))
        // A foreign host fails even with a path the app host accepts.
        assertFalse(links.isDeepLink(Uri.parse("https://elsewhere.example/logbook")))
    }
}
