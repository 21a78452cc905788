/*
 * Checks the shopping list through the whole app and through its repository alone. Three tests
 * drive the app with AppDriver: a custom item is added, checked off and cleared; the app shortcut
 * opens the list; a recipe's ingredients are added for the chosen portions. The last test calls
 * ShoppingListRepository directly under a plain Application and checks how added items merge.
 */
package se.ixdazo.viktklubb.features.shoppinglist

import android.app.Application
import android.content.DialogInterface
import android.content.pm.ShortcutManager
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import se.ixdazo.viktklubb.AppDriver
import se.ixdazo.viktklubb.PlayServicesAvailable
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.features.navigation.NavigationActivity
import se.ixdazo.viktklubb.features.recipe.openRecipe
import se.ixdazo.viktklubb.model.AmountUnit

/**
 * Config is set per test, as the repository test runs under a plain Application and the others
 * need the Play services shadow.
 */
@RunWith(RobolectricTestRunner::class)
class ShoppingListTest {

    /**
     * Depth-first search in child order that checks each child before its descendants, returning
     * the first view of the type or null when there is none.
     */
    private fun <T : View> ViewGroup.first(type: Class<T>): T? = (0 until childCount).map { getChildAt(it) }
        .firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else (it as? ViewGroup)?.first(type) }

    @Test
    @Config(shadows = [PlayServicesAvailable::class], instrumentedPackages = ["com.google.android.gms.common.GoogleApiAvailability"])
    fun customItemIsAddedCheckedOffAndTheListEmptied(): Unit = AppDriver().use { app ->
        val welcome = app.welcome()
        app.signIn(welcome)
        val navigation = app.launch(NavigationActivity::class.java, app.started(welcome, NavigationActivity::class.java))
        ShoppingListActivity.start(navigation, EventOrigin.button("Test"))
        val list = app.launch(ShoppingListActivity::class.java, app.started(navigation, ShoppingListActivity::class.java))
        val root = list.window.decorView as ViewGroup
        app.waitUntil("the empty list") { app.app.getString(R.string.label_shopping_list_empty) in app.texts(list) }

        // The first EditText in the window is taken to be the add field.
        root.first(EditText::class.java)!!.setText("Milk")
        list.findViewById<View>(R.id.AddButtonAtAddCustomShoppingItemView).performClick()
        // The field shows "Milk" until the add clears it: the item is there once its row (with a check box) is.
        app.waitUntil("the added item") { "Milk" in app.texts(list) && root.first(CheckBox::class.java) != null }
        // The list holds only Milk, so the first check box is its row's.
        root.first(CheckBox::class.java)!!.performClick()
        app.waitUntil("the bought section") { app.app.getString(R.string.label_shopping_bought_section_header) in app.texts(list) }

        // The clear item is taken from the toolbar's menu and passed to onOptionsItemSelected, as
        // a tap on it would be; the alert's positive button then confirms.
        list.onOptionsItemSelected(list.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbarAtShoppingListActivity).menu.findItem(R.id.action_menu_shopping_list))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The emptied list no longer shows Milk even in the bought section.
        app.waitUntil("the emptied list") { "Milk" !in app.texts(list) }
    }

    @Test
    @Config(shadows = [PlayServicesAvailable::class], instrumentedPackages = ["com.google.android.gms.common.GoogleApiAvailability"])
    fun theAppShortcutOpensTheShoppingList(): Unit = AppDriver().use { app ->
        val welcome = app.welcome()
        app.signIn(welcome)
        app.started(welcome, NavigationActivity::class.java)
        // single fails the test unless exactly one dynamic shortcut targets the shopping list,
        // which the sign-in path must have published.
        val shortcut = app.app.getSystemService(ShortcutManager::class.java).dynamicShortcuts
            .single { it.intent?.component?.className == ShoppingListActivity::class.java.name }
        // The list is launched from the shortcut's own intent, not from one started by a screen.
        val list = app.launch(ShoppingListActivity::class.java, shortcut.intent)
        app.waitUntil("the empty list") { app.app.getString(R.string.label_shopping_list_empty) in app.texts(list) }
    }

    @Test
    @Config(shadows = [PlayServicesAvailable::class], instrumentedPackages = ["com.google.android.gms.common.GoogleApiAvailability"])
    fun recipeIngredientsAreAddedForThePortionsChosen(): Unit = AppDriver().use { app ->
        val recipe = app.openRecipe(202)
        // The recipe opens at 4 portions, where the chicken reads 500 g.
        app.waitUntil("the recipe for 4 portions") { "500 g" in app.texts(recipe) }
        recipe.findViewById<View>(R.id.minusButtonAtRecipePortionsPicker).performClick()
        // One tap on minus lowers the portions by half a portion: 500 g × 3.5 / 4 = 437.5 g.
        app.waitUntil("the recipe for 3.5 portions") { "437.5 g" in app.texts(recipe) }
        recipe.findViewById<View>(R.id.addToShoppingListButton).performClick()

        val list = app.launch(ShoppingListActivity::class.java, app.started(recipe, ShoppingListActivity::class.java))
        // The recipe's 500 g of chicken for 4 portions goes on the list as 3.5 portions' worth.
        app.waitUntil("the recipe's ingredients") { app.texts(list).containsAll(listOf("Kyllingfilet", "437.5 g")) }
    }

    /** Same-named unchecked items with one unit add up; checked items are never merged and stay last. */
    @Test
    @Config(application = Application::class)
    fun addingItemsMergesUncheckedSameUnitItemsAndKeepsCheckedLast() = runBlocking {
        // No AppDriver is used here; the repository needs only resources from the application
        // context.
        val repository = ShoppingListRepository(ContextResourcesProvider(ApplicationProvider.getApplicationContext()))
        val dl = AmountUnit("dl", "dl")
        // The first add returns the whole list, which then holds only this Milk, so single gives
        // it with its id.
        val milk = repository.addItems(listOf(ShoppingItem(name = "Milk", amount = 2f, amountUnit = dl))).items.single()
        repository.updateItemChecked(milk.id, true)
        repository.addItems(listOf(ShoppingItem(name = "Milk", amount = 1f, amountUnit = dl), ShoppingItem(name = "Eggs", amount = null, amountUnit = null)))
        // Milk 2 dl is checked; Milk 1 dl and Eggs are unchecked. Milk 3 dl merges with the
        // unchecked Milk 1 dl into 4 dl, while the checked 2 dl stays apart.
        val merged = repository.addItems(listOf(ShoppingItem(name = "Milk", amount = 3f, amountUnit = dl))).items

        // Eggs has no amount, so its pair carries null and it is never summed.
        assertEquals(listOf("Milk" to 4f, "Eggs" to null, "Milk" to 2f), merged.map { it.name to it.amount })
        // The single checked item sits last after both adds.
        assertEquals(listOf(false, false, true), merged.map { it.tickedOff })
    }
}
