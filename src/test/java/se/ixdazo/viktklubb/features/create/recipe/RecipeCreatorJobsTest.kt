/*
 * Drives the recipe creator and the screens it opens through AppDriver, and checks what ends up in
 * the driver's server state. Each sub-screen follows one pattern. started() takes the intent the
 * parent fired and launch() builds the child from it. The test then acts on the child, and
 * handBack gives the child's result to the parent under that same request. newRecipe and
 * editOwnRecipe give a creator for a new or an existing own recipe, save presses its save button,
 * and the internal helpers at the end (a PNG maker and two view finders) are shared across the
 * package.
 */
package se.ixdazo.viktklubb.features.create.recipe

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.text.input.TextFieldValue
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import clubserver.Bytes
import clubserver.Recipe
import com.theartofdev.edmodo.cropper.CropImageActivity
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import se.ixdazo.viktklubb.AppDriver
import se.ixdazo.viktklubb.PlayServicesAvailable
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.constants.RequestCodes
import se.ixdazo.viktklubb.features.create.recipe.ingredients.IngredientsActivity
import se.ixdazo.viktklubb.features.create.recipe.instructions.RecipeInstructionsActivity
import se.ixdazo.viktklubb.features.recipe.RecipeActivity
import se.ixdazo.viktklubb.features.recipe.ingredients.IngredientActivity
import se.ixdazo.viktklubb.features.recipe.openRecipe
import se.ixdazo.viktklubb.features.search.foodstuff.FoodstuffSearchActivity
import se.ixdazo.viktklubb.features.texteditor.TextEditorActivity
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory

