/*
 * Backs an ingredient-editing screen for a recipe, holding the ingredient list, the selected
 * portion count and derived headline and kcal texts in state flows. setInitialData must run first:
 * it stores the meal, day and origin, starts the collectors that keep the texts and ingredient
 * amounts in step with the flows, and tracks the screen view. Adds, updates and deletes go through
 * the contract's default implementations and raise a changes flag. The flag decides whether save
 * asks to save the current list or just closes.
 */
package se.ixdazo.viktklubb.features.create.recipe.ingredients

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import se.ixdazo.viktklubb.core.CloseActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackIngredientsManagerPortionsDropdownUser
import se.ixdazo.viktklubb.core.analytics.events.trackIngredientsManagerScreenView
import se.ixdazo.viktklubb.core.compose.components.searchresults.IngredientUiModel
import se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.features.recipe.ingredients.IngredientRequestedWithIngredientUIModel
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Ingredient
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.CategoriesLocal
import timber.log.Timber

class IngredientsManagerViewModel(override val repository: IngredientsRepository) : ComposeViewModel(),
    IngredientsManagerViewModelContract {

    /**
     * Set by every add, update or delete override and never reset here; read only by save.
     */
    private var changesMade: Boolean = false
    /**
     * Read by trackScreenView, so it throws UninitializedPropertyAccessException if that runs
     * before setInitialData.
     */
    private lateinit var origin: EventOrigin

    override val ingredientsStateFlow: MutableStateFlow<List<IngredientUiModel>> =
        MutableStateFlow(emptyList())

    override val showPortionsDropdown: MutableStateFlow<Boolean> = MutableStateFlow(false)

    override val portionsDropdownItemsStateFlow: MutableStateFlow<List<DropdownItem<Float>>> =
        MutableStateFlow(
            emptyList()
        )

    override val selectedPortionsStateFlow: MutableStateFlow<DropdownItem<Float>> =
        MutableStateFlow(
            repository.getPortionsDropdownItem(1f)
        )

    override val ingredientsHeadlineTextStateFlow: MutableStateFlow<String> =
        MutableStateFlow("")

    override val topKcalTextStateFlow: MutableStateFlow<String> = MutableStateFlow("")

    override val bottomKcalTextStateFlow: MutableStateFlow<String> = MutableStateFlow("")

    override var recipeBasePortions: Float = 1f

    /**
     * Derived from the dropdown's current selection, so it always matches what the user picked.
     */
    private val portions: Float
        get() = selectedPortionsStateFlow.value.value

    private val ingredients: List<IngredientUiModel>
        get() = ingredientsStateFlow.value

    /**
     * Defaults to the time-of-day category and today until setInitialData overwrites them; they
     * are forwarded when ingredient search is requested.
     */
    private var meal: SectionCategory = CategoriesLocal.withCurrentTimeOfDay()
    private var day: Date = Date.now()
    private var initialIngredientsUUIDs: List<String> = emptyList()

    fun setInitialData(
        meal: SectionCategory,
        day: Date,
        recipePortions: Float,
        recipeBasePortions: Float,
        ingredients: List<Ingredient>,
        origin: EventOrigin
    ) {
        super.setInitialData(recipePortions, recipeBasePortions, ingredients)
        this.origin = origin

        this.meal = meal
        this.day = day

        // collectLatest cancels an unfinished block when a newer value arrives, so only the latest
        // list or portion count updates the texts.
        viewModelScope.launch {
            ingredientsStateFlow.collectLatest {
                updateKcalPerPortionTexts(it)
            }
        }
        viewModelScope.launch {
            selectedPortionsStateFlow.collectLatest {
                updateKcalPerPortionTexts()
                updateIngredientsHeadlineText(it.value)
                // Rescales the listed ingredients whenever the selected portions change.
                updateIngredientsWithPortions(it.value)
            }
        }

        // Captures the UUIDs present right after the inherited setInitialData has run.
        initialIngredientsUUIDs = currentIngredientsUUIDs()
        trackScreenView()
    }

    /**
     * Keeps the given UUID so the existing entry is replaced, and routes through the override so
     * the changes flag is set; unlike addIngredient, the amount is passed unscaled.
     */
    fun updateIngredient(ingredient: Ingredient, ingredientUUID: String) {
        updateIngredient(
            repository.getIngredientUiModel(
                ingredientUUID,
                ingredient,
                recipeBasePortions,
                portions,
                showDeleteButton = true
            )
        )
    }

    fun addIngredient(ingredient: Ingredient) {
        // Worked example: base 4 portions, 2 selected, amount 100 gives 100 × 4 / 2 = 200 stored
        // against the base.
        addIngredients(
            listOf(
                repository.getIngredientUiModel(
                    // Scale the amount from the selected portions to the recipe's base portions
                    ingredient = ingredient.copy(
                        amount = ingredient.amount * recipeBasePortions / portions,
                    ),
                    recipeBasePortions = recipeBasePortions,
                    portions = portions,
                    showDeleteButton = true
                )
            )
        )
    }

    override fun onIngredientClicked(ingredient: IngredientUiModel) {
        sendEvent(
            IngredientRequestedWithIngredientUIModel(
                ingredientUiModel = ingredient,
                recipeBasePortions = recipeBasePortions,
                portions = portions,
                origin = EventOrigin.item("Ingredient @ Ingredients manager")
            )
        )
    }

    override fun deleteIngredient(ingredient: IngredientUiModel) {
        // The qualified super picks the contract's default implementation.
        super<IngredientsManagerViewModelContract>.deleteIngredient(ingredient)
        changesMade = true
    }

    /**
     * When no UUID matches, nothing is deleted, the changes flag stays as it was, and a
     * NullPointerException is logged as an error.
     */
    fun deleteIngredient(ingredientUUID: String) {
        ingredients.firstOrNull { it.uuid == ingredientUUID }?.let {
            deleteIngredient(it)
        } ?: Timber.e(NullPointerException("IngredientUIModel with uuid: $ingredientUUID can't be found and deleted"))
    }

    override fun updateIngredient(ingredient: IngredientUiModel) {
        super<IngredientsManagerViewModelContract>.updateIngredient(ingredient)
        changesMade = true
    }

    override fun addIngredients(ingredients: List<IngredientUiModel>) {
        super<IngredientsManagerViewModelContract>.addIngredients(ingredients)
        changesMade = true
    }

    override fun onAddIngredientsClicked() {
        sendEvent(IngredientSearchRequested(meal, day, portions))
    }

    private fun currentIngredientsUUIDs(): List<String> = ingredients.map { it.uuid }

    override fun save() {
        // Without edits there is nothing to persist, so the screen only closes.
        if (changesMade) {
            sendEvent(
                SaveIngredientsRequested(
                    ingredients
                )
            )
        } else {
            sendEvent(CloseActivity())
        }
    }

    override fun trackScreenView() =
        tracking.trackIngredientsManagerScreenView(origin)

    override fun onPortionsChanged(dropdownItem: DropdownItem<Float>) {
        // The inherited handling runs before the chosen portion value is tracked.
        super.onPortionsChanged(dropdownItem)
        tracking.trackIngredientsManagerPortionsDropdownUser(
            dropdownItem.value
        )
    }
}
