/*
 * Hosts a Compose screen, backed by IngredientsManagerViewModel, for editing the ingredient list
 * of a recipe being created. onCreate reads the meal, day, portions, base portions, ingredients
 * and origin from the launching intent and hands them to the view model. Events from the view
 * model become navigation. Two result launchers feed updates, deletions and additions from the
 * detail and search screens back into the view model. Saving returns the current list with
 * RESULT_OK and finishes the activity.
 */
package se.ixdazo.viktklubb.features.create.recipe.ingredients

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.components.NoSystemBarsTransparentViewRoot
import se.ixdazo.viktklubb.core.compose.components.searchresults.IngredientUiModel
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.core.extensions.toArrayList
import se.ixdazo.viktklubb.features.create.recipe.ingredients.search.AddIngredientActivity
import se.ixdazo.viktklubb.features.recipe.ingredients.IngredientActivity
import se.ixdazo.viktklubb.features.recipe.ingredients.IngredientRequestedWithIngredientUIModel
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Ingredient
import se.ixdazo.viktklubb.model.SectionCategory
import timber.log.Timber

class IngredientsManagerActivity : BaseComponentActivity() {

    val viewModel by viewModel<IngredientsManagerViewModel>()

    /**
     * Handles the ingredient detail screen's result. A cancelled result or one without data leaves
     * the list unchanged. The returned intent's action string is compared with CrudAction's
     * toString, so the detail screen must set exactly that string. UPDATE needs both the
     * ingredient and uuid extras, while DELETE needs only the uuid. A missing extra throws at the
     * !! operator.
     */
    private val ingredientLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        val data = result.data ?: return@registerForActivityResult
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult

        val id = data.getStringExtra("com.oblera.ship_ingredient_uuid")
        val ingredient = data.getParcelableExtra<Ingredient>("com.oblera.ship_ingredient")
        when (data.action) {
            CrudAction.UPDATE.toString() -> viewModel.updateIngredient(ingredient!!, id!!)
            CrudAction.DELETE.toString() -> viewModel.deleteIngredient(id!!)
            else -> Timber.w("Unrecognized action: ${data.action}")
        }
    }

    /**
     * Handles the search screen's result. An OK result must carry the ingredient extra, otherwise
     * !! throws. The returned ingredient is appended through addIngredient.
     */
    private val ingredientsSearchLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        val data = result.data ?: return@registerForActivityResult
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        val ingredient = data.getParcelableExtra<Ingredient>("com.oblera.ship_ingredient")!!
        viewModel.addIngredient(ingredient)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The meal, day and origin extras are required, and launching without them throws here;
        // getLauncherIntent always sets all three. Missing portion values fall back to 1.0, and a
        // missing ingredients list becomes empty.
        val meal = intent.getParcelableExtra<SectionCategory>("com.oblera.ship_section_category")!!
        val day = intent.getParcelableExtra<Date>("com.oblera.ship_selected_day")!!
        val origin = intent.getParcelableExtra<EventOrigin>("com.oblera.ship_event_origin")!!
        val portions = intent.getFloatExtra("com.oblera.ship_portions", 1.0f)
        val basePortions = intent.getFloatExtra("com.oblera.ship_base_portions", 1.0f)
        val ingredients =
            intent.getParcelableArrayListExtra<Ingredient>("com.oblera.ship_ingredients")?.toList()
                ?: emptyList()
        // Runs on every onCreate, including recreation after a configuration change, so the
        // intent's values are pushed to the view model again each time.
        viewModel.setInitialData(
            meal = meal,
            day = day,
            recipePortions = portions,
            recipeBasePortions = basePortions,
            ingredients = ingredients,
            origin = origin
        )
        setupEventObservers()
        setContent {
            NoSystemBarsTransparentViewRoot {
                IngredientsManagerContent(viewModel)
            }
        }
    }

    private fun setupEventObservers() {
        runSpecialApiErrorsCollector(viewModel)
        // Events are unwrapped through getContentIfNotHandled. Because the when has no else
        // branch, a null result or any unlisted event type is ignored.
        runEventsCollector(viewModel) { event ->
            when (val uiEvent = event.getContentIfNotHandled()) {
                is SaveIngredientsRequested -> saveAndClose(uiEvent.ingredients)
                is IngredientRequestedWithIngredientUIModel -> openIngredient(uiEvent)
                is IngredientSearchRequested -> openIngredientSearch(uiEvent)
            }
        }
    }

    override fun onHealthDataConsentGranted() {
        // NOT NEEDED
    }

    /**
     * Returns the edited list under the same key used for input. The items are IngredientUiModel
     * rather than Ingredient, so the caller must read that type.
     */
    private fun saveAndClose(ingredients: List<IngredientUiModel>) {
        val resultIntent: Intent = Intent().putExtra(
            "com.oblera.ship_ingredients",
            ingredients.toArrayList()
        )
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    private fun openIngredient(event: IngredientRequestedWithIngredientUIModel) {
        val ingredientUuid = event.ingredientUiModel.uuid
        val foodStuffId = event.ingredientUiModel.ingredient.foodstuff.id
        val ingredient = event.ingredientUiModel.ingredient
        // The detail screen opens with the ingredient's current amount unit preselected.
        val record = event.ingredientUiModel.ingredient.unit.amountUnit
        val portions = event.portions
        val basePortions = event.recipeBasePortions
        // The list entry's uuid travels with the intent so that an UPDATE or DELETE result can
        // address the same entry in the view model.
        val action = CrudAction.ON_THE_FLY_COPY
        val origin = event.origin

        val intent = IngredientActivity.getLauncherIntent(
            context = this,
            foodstuffId = foodStuffId,
            ingredientUUID = ingredientUuid,
            preselectedUnit = record,
            portions = portions,
            recipeBasePortions = basePortions,
            action = action,
            ingredient = ingredient,
            origin = origin
        )
        ingredientLauncher.launch(intent)
    }

    private fun openIngredientSearch(event: IngredientSearchRequested) {
        val meal = event.meal
        val day = event.day
        val portions = event.portions
        val intent = AddIngredientActivity.getLauncherIntent(
            context = this,
            meal = meal,
            portions = portions,
            day = day,
        )
        ingredientsSearchLauncher.launch(intent)
    }

    companion object {
        /**
         * Builds the intent that onCreate expects, and every key here must match the key read
         * there. The meal is cast to Parcelable to select that putExtra overload. Ingredients are
         * converted to an ArrayList because putParcelableArrayListExtra only accepts that type.
         */
        fun getLauncherIntent(
            activity: Activity,
            meal: SectionCategory,
            day: Date,
            recipeBasePortions: Float,
            recipePortions: Float,
            ingredients: List<Ingredient>,
            origin: EventOrigin,
        ): Intent = Intent(activity, IngredientsManagerActivity::class.java)
            .putExtra("com.oblera.ship_section_category", meal as Parcelable)
            .putExtra("com.oblera.ship_selected_day", day)
            .putExtra("com.oblera.ship_base_portions", recipeBasePortions)
            .putExtra("com.oblera.ship_portions", recipePortions)
            .putExtra("com.oblera.ship_event_origin", origin)
            .putParcelableArrayListExtra("com.oblera.ship_ingredients", ingredients.toArrayList())
    }
}
