/*
 * Drives the recipe search and its two filter screens, FiltersActivity and FiltersPickerActivity,
 * through AppDriver under Robolectric, and checks that the filters chosen there change which
 * recipes the search lists. Each test opens its screens in the same order. It starts from home(),
 * lets a screen start the next one, takes that intent with started() and runs the target with
 * launch(). Once a filter screen has chosen, it calls handBack(search, request, screen) before
 * reading the search's texts again. waitUntil polls the laid-out or present texts until the
 * server's answer shows. The helpers dinnerFilters, recipesSearch and filtersPicker hold the
 * shared opening steps.
 */
package se.ixdazo.viktklubb.features.search.recipes

import android.content.Intent
import android.view.View
import android.widget.SeekBar
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import se.ixdazo.viktklubb.AppDriver
import se.ixdazo.viktklubb.PlayServicesAvailable
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.features.create.recipe.tags.section.SectionTagsPickerActivity
import se.ixdazo.viktklubb.features.create.recipe.clickButtonBeside
import se.ixdazo.viktklubb.features.create.recipe.viewShowing
import se.ixdazo.viktklubb.features.search.recipes.filters.FiltersActivity
import se.ixdazo.viktklubb.features.search.recipes.filters.FiltersPickerActivity
import se.ixdazo.viktklubb.features.search.recipes.filters.MaxKcalFilterDialog
import se.ixdazo.viktklubb.features.search.recipes.search.RecipesSearchActivity as RecipesSearchScreen
import se.ixdazo.viktklubb.model.Filter
import se.ixdazo.viktklubb.model.Filters