/** The recipe creator's editors (ingredients, instructions, picture), each joined back into the recipe saved on the club server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesAvailable::class], instrumentedPackages = ["com.google.android.gms.common.GoogleApiAvailability"])
class RecipeCreatorJobsTest {

    /** A new recipe in the creator, named [name] unless it is null (left untouched, so closing it asks nothing). */
    private fun AppDriver.newRecipe(name: String?): RecipeCreatorActivity {
        val navigation = home()
        RecipeCreatorActivity.startToCreate(navigation, SectionCategory.DINNER, Date.now(), EventOrigin.button("Test"))
        return launch(RecipeCreatorActivity::class.java, started(navigation, RecipeCreatorActivity::class.java)).also { creator ->
            name?.let { creator.findViewById<View>(R.id.nameTextFieldAtRecipeCreatorActivity).findViewById<EditText>(R.id.textFieldAtLabeledTextField).setText(it) }
        }
    }

    /** Saves the recipe, confirming the warning a recipe without ingredients gets. */
    private fun AppDriver.save(creator: RecipeCreatorActivity, withoutIngredients: Boolean) {
        val save = creator.findViewById<View>(R.id.saveButton)
        // The button can still be hidden or disabled while the screen loads, so the click waits
        // for both.
        waitUntil("the save button") { save.isShown && save.isEnabled }
        save.performClick()
        // Only a recipe without ingredients gets this confirmation; waiting for it otherwise would
        // run out the wait.
        if (withoutIngredients) {
            waitUntil("the empty recipe warning") { app.getString(R.string.action_confirm_save_empty_recipe) in dialogTexts() }
            clickInDialog(app.getString(R.string.action_confirm_save_empty_recipe))
        }
    }

    @Test
    fun anIngredientFoundAndMeasuredIsSavedWithTheRecipe(): Unit = AppDriver().use { app ->
        val creator = app.newRecipe("Tomatsalat")
        // The request is kept, because handBack needs it to return the ingredients list to the
        // creator.
        app.clickButtonBeside(creator, app.app.getString(R.string.label_ingredients))
        val ingredientsRequest = app.started(creator, IngredientsActivity::class.java)
        val ingredients = app.launch(IngredientsActivity::class.java, ingredientsRequest)

        // The search field is covered by a click interceptor; tapping it opens the foodstuff
        // search screen instead of typing in place.
        ingredients.findViewById<View>(R.id.clickInterceptorAtSearchField).performClick()
        val searchRequest = app.started(ingredients, FoodstuffSearchActivity::class.java)
        val search = app.launch(FoodstuffSearchActivity::class.java, searchRequest)
        // The query goes straight into the view model rather than through the text field.
        search.viewModel.onQueryChanged(TextFieldValue("Tomat"))
        app.waitUntil("Tomat among the ingredients found") { "Tomat" in app.laidOutTexts(search) }
        app.click(search, "Tomat")
        // Returning the chosen foodstuff makes the ingredients screen open the ingredient screen,
        // which is picked up next.
        app.handBack(ingredients, searchRequest, search)

        val ingredientRequest = app.started(ingredients, IngredientActivity::class.java)
        val ingredient = app.launch(IngredientActivity::class.java, ingredientRequest)
        // Waiting for both the name and the kcal text ensures the foodstuff has loaded before the
        // amount is entered.
        app.waitUntil("the ingredient's foodstuff") { app.texts(ingredient).any { it.startsWith("Tomat") } && ingredient.viewModel.kcalText.isNotEmpty() }
        // The amount goes in as text; the wait below checks that the validator parsed it to 3f.
        ingredient.viewModel.amountValidator.onTextFieldValueChanged("3")
        app.waitUntil("the amount taken") { ingredient.viewModel.amountValidator.value == 3f }
        app.click(ingredient, app.app.getString(R.string.action_save))
        app.handBack(ingredients, ingredientRequest, ingredient)

        app.waitUntil("the ingredient in the list") { "Tomat" in app.texts(ingredients) }
        // The list's save button returns the ingredients to the creator, which is why handBack
        // follows.
        ingredients.findViewById<View>(R.id.saveButton).performClick()
        app.handBack(creator, ingredientsRequest, ingredients)
        app.waitUntil("the ingredient in the recipe creator") { "Tomat" in app.texts(creator) }
        app.save(creator, withoutIngredients = false)
        // Saving is asynchronous, so the test polls until an own recipe of that name is on the
        // server.
        app.waitUntil("the recipe on the server") { app.server.state.recipes.values.any { it.own && it.name == "Tomatsalat" } }
        // single throws on zero or several matches, so this also checks one such recipe with
        // exactly one ingredient.
        val saved = app.server.state.recipes.values.single { it.own && it.name == "Tomatsalat" }.ingredients.single()
        // Foodstuff id and amount are checked as a pair, the amount being the 3 entered, held as a
        // Double.
        assertEquals(108L to 3.0, saved.foodstuffId to saved.amount)
    }

    /** The member's own copy of the salmon recipe (salmon, 2 tomatoes, oil; 2 portions), opened for editing from its recipe screen. */
    private fun AppDriver.editOwnRecipe(image: Boolean = false): Pair<Recipe, RecipeCreatorActivity> {
        // Copies recipe 203 under a new id with its portions, cooking time and ingredients, marked
        // as the member's; toMutableList gives the copy a list of its own.
        val own = server.state.recipes.getValue(203L).let {
            Recipe(server.state.newId(), "Laks i ovn", it.portions, it.cookingTimeMinutes, ingredients = it.ingredients.toMutableList(), user = true)
        }.also { server.state.recipes[it.id] = it }
        // With image set, a generated PNG is stored for the copy, so the creator opens with a
        // picture.
        if (image) server.state.images[own.id] = Bytes("image/png", placeholderPng())
        val recipe = openRecipe(own.id)
        waitUntil("the recipe") { "Laks i ovn" in texts(recipe) }
        // Runs the toolbar menu's edit action directly rather than tapping a menu view.
        recipe.findViewById<Toolbar>(R.id.toolbarAtRecipeActivity).menu.performIdentifierAction(R.id.action_edit_recipe, 0)
        val creator = launch(RecipeCreatorActivity::class.java, started(recipe, RecipeCreatorActivity::class.java))
        // The ingredients showing means the creator has loaded the existing recipe.
        waitUntil("the ingredients in the recipe creator") { "Tomat" in texts(creator) }
        return own to creator
    }

    /** Opens the recipe creator's ingredients list from its ingredients section. */
    private fun AppDriver.ingredientsOf(creator: RecipeCreatorActivity): Pair<Intent, IngredientsActivity> {
        // For a recipe that already has ingredients the list opens through this action button, not
        // through clickButtonBeside.
        creator.findViewById<View>(R.id.actionButton).performClick()
        val request = started(creator, IngredientsActivity::class.java)
        // The request goes back with the screen, since handBack needs it later.
        return request to launch(IngredientsActivity::class.java, request).also { ingredients ->
            waitUntil("the recipe's ingredients") { "Tomat" in texts(ingredients) }
        }
    }

    @Test
    fun anIngredientRemovedFromTheMembersRecipeIsGoneOnTheServer(): Unit = AppDriver().use { app ->
        val (own, creator) = app.editOwnRecipe()
        val (ingredientsRequest, ingredients) = app.ingredientsOf(creator)
        (app.viewShowing(ingredients, "Tomat").parent as View).findViewById<View>(R.id.deleteAction).performClick()
        // The row's delete action is found through the parent of the name's view; the wait
        // confirms that the row has gone.
        app.waitUntil("Tomat to leave the list") { "Tomat" !in app.texts(ingredients) }
        ingredients.findViewById<View>(R.id.saveButton).performClick()
        app.handBack(creator, ingredientsRequest, ingredients)
        app.waitUntil("Tomat to leave the recipe creator") { "Tomat" !in app.texts(creator) }

        app.save(creator, withoutIngredients = false)
        // Three ingredients less the removed one leave two; the server updates this same Recipe
        // object, so its list can be polled.
        app.waitUntil("the recipe updated on the server") { own.ingredients.size == 2 }
        // The other two keep their order, with 108 taken out from between them.
        assertEquals(listOf(109L, 110L), own.ingredients.map { it.foodstuffId })
    }

    @Test
    fun anIngredientsNewAmountReplacesItInItsPlace(): Unit = AppDriver().use { app ->
        val (own, creator) = app.editOwnRecipe()
        val (ingredientsRequest, ingredients) = app.ingredientsOf(creator)
        app.click(ingredients, "Tomat")
        val ingredientRequest = app.started(ingredients, IngredientActivity::class.java)
        val ingredient = app.launch(IngredientActivity::class.java, ingredientRequest)
        // The copy's amount of 2 showing means the ingredient screen has loaded before the value
        // is changed.
        app.waitUntil("the tomatoes' amount") { ingredient.viewModel.amountValidator.value == 2f && ingredient.viewModel.kcalText.isNotEmpty() }
        ingredient.viewModel.amountValidator.onTextFieldValueChanged("5")
        app.waitUntil("the amount taken") { ingredient.viewModel.amountValidator.value == 5f }
        app.click(ingredient, app.app.getString(R.string.action_save))
        app.handBack(ingredients, ingredientRequest, ingredient)
        ingredients.findViewById<View>(R.id.saveButton).performClick()
        app.handBack(creator, ingredientsRequest, ingredients)

        app.save(creator, withoutIngredients = false)
        app.waitUntil("the recipe updated on the server") { own.ingredients.any { it.foodstuffId == 108L && it.amount == 5.0 } }
        // 108 keeps its middle place with its new amount instead of being removed and added at the
        // end.
        assertEquals(listOf(109L, 108L, 110L), own.ingredients.map { it.foodstuffId })
    }

    @Test
    fun aRemovedPictureIsDeletedOnTheServer(): Unit = AppDriver().use { app ->
        val (own, creator) = app.editOwnRecipe(image = true)
        // Tapping the picture card opens a bottom sheet whose options depend on whether the recipe
        // has a picture.
        creator.findViewById<View>(R.id.imageCardAtRecipeCreatorBasicsView).performClick()
        // A recipe with a picture gets the edit sheet: change or remove.
        val remove = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.findViewById<View>(R.id.removeImageActionAtEditImageBottomSheet) }
        app.waitUntil("the picture's edit sheet") { remove() != null }
        remove()!!.performClick()
        app.save(creator, withoutIngredients = false)
        // The save removes the image entry kept under the recipe's id.
        app.waitUntil("the picture gone from the server") { own.id !in app.server.state.images }
    }

    @Test
    fun aStepWrittenInTheTextEditorIsSavedAsTheRecipesInstructions(): Unit = AppDriver().use { app ->
        val creator = app.newRecipe("Fiskesuppe")
        // The empty instructions section's button opens the instructions screen.
        app.clickButtonBeside(creator, app.app.getString(R.string.label_instructions))
        val instructionsRequest = app.started(creator, RecipeInstructionsActivity::class.java)
        val instructions = app.launch(RecipeInstructionsActivity::class.java, instructionsRequest)
        val addStep = app.app.getString(R.string.screen_title_new_instructions_step)
        app.waitUntil("the add step button") { addStep in app.texts(instructions) }
        app.click(instructions, addStep)

        val editorRequest = app.started(instructions, TextEditorActivity::class.java)
        val editor = app.launch(TextEditorActivity::class.java, editorRequest)
        editor.findViewById<EditText>(R.id.textFieldAtTextEditorActivity).setText("Kok opp kraften.")
        // The editor's save button (its binding names it as the logbook's button).
        app.click(editor, app.app.getString(R.string.action_save))
        app.handBack(instructions, editorRequest, editor)
        app.waitUntil("the new step") { "Kok opp kraften." in app.texts(instructions) }

        // Leaving by up hands the steps back to the creator.
        instructions.viewModel.onNavigationUpClicked()
        app.handBack(creator, instructionsRequest, instructions)
        app.waitUntil("the step in the recipe creator") { "Kok opp kraften." in app.texts(creator) }
        // Instructions do not count as ingredients, so the empty recipe warning comes and is
        // confirmed.
        app.save(creator, withoutIngredients = true)
        app.waitUntil("the recipe on the server") { app.server.state.recipes.values.any { it.own && it.name == "Fiskesuppe" } }
        assertEquals(listOf("Kok opp kraften."), app.server.state.recipes.values.single { it.own && it.name == "Fiskesuppe" }.instructions)
    }

    @Test
    fun stepsEditedInTheTextEditorKeepTheirPlaceAndABlankedStepIsDropped(): Unit = AppDriver().use { app ->
        val creator = app.newRecipe("Løksuppe")
        // Opens the instructions with three steps given directly, in create mode, instead of
        // through the creator's button.
        RecipeInstructionsActivity.start(creator, listOf("Hakk løk.", "Kok opp.", "Server."), RecipeCreatorModel.Mode.CREATE)
        val request = app.started(creator, RecipeInstructionsActivity::class.java)
        val instructions = app.launch(RecipeInstructionsActivity::class.java, request)
        // Each edit opens the editor on the tapped step, sets its new text and returns it to the
        // list.
        fun edit(step: String, newText: String, leaveByUp: Boolean) {
            app.click(instructions, step)
            val editorRequest = app.started(instructions, TextEditorActivity::class.java)
            val editor = app.launch(TextEditorActivity::class.java, editorRequest)
            editor.findViewById<EditText>(R.id.textFieldAtTextEditorActivity).setText(newText)
            // Leaving by the up button saves as the save button does.
            if (leaveByUp) editor.viewModel.onNavigationUpClicked() else editor.findViewById<View>(R.id.showWeeklyInsightsButtonAtLogbookFragment).performClick()
            // The editor's result goes back under the request the list made for this step.
            app.handBack(instructions, editorRequest, editor)
        }
        // Waits for the given steps to show before tapping one.
        app.waitUntil("the steps") { "Kok opp." in app.texts(instructions) }
        edit("Kok opp.", "Kok opp kraften.", leaveByUp = true)
        app.waitUntil("the edited step") { "Kok opp kraften." in app.texts(instructions) }
        // A step saved blank comes back as a deletion.
        edit("Hakk løk.", "  ", leaveByUp = false)
        // Only the blanked step goes; the step edited earlier stays.
        app.waitUntil("the blanked step to go") { "Hakk løk." !in app.texts(instructions) }

        // Up here finishes the screen; its result is read below from the shadow instead of being
        // handed back.
        instructions.viewModel.onNavigationUpClicked()
        app.waitUntil("the steps handed back") { instructions.isFinishing }
        // From "Hakk løk.", "Kok opp.", "Server.": the first is blanked and dropped and the second
        // edited, leaving the edited step first and "Server." last.
        assertEquals(listOf("Kok opp kraften.", "Server."), shadowOf(instructions).resultIntent.getStringArrayListExtra("com.oblera.ship_recipe_instructions"))
    }

    @Test
    fun aPictureChosenFromTheDocumentsIsSavedAsTheRecipesImage(): Unit = AppDriver().use { app ->
        val creator = app.newRecipe("Fiskesuppe")
        creator.findViewById<View>(R.id.imageCardAtRecipeCreatorBasicsView).performClick()
        // A recipe without a picture gets the source picker; the documents option is the one
        // tapped.
        val sheet = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.findViewById<View>(R.id.pickFromDocumentsAtPictureSourcePickerBottomSheet) }
        app.waitUntil("the picture source sheet") { sheet() != null }
        sheet()!!.performClick()

        // The document picker answers with a placeholder picture; the cropper cuts it to the recipe's aspect ratio.
        var picker: Intent? = null
        // nextStartedActivity gives each started intent once, so the first ACTION_OPEN_DOCUMENT
        // seen is kept and other intents are skipped.
        app.waitUntil("the document picker") { picker = shadowOf(creator).nextStartedActivity?.takeIf { it.action == Intent.ACTION_OPEN_DOCUMENT } ?: picker; picker != null }
        // The file goes in the cache dir so Uri.fromFile points at real bytes.
        val picture = File(app.app.cacheDir, "placeholder.png").apply { writeBytes(placeholderPng()) }
        // Delivers RESULT_OK with the file's URI as the picker's answer.
        shadowOf(creator).receiveResult(picker!!, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        val cropRequest = app.started(creator, CropImageActivity::class.java)
        // The cropper is launched from its request and its result is handed back to the creator.
        app.handBack(creator, cropRequest, app.launch(CropImageActivity::class.java, cropRequest))
        // A set upload URI shows the cropped picture is held by the view model until the save.
        app.waitUntil("the picture in the recipe creator") { creator.viewModel.recipeModelData.value?.imageToUploadFileUri != null }

        app.save(creator, withoutIngredients = true)
        app.waitUntil("the recipe and its picture on the server") {
            app.server.state.recipes.values.any { it.own && it.name == "Fiskesuppe" && it.id in app.server.state.images }
        }
        // The saved recipe opens in place of the creator.
        app.started(creator, RecipeActivity::class.java)
    }

    @Test
    fun theIngredientsTextRowBindsBeforeItHasItsItem(): Unit = AppDriver().use { app ->
        // The list inflates the row (the empty list's hint, or a headline) before it hands it its item.
        for (layout in listOf(R.layout.view_text2_item, R.layout.view_headline3_item, R.layout.view_headline4_item, R.layout.view_headline5_item)) {
            // Inflates each row layout with no parent and no item bound.
            val row = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(app.app), layout, null, false)
            // Runs the bindings with every variable still unset; the text must come out empty.
            row.executePendingBindings()
            assertEquals("", (row.root as TextView).text.toString())
        }
    }

    @Test
    fun theRecipeCreatorsBackArrowClosesIt(): Unit = AppDriver().use { app ->
        app.clickBack(app.newRecipe(null), R.id.toolbarAtRecipeCreatorActivity)
    }

    @Test
    fun theIngredientsBackArrowClosesThem(): Unit = AppDriver().use { app ->
        val creator = app.newRecipe(null)
        app.clickButtonBeside(creator, app.app.getString(R.string.label_ingredients))
        val ingredients = app.launch(IngredientsActivity::class.java, app.started(creator, IngredientsActivity::class.java))
        app.clickBack(ingredients, R.id.toolbarAtRecipeCreatorIngredientsActivity)
    }

    @Test
    fun theInstructionsBackArrowClosesThem(): Unit = AppDriver().use { app ->
        val creator = app.newRecipe(null)
        app.clickButtonBeside(creator, app.app.getString(R.string.label_instructions))
        val instructions = app.launch(RecipeInstructionsActivity::class.java, app.started(creator, RecipeInstructionsActivity::class.java))
        app.clickBack(instructions, R.id.toolbarAtRecipeInstructionsActivity)
    }

    @Test
    fun anInterruptedPicturePermissionRequestLeavesTheCreatorOpen(): Unit = AppDriver().use { app ->
        val creator = app.newRecipe(null)
        // An interrupted request is answered with no permissions and no results.
        creator.onRequestPermissionsResult(RequestCodes.IMAGE_PICKER_PERMISSIONS, emptyArray(), IntArray(0))
        // Empty arrays mean neither granted nor denied, and the creator must stay open.
        assertFalse(creator.isFinishing)
    }
}

