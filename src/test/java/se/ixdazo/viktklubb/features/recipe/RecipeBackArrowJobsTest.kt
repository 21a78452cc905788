package se.ixdazo.viktklubb.features.recipe

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.ixdazo.viktklubb.AppDriver
import se.ixdazo.viktklubb.PlayServicesAvailable
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorActivity
import se.ixdazo.viktklubb.features.create.recipe.clickButtonBeside
import se.ixdazo.viktklubb.features.create.recipe.ingredients.IngredientsActivity
import se.ixdazo.viktklubb.features.create.recipe.instructions.RecipeInstructionsActivity
import se.ixdazo.viktklubb.features.create.recipe.tags.section.SectionTagsPickerActivity
import se.ixdazo.viktklubb.features.recipes.RecipesActivity
import se.ixdazo.viktklubb.features.search.recipes.RecipesSearchActivity
import se.ixdazo.viktklubb.features.search.recipes.filters.FiltersPickerActivity
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory

/** The recipe screens' back arrows: each toolbar with a back listener shows an arrow, and tapping it closes the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesAvailable::class], instrumentedPackages = ["com.google.android.gms.common.GoogleApiAvailability"])
class RecipeBackArrowJobsTest {

    private fun AppDriver.newRecipe(): RecipeCreatorActivity {
        val navigation = home()
        RecipeCreatorActivity.startToCreate(navigation, SectionCategory.DINNER, Date.now(), EventOrigin.button("Test"))
        return launch(RecipeCreatorActivity::class.java, started(navigation, RecipeCreatorActivity::class.java)).also { creator ->
            waitUntil("the recipe creator") { app.getString(R.string.label_ingredients) in texts(creator) }
        }
    }

    /** The recipe search as the planned food screen opens it, and its filters picker opened from its filters button. */
    private fun AppDriver.filtersPicker(): FiltersPickerActivity {
        val search = recipesSearch()
        search.findViewById<View>(R.id.editFiltersButtonAtRecipesSearchActivity).performClick()
        return launch(FiltersPickerActivity::class.java, started(search, FiltersPickerActivity::class.java)).also { picker ->
            waitUntil("the filter sections") { (picker.findViewById<RecyclerView>(R.id.recyclerViewAtFiltersPickerActivity).adapter?.itemCount ?: 0) > 0 }
        }
    }

    private fun AppDriver.recipesSearch(): RecipesSearchActivity {
        val navigation = home()
        RecipesSearchActivity.start(navigation, origin = EventOrigin.button("Test"))
        return launch(RecipesSearchActivity::class.java, started(navigation, RecipesSearchActivity::class.java))
    }

    @Test
    fun theRecipesScreensBackArrowClosesIt(): Unit = AppDriver().use { app ->
        val navigation = app.home()
        app.click(navigation, app.app.getString(R.string.tab_food))
        val recipesButton = app.app.getString(R.string.label_button_recipes)
        app.waitUntil("the food tab") { recipesButton in app.texts(navigation) }
        app.click(navigation, recipesButton)
        val recipes = app.launch(RecipesActivity::class.java, app.started(navigation, RecipesActivity::class.java))
        app.clickBack(recipes, R.id.toolbarAtRecipesFragment)
    }

    @Test
    fun theRecipeCreatorsBackArrowClosesIt(): Unit = AppDriver().use { app ->
        val creator = app.newRecipe()
        app.clickBack(creator, R.id.toolbarAtRecipeCreatorActivity)
    }

    @Test
    fun theIngredientsBackArrowClosesThem(): Unit = AppDriver().use { app ->
        val creator = app.newRecipe()
        app.clickButtonBeside(creator, app.app.getString(R.string.label_ingredients))
        val ingredients = app.launch(IngredientsActivity::class.java, app.started(creator, IngredientsActivity::class.java))
        app.clickBack(ingredients, R.id.toolbarAtRecipeCreatorIngredientsActivity)
    }

    @Test
    fun theInstructionsBackArrowClosesThem(): Unit = AppDriver().use { app ->
        val creator = app.newRecipe()
        app.clickButtonBeside(creator, app.app.getString(R.string.label_instructions))
        val instructions = app.launch(RecipeInstructionsActivity::class.java, app.started(creator, RecipeInstructionsActivity::class.java))
        app.clickBack(instructions, R.id.toolbarAtRecipeInstructionsActivity)
    }

    @Test
    fun theRecipeSearchsBackArrowClosesIt(): Unit = AppDriver().use { app ->
        val search = app.recipesSearch()
        app.clickBack(search, R.id.toolbarAtRecipesSearchActivity)
    }

    @Test
    fun theFiltersPickersBackArrowClosesIt(): Unit = AppDriver().use { app ->
        val picker = app.filtersPicker()
        app.clickBack(picker, R.id.toolbarAtFiltersPickerActivity)
    }

    @Test
    fun theSectionTagsPickersBackArrowClosesIt(): Unit = AppDriver().use { app ->
        val picker = app.filtersPicker()
        app.clickButtonBeside(picker, app.app.getString(R.string.label_category_meal_type))
        val section = app.launch(SectionTagsPickerActivity::class.java, app.started(picker, SectionTagsPickerActivity::class.java))
        app.waitUntil("the meal tags") { "Middag" in app.texts(section) }
        app.clickBack(section, R.id.toolbarAtSectionTagsPickerActivity)
    }
}
