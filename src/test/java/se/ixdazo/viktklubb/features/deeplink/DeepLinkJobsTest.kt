/*
 * Signs in, then opens two links one after the other and checks that each lands on the navigation
 * screen showing the expected tab. Each link is awaited before the next one opens. A tab counts as
 * shown once one of its string-resource labels appears among the laid-out texts of the returned
 * activity.
 */
package se.ixdazo.viktklubb.features.deeplink

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.ixdazo.viktklubb.AppDriver
import se.ixdazo.viktklubb.PlayServicesAvailable
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.features.navigation.NavigationActivity

/** Links opened while the app runs, through the app's exported link screen, against the club server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesAvailable::class], instrumentedPackages = ["com.google.android.gms.common.GoogleApiAvailability"])
class DeepLinkJobsTest {

    @Test
    fun profileAndFeaturedRecipesLinksOpenTheYouAndFoodTabs(): Unit = AppDriver().use { app ->
        app.signedIn()
        val you = app.openLink("profile", NavigationActivity::class.java)
        // The starting-weight label is the sign that the You tab is showing. The first argument
        // names what is awaited.
        app.waitUntil("the You tab") { app.app.getString(R.string.label_starting_weight) in app.laidOutTexts(you) }
        val food = app.openLink("recipes/featured", NavigationActivity::class.java)
        // The recipes button label marks the Food tab.
        app.waitUntil("the Food tab's recipes") { app.app.getString(R.string.label_button_recipes) in app.laidOutTexts(food) }
    }
}