/** A plain placeholder picture: 80 x 60 pixels of one colour, as PNG. */
internal fun placeholderPng(): ByteArray = ByteArrayOutputStream().also { out ->
    val image = BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB)
    // The whole 80 x 60 area is filled with one colour.
    val graphics = image.createGraphics()
    graphics.color = java.awt.Color(0x6a, 0xa8, 0x4f)
    graphics.fillRect(0, 0, 80, 60)
    // Frees the graphics context before the image is encoded.
    graphics.dispose()
    // ImageIO writes the PNG into the stream, whose bytes the function returns.
    ImageIO.write(image, "png", out)
}.toByteArray()

/** The shown view whose text is [text]. */
internal fun AppDriver.viewShowing(activity: Activity, text: String): TextView {
    // Depth-first search from a view; a view that is not VISIBLE stops the search there, hiding
    // its whole subtree.
    fun find(view: View): TextView? = when {
        view.visibility != View.VISIBLE -> null
        // Matches the whole text exactly, not a part of it.
        view is TextView && view.text.toString() == text -> view
        // Returns the first match in child order.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    // Polls until the text shows, then searches once more to return the view itself.
    waitUntil("\"$text\" on ${activity.javaClass.simpleName}") { find(activity.window.decorView) != null }
    return find(activity.window.decorView)!!
}

/** Taps the button of the section titled [title] (an empty section's set button). */
internal fun AppDriver.clickButtonBeside(activity: Activity, title: String) {
    // The title's parent is taken as the section, and its first Button child is the one tapped.
    val section = viewShowing(activity, title).parent as ViewGroup
    (0 until section.childCount).map { section.getChildAt(it) }.first { it is Button }.performClick()
    // Runs what the click posted to the main looper, so any request it fires is there for the
    // caller.
    ShadowLooper.idleMainLooper()
}
