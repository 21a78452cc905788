/*
 * Exercises the food tab in two ways. First as navigation: tapping its buttons and checking which
 * screen each one starts. Then as failure handling: the server is shut down after the tab loads,
 * the menu button is tapped, and the tab's view model must turn to an error state. The second test
 * finds the FoodFragment by walking the whole fragment tree, because it may sit in a child
 * fragment manager.
 */
package se.ixdazo.viktklubb.features.food

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.ixdazo.viktklubb.AppDriver
import se.ixdazo.viktklubb.PlayServicesAvailable
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.features.navigation.NavigationActivity
import se.ixdazo.viktklubb.features.shoppinglist.ShoppingListActivity
import se.ixdazo.viktklubb.features.weeklymenu.settings.vektklubb.VektklubbMenuOnboardingWrapUpActivity

/** The FOOD tab of the signed-in app, against the club server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesAvailable::class], instrumentedPackages = ["com.google.android.gms.common.GoogleApiAvailability"])
class FoodTabTest {

    @Test
    fun foodTabOpensTheShoppingListAndTheMenuIntroduction(): Unit = AppDriver().use { app ->
        val welcome = app.welcome()
        app.signIn(welcome)
        val navigation = app.launch(NavigationActivity::class.java, app.started(welcome, NavigationActivity::class.java))
        app.click(navigation, app.app.getString(R.string.tab_food))
        val shoppingList = app.app.getString(R.string.label_button_shopping_list)
        // The shopping-list label is the sign that the tab has loaded, and it is also the next
        // button tapped.
        app.waitUntil("the food tab") { shoppingList in app.texts(navigation) }

        app.click(navigation, shoppingList)
        app.started(navigation, ShoppingListActivity::class.java)
        // The seeded user has not been introduced to the menu yet.
        app.click(navigation, app.app.getString(R.string.label_button_weekly_menu))
        app.started(navigation, VektklubbMenuOnboardingWrapUpActivity::class.java)
    }

    @Test
    fun theMenuButtonTappedWhileTheServerIsOutOfReachShowsAnError(): Unit = AppDriver().use { app ->
        val navigation = app.home()
        app.click(navigation, app.app.getString(R.string.tab_food))
        val shoppingList = app.app.getString(R.string.label_button_shopping_list)
        app.waitUntil("the food tab") { shoppingList in app.texts(navigation) }
        // Collects fragments depth first through every child manager, so a FoodFragment nested
        // inside another fragment is still found.
        fun fragments(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
        // single() fails the test unless exactly one FoodFragment exists. With the fragment as
        // owner, ViewModelProvider returns that fragment's existing FoodViewModel, not a new one.
        val food = ViewModelProvider(fragments(navigation.supportFragmentManager).filterIsInstance<FoodFragment>().single())[FoodViewModel::class.java]
        // The seeded user has not been introduced to the menu, so the tap asks the server for the settings again.
        app.server.shutdown()
        app.click(navigation, app.app.getString(R.string.label_button_weekly_menu))
        // The view model's state is polled, not the screen's texts.
        app.waitUntil("the error in place of the tab") { food.viewStateFlow.value is ViewState.Error }
    }
}