/** The recipe searches' filter screens: what is chosen there narrows the results from the club server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesAvailable::class], instrumentedPackages = ["com.google.android.gms.common.GoogleApiAvailability"])
class RecipeFiltersJobsTest {

    /** The recipe search showing the dinners, and its filters screen opened from its filters button. */
    private fun AppDriver.dinnerFilters(): Triple<RecipesSearchScreen, Intent, FiltersActivity> {
        val navigation = home()
        // The search opens with this one meal category already applied, which is why its filters
        // button is later found by the text "1".
        val dinner = Filters(listOf(Filter(Filter.CATEGORY_MEAL, "Middag")))
        navigation.startActivity(RecipesSearchScreen.getLaunchIntent(navigation, applyFilters = dinner, focusOnSearchField = false,
            origin = EventOrigin.button("Test")))
        // The search is launched from the very intent the navigation activity started, so it gets
        // the dinner filter as its launch extras.
        val search = launch(RecipesSearchScreen::class.java, started(navigation, RecipesSearchScreen::class.java))
        // Both dinner titles must show before the filters button is clicked, so the filtered
        // answer has arrived and the button reads "1".
        waitUntil("the dinners") { laidOutTexts(search).containsAll(listOf("Ovnsbakt laks", "Kylling med ris og tomat")) }
        // The filters button shows how many filters are set.
        click(search, "1")
        // The started intent is kept as request and returned, so each test can pass it to handBack
        // together with the filters screen.
        val request = started(search, FiltersActivity::class.java)
        return Triple(search, request, launch(FiltersActivity::class.java, request))
    }

    @Test
    fun aTagChosenOnTheFiltersScreenNarrowsTheSearch(): Unit = AppDriver().use { app ->
        val (search, request, filters) = app.dinnerFilters()
        // The tag buttons show their names in capitals.
        app.waitUntil("the fish tag") { "FISK" in app.laidOutTexts(filters) }
        app.click(filters, "FISK")
        // The count argument carries its own spaces: for one recipe it is " 1 " followed by the
        // singular form, and the button text must match the formatted template exactly.
        val showOne = app.app.getString(R.string.template_show_filtered_recipes, " 1 " + app.app.resources.getQuantityString(R.plurals.generic_recipe, 1))
        app.waitUntil("the count of fish dinners") { showOne in app.laidOutTexts(filters) }
        app.click(filters, showOne)
        // Only after the hand-back does the search reload with the fish tag added to the dinner
        // filter.
        app.handBack(search, request, filters)

        // The wait ends only when the fish dinner is listed and the chicken dinner is gone.
        app.waitUntil("the fish dinner alone") { app.laidOutTexts(search).let { "Ovnsbakt laks" in it && "Kylling med ris og tomat" !in it } }
    }

    @Test
    fun theFiltersScreensKcalSliderSetsTheMaxKcalInFiftyKcalSteps(): Unit = AppDriver().use { app ->
        val navigation = app.home()
        // Unlike dinnerFilters, the search opens with no filters, so its button shows the
        // add-filters label instead of a count.
        navigation.startActivity(RecipesSearchScreen.getLaunchIntent(navigation, focusOnSearchField = false, origin = EventOrigin.button("Test")))
        val search = app.launch(RecipesSearchScreen::class.java, app.started(navigation, RecipesSearchScreen::class.java))
        // The button's label is matched in capitals, as laid out.
        val addFilters = app.app.getString(R.string.button_title_add_filters).uppercase()
        app.waitUntil("the filters button") { addFilters in app.laidOutTexts(search) }
        app.click(search, addFilters)
        val request = app.started(search, FiltersActivity::class.java)
        val filters = app.launch(FiltersActivity::class.java, request)
        // The no-limit label shows while the slider is still at its start, which marks the slider
        // as composed.
        app.waitUntil("the kcal slider") { app.app.getString(R.string.label_no_limit) in app.laidOutTexts(filters) }

        // Step 5 of the slider: 5 x 50 kcal.
        val slider = { (filters.window.decorView.allViews.firstNotNullOf { it as? RootForTest }).semanticsOwner.unmergedRootSemanticsNode.find(SemanticsActions.SetProgress) }
        // SetProgress is invoked on the semantics node directly, without a drag; the two !! fail
        // the test when no node or action is found.
        slider()!!.config[SemanticsActions.SetProgress].action!!.invoke(5f)
        // Two recipes pass the limit, so the plural form for 2 follows " 2 ".
        val showTwo = app.app.getString(R.string.template_show_filtered_recipes, " 2 " + app.app.resources.getQuantityString(R.plurals.generic_recipe, 2))
        app.waitUntil("the count of light recipes") { showTwo in app.laidOutTexts(filters) }
        app.click(filters, showTwo)
        app.handBack(search, request, filters)
        app.waitUntil("the light recipes") { app.laidOutTexts(search).containsAll(listOf("Havregrøt med banan", "Eggerøre")) }
        // Checked once the light recipes show, so a late-arriving dinner title would still fail
        // the test.
        assertTrue(app.laidOutTexts(search).none { it == "Ovnsbakt laks" || it == "Kylling med ris og tomat" })
    }

    /**
     * Pre-order depth-first search: it returns this node when its config holds the key, otherwise
     * the first match among children in their order, and null when the subtree has none.
     */
    private fun SemanticsNode.find(action: SemanticsPropertyKey<*>): SemanticsNode? =
        if (action in config) this else children.firstNotNullOfOrNull { it.find(action) }

    @Test
    fun goingBackAfterClearingAllHandsBackNoFilters(): Unit = AppDriver().use { app ->
        val (search, request, filters) = app.dinnerFilters()
        // The dinner tag shows as selected before clearing, so the clear has something to remove.
        app.waitUntil("the dinner tag") { "MIDDAG" in app.laidOutTexts(filters) }
        app.click(filters, app.app.getString(R.string.action_clear_all))
        // The screen is left by a back press rather than by its show button, and it still hands
        // back a result.
        filters.onBackPressed()
        app.handBack(search, request, filters)
        // The add-filters label returns only when the search has no filters, and the dinner no
        // longer being listed shows the search was reloaded without them.
        app.waitUntil("the search without filters") {
            app.laidOutTexts(search).let { app.app.getString(R.string.button_title_add_filters).uppercase() in it && "Ovnsbakt laks" !in it }
        }
    }

    /** The recipe search as the planned food screen opens it, here without filters. */
    private fun AppDriver.recipesSearch(): RecipesSearchActivity {
        val navigation = home()
        RecipesSearchActivity.start(navigation, origin = EventOrigin.button("Test"))
        return launch(RecipesSearchActivity::class.java, started(navigation, RecipesSearchActivity::class.java))
    }

    /** The filters picker, opened from [search]'s filters button, once its sections show. */
    private fun AppDriver.filtersPicker(search: RecipesSearchActivity): Pair<Intent, FiltersPickerActivity> {
        // The filters button is found by its id and clicked as a view, not by its text.
        search.findViewById<View>(R.id.editFiltersButtonAtRecipesSearchActivity).performClick()
        val request = started(search, FiltersPickerActivity::class.java)
        // Callers get the picker only after its section list has items; ?: 0 keeps the wait going
        // while the adapter is still unset.
        return request to launch(FiltersPickerActivity::class.java, request).also { picker ->
            waitUntil("the filter sections") { (picker.findViewById<RecyclerView>(R.id.recyclerViewAtFiltersPickerActivity).adapter?.itemCount ?: 0) > 0 }
        }
    }

    @Test
    fun theMaxKcalDialogOfTheFiltersPickerNarrowsTheSearch(): Unit = AppDriver().use { app ->
        val search = app.recipesSearch()
        val (request, picker) = app.filtersPicker(search)

        // The kcal section and the done button come last, below the tag categories.
        val sections = picker.findViewById<RecyclerView>(R.id.recyclerViewAtFiltersPickerActivity)
        // Scrolling to the last item lays out the kcal row, so clickButtonBeside can find its
        // title.
        sections.scrollToPosition(sections.adapter!!.itemCount - 1)
        app.clickButtonBeside(picker, app.app.getString(R.string.label_filters_section_title_max_kcal))
        app.waitUntil("the max kcal dialog") { ShadowDialog.getLatestDialog() is MaxKcalFilterDialog }
        val dialog = ShadowDialog.getLatestDialog() as MaxKcalFilterDialog
        // Progress is set on the SeekBar directly; 250 is then confirmed with the dialog's
        // positive button.
        dialog.findViewById<SeekBar>(R.id.seekBarAtMaxKcalFilterDialog).progress = 250
        dialog.findViewById<View>(R.id.positiveButtonAtDialogButtonBar).performClick()
        // texts rather than laidOutTexts is read here, so the new value counts as soon as the view
        // holds it.
        app.waitUntil("the max kcal filter") { "250" in app.texts(picker) }
        // The list is scrolled to its end again, so the done button is laid out before it is
        // clicked.
        sections.scrollToPosition(sections.adapter!!.itemCount - 1)
        app.viewShowing(picker, app.app.getString(R.string.action_done))
        app.click(picker, app.app.getString(R.string.action_done))
        app.handBack(search, request, picker)

        // The same two light recipes as in the slider test must show after this hand-back.
        app.waitUntil("the light recipes") { app.texts(search).containsAll(listOf("Havregrøt med banan", "Eggerøre")) }
        assertTrue(app.texts(search).none { it == "Ovnsbakt laks" || it == "Kylling med ris og tomat" })
    }

    @Test
    fun theRecipeSearchsBackArrowClosesIt(): Unit = AppDriver().use { app ->
        app.clickBack(app.recipesSearch(), R.id.toolbarAtRecipesSearchActivity)
    }

    @Test
    fun theFiltersPickersBackArrowClosesIt(): Unit = AppDriver().use { app ->
        app.clickBack(app.filtersPicker(app.recipesSearch()).second, R.id.toolbarAtFiltersPickerActivity)
    }

    @Test
    fun theSectionTagsPickersBackArrowClosesIt(): Unit = AppDriver().use { app ->
        val (_, picker) = app.filtersPicker(app.recipesSearch())
        // Clicking beside the meal-type title starts SectionTagsPickerActivity from the picker.
        app.clickButtonBeside(picker, app.app.getString(R.string.label_category_meal_type))
        val section = app.launch(SectionTagsPickerActivity::class.java, app.started(picker, SectionTagsPickerActivity::class.java))
        // The wait ensures the meal tags have loaded before the back arrow is pressed.
        app.waitUntil("the meal tags") { "Middag" in app.texts(section) }
        app.clickBack(section, R.id.toolbarAtSectionTagsPickerActivity)
    }
}
