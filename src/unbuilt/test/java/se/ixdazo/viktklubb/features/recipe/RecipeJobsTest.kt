package se.ixdazo.viktklubb.features.recipe

import android.view.View
import androidx.appcompat.widget.Toolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.ixdazo.viktklubb.AppDriver
import se.ixdazo.viktklubb.PlayServicesAvailable
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.RecipeDetailsRequestedWithRecipeId
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.features.navigation.NavigationActivity

/** The recipe screen's job: a recipe from the club server stand-in, scaled to the portions chosen. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesAvailable::class], instrumentedPackages = ["com.google.android.gms.common.GoogleApiAvailability"])
class RecipeJobsTest {

    @Test
    fun recipeShowsItsIngredientsForThePortionsChosen(): Unit = AppDriver().use { app ->
        val recipe = app.openRecipe(202)
        // 500 g of chicken in a recipe for 4 portions; one half portion less shows 3.5 portions' worth.
        app.waitUntil("the recipe for 4 portions") { "500 g" in app.texts(recipe) }
        recipe.findViewById<View>(R.id.minusButtonAtRecipePortionsPicker).performClick()
        app.waitUntil("the recipe for 3.5 portions") { "437.5 g" in app.texts(recipe) }
    }

    @Test
    fun favouritingTheRecipeReachesTheServer(): Unit = AppDriver().use { app ->
        val recipe = app.openRecipe(203)
        app.waitUntil("the recipe") { "Ovnsbakt laks" in app.texts(recipe) }
        recipe.findViewById<Toolbar>(R.id.toolbarAtRecipeActivity).menu.performIdentifierAction(R.id.action_add_to_favourites, 0)
        app.waitUntil("the favourite on the server") { 203L in app.server.state.favouriteRecipes }
        assertTrue(R.menu.menu_action_remove_from_favourites in recipe.viewModel.toolbarMenuData.value.orEmpty())
    }
}

internal fun AppDriver.signedIn(): NavigationActivity {
    val welcome = welcome()
    signIn(welcome)
    return launch(NavigationActivity::class.java, started(welcome, NavigationActivity::class.java))
}

/** Opens the recipe the way the app's lists do, through RecipeActivity.startWithPayload. */
internal fun AppDriver.openRecipe(recipeId: Long, payload: (Long) -> RecipeDetailsRequestedWithRecipeId = {
    RecipeDetailsRequestedWithRecipeId(it, eventOrigin = EventOrigin.featured())
}): RecipeActivity {
    val home = signedIn()
    RecipeActivity.startWithPayload(home, payload(recipeId))
    return launch(RecipeActivity::class.java, started(home, RecipeActivity::class.java))
}
