/*
 * End-to-end Robolectric tests of the recipe flows: portions, favourites, the recipes screen's
 * tabs, search filters, creating, editing, copying, reporting, the gallery and sharing. Each test
 * seeds or reads app.server.state, opens a screen through openRecipe, recipesScreen or a start
 * call followed by launch(started(...)), and polls with waitUntil until texts, dialogs, view-model
 * values or server records show the outcome. openRecipe, at the end, is internal so other feature
 * tests can reuse it, and its payload parameter lets a test open a recipe by share link instead of
 * by id.
 */
package se.ixdazo.viktklubb.features.recipe

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.appcompat.widget.Toolbar
import clubserver.Bytes
import clubserver.Recipe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import se.ixdazo.viktklubb.AppDriver
import se.ixdazo.viktklubb.PlayServicesAvailable
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.RecipeDetailsRequestedWithRecipeId
import se.ixdazo.viktklubb.core.RecipeDetailsRequestedWithSharedUserRecipeId
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorActivity
import se.ixdazo.viktklubb.features.create.recipe.placeholderPng
import se.ixdazo.viktklubb.features.gallery.GalleryActivity
import se.ixdazo.viktklubb.features.recipes.RecipesActivity
import se.ixdazo.viktklubb.features.recipes.favorite.FavoriteRecipesFragment
import se.ixdazo.viktklubb.features.reportrecipe.ReportRecipeActivity
import se.ixdazo.viktklubb.features.search.recipes.search.RecipesSearchActivity
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Filter
import se.ixdazo.viktklubb.model.Filters
import se.ixdazo.viktklubb.model.SectionCategory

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
        // 500 g × 3.5 / 4 = 437.5 g: one press of minus lowers the portions by half a portion.
        app.waitUntil("the recipe for 3.5 portions") { "437.5 g" in app.texts(recipe) }
    }

    @Test
    fun favouritingTheRecipeReachesTheServer(): Unit = AppDriver().use { app ->
        val recipe = app.openRecipe(203)
        app.waitUntil("the recipe") { "Ovnsbakt laks" in app.texts(recipe) }
        // The menu item is fired through the toolbar menu rather than a view click; the test then
        // checks the server's favourites and the view model's menu.
        recipe.findViewById<Toolbar>(R.id.toolbarAtRecipeActivity).menu.performIdentifierAction(R.id.action_add_to_favourites, 0)
        app.waitUntil("the favourite on the server") { 203L in app.server.state.favouriteRecipes }
        // toolbarMenuData holds menu resource ids; after favouriting it must hold the remove
        // action, and orEmpty turns a null value into a failed check.
        assertTrue(R.menu.menu_action_remove_from_favourites in recipe.viewModel.toolbarMenuData.value.orEmpty())
    }

    /** The recipes screen, opened by the food tab's Recipes button. */
    private fun AppDriver.recipesScreen(): RecipesActivity {
        val navigation = home()
        // The tab is found by its text; the Recipes button shows only once the tab has loaded,
        // hence the wait before clicking it.
        click(navigation, app.getString(R.string.tab_food))
        val recipesButton = app.getString(R.string.label_button_recipes)
        waitUntil("the food tab") { recipesButton in texts(navigation) }
        click(navigation, recipesButton)
        return launch(RecipesActivity::class.java, started(navigation, RecipesActivity::class.java))
    }

    @Test
    fun theRecipesScreensBackArrowClosesIt(): Unit = AppDriver().use { app ->
        app.clickBack(app.recipesScreen(), R.id.toolbarAtRecipesFragment)
    }

    @Test
    fun recipesScreenShowsTheFeaturedAndTheFavouriteRecipes(): Unit = AppDriver().use { app ->
        app.server.state.favouriteRecipes += 203L
        val recipes = app.recipesScreen()
        app.waitUntil("the featured recipes") { "Ovnsbakt laks" in app.texts(recipes) }

        // The favourites tab's page (Robolectric draws nothing, so the pager's smooth scroll to it never runs).
        recipes.findViewById<ViewPager>(R.id.viewPagerAtRecipesFragment).currentItem = 2
        // The favourites fragment is a child of a fragment on the recipes screen, so the search
        // goes one level down; singleOrNull gives empty texts until exactly one such fragment has
        // a view, and the lambda reruns on each poll.
        val favourites = { recipes.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<FavoriteRecipesFragment>().singleOrNull()?.view?.texts().orEmpty() }
        // The favourite must be listed and the other recipe absent, so a page listing every recipe
        // fails.
        app.waitUntil("the favourite recipes") { favourites().let { "Ovnsbakt laks" in it && "Kylling med ris og tomat" !in it } }
    }

    @Test
    fun theMembersOwnRecipeShowsOnTheUserRecipesPage(): Unit = AppDriver().use { app ->
        Recipe(app.server.state.newId(), "Laks i ovn", 2.0, user = true).also { app.server.state.recipes[it.id] = it }
        val recipes = app.recipesScreen()
        app.click(recipes, app.app.getString(R.string.tab_user_recipes))
        // The rows the list lays out, not what its adapter holds: a list with no height lays out none.
        app.waitUntil("the own recipe on the user recipes page") {
            // The list may not exist yet, and == true turns a null into false so the polling goes
            // on.
            recipes.findViewById<RecyclerView>(R.id.recyclerViewAtUserRecipesFragment)?.let { it.height > 0 && "Laks i ovn" in it.texts() } == true
        }
    }

    /**
     * Collects texts depth first from one view subtree: a TextView gives its own text, a ViewGroup
     * its children's texts in order, any other view none.
     */
    private fun View.texts(): List<String> = if (this is TextView) listOf(text.toString())
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).texts() } }.orEmpty()

    @Test
    fun recipeSearchFiltersNarrowTheResults(): Unit = AppDriver().use { app ->
        val navigation = app.home()
        // Opened with filters applied, as the weekly menu opens it for a fasting day's snacks.
        val maxKcal = Filters(listOf(Filter(Filter.CATEGORY_MAX_KCAL, "250")))
        navigation.startActivity(RecipesSearchActivity.getLaunchIntent(navigation, applyFilters = maxKcal, focusOnSearchField = false,
            origin = EventOrigin.button("Test")))
        val search = app.launch(RecipesSearchActivity::class.java, app.started(navigation, RecipesSearchActivity::class.java))
        // Both low-kcal recipes must show before the absence check, so an unfinished search cannot
        // pass it.
        app.waitUntil("the filtered results") { app.texts(search).containsAll(listOf("Havregrøt med banan", "Eggerøre")) }
        assertTrue(app.texts(search).none { it == "Ovnsbakt laks" || it == "Kylling med ris og tomat" })
    }

    @Test
    fun aNewRecipeIsSavedOnTheServer(): Unit = AppDriver().use { app ->
        val navigation = app.home()
        // Starts the creator for a dinner on today's date.
        RecipeCreatorActivity.startToCreate(navigation, SectionCategory.DINNER, Date.now(), EventOrigin.button("Test"))
        val creator = app.launch(RecipeCreatorActivity::class.java, app.started(navigation, RecipeCreatorActivity::class.java))
        val save = creator.findViewById<View>(R.id.saveButton)
        // The name field is a compound view; its EditText sits inside under its own id.
        creator.findViewById<View>(R.id.nameTextFieldAtRecipeCreatorActivity).findViewById<EditText>(R.id.textFieldAtLabeledTextField)
            .setText("Fiskesuppe")
        // Save must become visible and enabled once a name is in.
        app.waitUntil("the named recipe") { save.isShown && save.isEnabled }

        save.performClick()
        // A recipe without ingredients is saved once confirmed.
        app.waitUntil("the empty recipe warning") { app.app.getString(R.string.action_confirm_save_empty_recipe) in app.dialogTexts() }
        app.clickInDialog(app.app.getString(R.string.action_confirm_save_empty_recipe))
        // The server assigns the id, so the recipe is found by the own flag and its name.
        app.waitUntil("the recipe on the server") { app.server.state.recipes.values.any { it.own && it.name == "Fiskesuppe" } }
    }

    @Test
    fun editingTheMembersOwnRecipeUpdatesItOnTheServer(): Unit = AppDriver().use { app ->
        val own = app.server.state.recipes.getValue(203L).let {
            Recipe(app.server.state.newId(), "Laks i ovn", it.portions, it.cookingTimeMinutes, ingredients = it.ingredients, user = true)
        }.also { app.server.state.recipes[it.id] = it }
        val recipe = app.openRecipe(own.id)
        app.waitUntil("the recipe") { "Laks i ovn" in app.texts(recipe) }
        recipe.findViewById<Toolbar>(R.id.toolbarAtRecipeActivity).menu.performIdentifierAction(R.id.action_edit_recipe, 0)
        // The edit action starts the creator from the recipe screen.
        val creator = app.launch(RecipeCreatorActivity::class.java, app.started(recipe, RecipeCreatorActivity::class.java))
        val save = creator.findViewById<View>(R.id.saveButton)
        app.waitUntil("the recipe in the recipe creator") { save.isShown && save.isEnabled }

        creator.findViewById<View>(R.id.nameTextFieldAtRecipeCreatorActivity).findViewById<EditText>(R.id.textFieldAtLabeledTextField)
            .setText("Laks med tomat")
        save.performClick()
        // Polls the seeded object itself, so the test expects the server to change the stored
        // Recipe in place rather than replace it.
        app.waitUntil("the new name on the server") { own.name == "Laks med tomat" }
        // Renaming keeps the three ingredients taken from recipe 203.
        assertEquals(3, own.ingredients.size)
    }

    @Test
    fun copyingTheRecipeSavesTheMembersOwnCopyOnTheServer(): Unit = AppDriver().use { app ->
        val recipe = app.openRecipe(203)
        app.waitUntil("the recipe") { "Ovnsbakt laks" in app.texts(recipe) }
        recipe.findViewById<Toolbar>(R.id.toolbarAtRecipeActivity).menu.performIdentifierAction(R.id.action_copy_recipe, 0)
        val creator = app.launch(RecipeCreatorActivity::class.java, app.started(recipe, RecipeCreatorActivity::class.java))
        val save = creator.findViewById<View>(R.id.saveButton)
        app.waitUntil("the copy in the recipe creator") { save.isShown && save.isEnabled }

        save.performClick()
        // The copy gets a server-made id, so it is found by the own flag and copyOf pointing at
        // 203.
        app.waitUntil("the copy on the server") { app.server.state.recipes.values.any { it.own && it.copyOf == 203L } }
        // single also fails if the save made more than one copy.
        val copy = app.server.state.recipes.values.single { it.own && it.copyOf == 203L }
        // Name and ingredient count compared as one pair: the copy-name template filled with the
        // original's name, and 3 ingredients.
        assertEquals(app.app.getString(R.string.generic_copied_recipe_name_template, "Ovnsbakt laks") to 3, copy.name to copy.ingredients.size)
        // The saved copy opens in place of the creator.
        app.started(creator, RecipeActivity::class.java)
    }

    @Test
    fun reportingTheRecipeReachesTheServer(): Unit = AppDriver().use { app ->
        val recipe = app.openRecipe(203)
        app.waitUntil("the recipe") { "Ovnsbakt laks" in app.texts(recipe) }
        recipe.findViewById<Toolbar>(R.id.toolbarAtRecipeActivity).menu.performIdentifierAction(R.id.action_report_recipe, 0)
        val report = app.launch(ReportRecipeActivity::class.java, app.started(recipe, ReportRecipeActivity::class.java))
        val wrongIngredients = app.app.getString(R.string.label_report_recipe_wrong_ingredients)
        app.waitUntil("the report form") { wrongIngredients in app.texts(report) }

        app.click(report, wrongIngredients)
        app.click(report, app.app.getString(R.string.button_title_report))
        // Reports are matched on their text form, so "recipeId":203 must appear in it.
        app.waitUntil("the report on the server") { app.server.state.reports.any { "\"recipeId\":203" in it.toString() } }
        // single also fails if more than one report arrived.
        assertTrue(app.server.state.reports.single().toString().contains("\"ingredients\":true"))
    }

    @Test
    fun theRecipesPictureOpensInTheGallery(): Unit = AppDriver().use { app ->
        app.server.state.images[203L] = Bytes("image/png", placeholderPng())
        val recipe = app.openRecipe(203)
        app.waitUntil("the recipe's picture") { recipe.viewModel.imageData.value != null }
        recipe.findViewById<View>(R.id.fullscreenButton).performClick()
        val request = app.started(recipe, GalleryActivity::class.java)
        // The gallery gets exactly one URL, the server's image path for recipe 203.
        assertEquals(listOf("${app.server.url}images/recipe/203"), request.getStringArrayExtra("com.oblera.ship_URLS")!!.toList())
        val gallery = app.launch(GalleryActivity::class.java, request)
        // The page's progress view gives way once the picture has come from the server.
        app.waitUntil("the picture in the gallery") { gallery.findViewById<View>(R.id.progressViewAtGalleryImageView)?.visibility == View.INVISIBLE }
    }

    @Test
    fun sharingTheMembersRecipeSendsItsLinkWithTheShareToken(): Unit = AppDriver().use { app ->
        val own = Recipe(app.server.state.newId(), "Laks i ovn", 2.0, user = true).also { app.server.state.recipes[it.id] = it }
        val recipe = app.openRecipe(own.id)
        app.waitUntil("the recipe") { "Laks i ovn" in app.texts(recipe) }
        recipe.findViewById<Toolbar>(R.id.toolbarAtRecipeActivity).menu.performIdentifierAction(R.id.action_share_recipe, 0)
        val share = app.app.getString(R.string.action_share)
        app.waitUntil("the share disclaimer") { share in app.dialogTexts() }
        app.clickInDialog(share)

        var chooser: Intent? = null
        // Each poll takes the next started activity and drops any that is not a chooser; the elvis
        // keeps a chooser already found so a later null does not erase it.
        app.waitUntil("the share sheet") { chooser = shadowOf(recipe).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } ?: chooser; chooser != null }
        // The chooser wraps the share intent in EXTRA_INTENT, and the link is that intent's
        // EXTRA_TEXT.
        val link = Uri.parse(chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(own.id.toString(), link.lastPathSegment)
        // The stand-in's share hash of the member's recipe, which opens it to others.
        assertEquals(Integer.toHexString("${app.server.state.user.vkUserId}:${own.id}:club".hashCode()), link.getQueryParameter("shareToken"))
    }

    @Test
    fun aRecipeSharedByAnotherMemberIsSavedAsTheMembersOwnCopy(): Unit = AppDriver().use { app ->
        val shared = Recipe(app.server.state.newId(), "Mormors laks", 2.0, ingredients = app.server.state.recipes.getValue(203L).ingredients,
            user = true, owner = "4711").also { app.server.state.recipes[it.id] = it }
        // The token this recipe's share link carries, built with the same formula as in the
        // sharing test.
        val token = Integer.toHexString("${app.server.state.user.vkUserId}:${shared.id}:club".hashCode())
        // Opened from the share link, as the deep link opens it.
        val recipe = app.openRecipe(shared.id) {
            // Replaces openRecipe's default payload: given the id, it builds a shared-recipe
            // request whose share URL carries the token.
            RecipeDetailsRequestedWithSharedUserRecipeId(it, shareUrl = "https://vektklubb.no/medlem/oppskrifter/$it?shareToken=$token", eventOrigin = EventOrigin.featured())
        }
        app.waitUntil("the shared recipe") { "Mormors laks" in app.texts(recipe) }
        // No creator is launched here before the copy must reach the server.
        recipe.findViewById<Toolbar>(R.id.toolbarAtRecipeActivity).menu.performIdentifierAction(R.id.action_copy_recipe, 0)
        app.waitUntil("the copy on the server") { app.server.state.recipes.values.any { it.own && it.copyOf == shared.id } }
        val copy = app.server.state.recipes.values.single { it.own && it.copyOf == shared.id }
        // The copy must carry copyType SHARED_COPY as well as the template name.
        assertEquals(app.app.getString(R.string.generic_copied_recipe_name_template, "Mormors laks") to "SHARED_COPY", copy.name to copy.copyType)
        // The copy opens, telling that it was saved.
        app.launch(RecipeActivity::class.java, app.started(recipe, RecipeActivity::class.java))
        app.waitUntil("the saved popup") { app.app.getString(R.string.popup_title_shared_recipe_saved) in app.dialogTexts() }
    }

    @Test
    fun aReportSentOfflineShowsTheErrorInsteadOfCrashing(): Unit = AppDriver().use { app ->
        val recipe = app.openRecipe(203)
        app.waitUntil("the recipe") { "Ovnsbakt laks" in app.texts(recipe) }
        recipe.findViewById<Toolbar>(R.id.toolbarAtRecipeActivity).menu.performIdentifierAction(R.id.action_report_recipe, 0)
        val report = app.launch(ReportRecipeActivity::class.java, app.started(recipe, ReportRecipeActivity::class.java))
        val wrongIngredients = app.app.getString(R.string.label_report_recipe_wrong_ingredients)
        app.waitUntil("the report form") { wrongIngredients in app.texts(report) }
        app.click(report, wrongIngredients)
        // The connection is gone when the report is sent.
        app.server.shutdown()
        app.click(report, app.app.getString(R.string.button_title_report))
        // Passes once the view model's state is ViewState.Error; a crash would end the test with
        // an exception instead.
        app.waitUntil("the error view") { report.viewModel.viewStateFlow.value is ViewState.Error }
    }
}

/** Opens the recipe the way the app's lists do, through RecipeActivity.startWithPayload. */
internal fun AppDriver.openRecipe(recipeId: Long, payload: (Long) -> RecipeDetailsRequestedWithRecipeId = {
    RecipeDetailsRequestedWithRecipeId(it, eventOrigin = EventOrigin.featured())
}): RecipeActivity {
    // The payload builder defaults to a by-id request; a test can pass another builder, e.g. a
    // shared-recipe request.
    val home = home()
    RecipeActivity.startWithPayload(home, payload(recipeId))
    // Launches the screen from the intent startWithPayload fired from the home activity.
    return launch(RecipeActivity::class.java, started(home, RecipeActivity::class.java))
}
