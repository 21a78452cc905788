/*
 * Backs the screen for adding, editing or deleting one recipe ingredient: it loads a foodstuff,
 * lets the user pick a unit and amount, and shows the kcal. setInitialData must run first. It
 * stores the arguments, starts the flow collectors and loads the foodstuff. From then on, changes
 * to the foodstuff, ingredient, unit and amount state flows drive the Compose state fields.
 * Amounts are shown scaled to the current portions but stored scaled to the recipe's base
 * portions. Save and delete end the screen with a CloseActivity event that carries the ingredient
 * in an Intent whose action names the CrudAction.
 */
package se.ixdazo.viktklubb.features.recipe.ingredients

import android.app.Activity
import android.content.Intent

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope

import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.CloseActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackAddFoodToFavouritesClicked
import se.ixdazo.viktklubb.core.analytics.events.trackIngredientScreenView
import se.ixdazo.viktklubb.core.analytics.events.trackRemoveFoodFromFavouritesClicked
import se.ixdazo.viktklubb.core.compose.StateValue
import se.ixdazo.viktklubb.core.compose.components.numbertextfield.TextFieldDecimalValidator
import se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem
import se.ixdazo.viktklubb.core.repository.FoodRepository
import se.ixdazo.viktklubb.core.repository.GraphRepository
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.features.logging.foodstuff.FoodstuffMacronutrientsTableData
import se.ixdazo.viktklubb.features.logging.foodstuff.FoodstuffRepository
import se.ixdazo.viktklubb.model.AmountUnit
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Foodstuff
import se.ixdazo.viktklubb.model.FoodstuffUnit
import se.ixdazo.viktklubb.model.Ingredient
import se.ixdazo.viktklubb.utils.UnitFormatter

class IngredientViewModel(
    internal val foodRepository: FoodRepository,
    private val foodstuffRepository: FoodstuffRepository,
    private val unitFormatter: UnitFormatter,
    private val graphs: GraphRepository
) : ComposeViewModel() {

    var appBarTitle: String by mutableStateOf("")
        private set
    var foodstuffName: String by mutableStateOf("")
        internal set
    var brandAndPackage: String by mutableStateOf("")
        private set
    var logSectionHeadline: String by mutableStateOf("")
        private set
    var kcalText: String by mutableStateOf("")
        private set
    var macronutrientsTableData: FoodstuffMacronutrientsTableData by mutableStateOf(FoodstuffMacronutrientsTableData.empty())
        private set
    var isUserFoodstuff: Boolean by mutableStateOf(false)
        private set
    var isFoodstuffGeneric: Boolean by mutableStateOf(false)
        private set
    var hasFoodstuffSystemBarcode: Boolean by mutableStateOf(false)
        private set
    var hasFoodstuffUserBarcode: Boolean by mutableStateOf(false)
        private set
    var isFoodstuffDeleted: Boolean by mutableStateOf(false)
        private set
    var isFoodstuffFavourite: Boolean by mutableStateOf(false)
        private set
    var showDeleteIngredientButton: Boolean by mutableStateOf(false)
        private set
    var unitsDropdownItems: List<DropdownItem<*>> by mutableStateOf(listOf())
        private set
    var crudAction: CrudAction by mutableStateOf(CrudAction.INSERT)
        private set
    var portionsInfoBoxText: String by mutableStateOf("")
        private set

    /**
     * Portion count the amounts are shown for. recipeBasePortions is the count the stored
     * ingredient amount refers to. Their ratio drives every conversion between shown and stored
     * amounts.
     */
    internal var portions: Float = 1F
    internal var recipeBasePortions: Float = 1F

    private var ingredientUUID: String? = null
    private var scannedGtin: String? = null
    private var preselectedUnit: AmountUnit? = null

    private val ingredientState = MutableStateFlow<StateValue<Ingredient>>(StateValue.empty())
    private val foodstuffState = MutableStateFlow<StateValue<Foodstuff>>(StateValue.empty())
    private val selectedUnitMutableState = MutableStateFlow<DropdownItem<*>>(DropdownItem.empty())
    /**
     * Set only in setInitialData. trackScreenView and the favourite actions read it, so calling
     * them before setInitialData throws.
     */
    private lateinit var origin: EventOrigin

    val selectedUnitState: StateFlow<DropdownItem<*>> = selectedUnitMutableState
    private val selectedUnitDropdownItem: DropdownItem<*>
        get() = selectedUnitMutableState.value
    private val selectedUnit: FoodstuffUnit?
        get() = selectedUnitDropdownItem.value as? FoodstuffUnit
    private val ingredient: Ingredient?
        get() = ingredientState.value.valueOrNull
    private val foodstuff: Foodstuff?
        get() = foodstuffState.value.valueOrNull

    val amountValidator: TextFieldDecimalValidator by lazy {
        TextFieldDecimalValidator(
                1F,
                5,
                2,
                true,
                false
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the validator when the ViewModel is cleared. The validator is lazy, so this
        // call creates it if nothing used it before.
        amountValidator.free()
    }

    /**
     * recipeBasePortions defaults to portions, which makes the shown and stored amounts equal
     * unless the caller passes a different base.
     */
    fun setInitialData(
        foodstuffId: Long,
        ingredient: Ingredient? = null,
        ingredientUUID: String? = null,
        preselectedUnit: AmountUnit? = null,
        scannedGtin: String? = null,
        crudAction: CrudAction,
        portions: Float,
        recipeBasePortions: Float = portions,
        origin: EventOrigin
    ) {
        this.crudAction = crudAction
        this.portions = portions
        this.recipeBasePortions = recipeBasePortions
        this.ingredientUUID = ingredientUUID
        this.scannedGtin = scannedGtin
        this.preselectedUnit = preselectedUnit
        this.origin = origin

        // Only a given ingredient is published. When it is null, the ingredient state stays empty,
        // which turns off delete and makes update() do nothing.
        ingredient?.let { ingredientState.value = StateValue.value(it) }

        // The delete button shows only when an existing ingredient is being edited or copied on
        // the fly, never for INSERT.
        showDeleteIngredientButton =
            (crudAction == CrudAction.UPDATE || crudAction == CrudAction.ON_THE_FLY_COPY) && ingredient != null
        // Collectors start before loadData, so the foodstuff and unit that the load publishes
        // reach the view.
        setupCollectors()
        updateHeader()
        updateRecipePortionsDisclaimer(portions)
        loadData(foodstuffId)
    }

    private fun setupCollectors() {
        viewModelScope.launch(Dispatchers.Main) {
            // Every unit change, whether from the user or from selectUnit, recomputes the kcal
            // text. collectLatest drops a run that is still going when a newer unit arrives.
            selectedUnitMutableState.collectLatest {
                onUnitSelected()
            }
        }

        viewModelScope.launch(Dispatchers.Main) {
            amountValidator.queryState.collectLatest {
                updateKcalLabel()
            }
        }

        viewModelScope.launch(Dispatchers.Main) {
            foodstuffState.collectLatest {
              // Each loaded or refreshed foodstuff updates the header fields, the kcal and the
              // unit list. A StateFlow does not emit a value equal to its current one.
              it.valueOrNull?.let(this@IngredientViewModel::updateViewWithFoodstuff)
            }
        }

        viewModelScope.launch(Dispatchers.Main) {
            ingredientState.collectLatest {
                it.valueOrNull?.let { ingredient ->
                    foodstuffName = ingredient.namePreferAlternative
                    // Converts the stored amount to the shown portions. For example, 150 stored
                    // for 2 base portions, shown for 4 portions, gives 300.
                    amountValidator.value = ingredient.amount / recipeBasePortions * portions
                }
            }
        }
    }

    internal fun onUnitSelected() {
        updateKcalLabel()
    }

    internal fun updateKcalLabel() {
        selectedUnit?.let {
            // Kcal is computed for the base-portion amount, then scaled to the shown portions. For
            // example, a shown 300 at 4 portions over base 2 gives a base amount of 150, and that
            // result is multiplied by 4/2. Nothing happens while no unit is selected.
            val scaledKcal = foodstuffRepository.calculateKcal(calculatedAmount(), it) / recipeBasePortions * portions
            kcalText = foodstuffRepository.getKcalText(scaledKcal.roundToInt())
        }
    }

    // Scales the entered amount from the shown portions back to the recipe's base portions
    private fun calculatedAmount(): Float {
        // Example: a shown 300 with base 2 and 4 portions gives 300 × 2 / 4 = 150.
        return amountValidator.value * recipeBasePortions / portions
    }

    private fun updateRecipePortionsDisclaimer(portions: Float) {
        // The info box only appears for more than one portion. For 1 or fewer it is an empty
        // string. The formatted portion count is wrapped in bold tags for the template.
        portionsInfoBoxText = if (portions > 1) {
            val stringId = if (crudAction == CrudAction.ON_THE_FLY_COPY) {
                R.string.template_edit_for_portions
            } else {
                R.string.template_add_for_portions
            }

            res.getString(
                    stringId,
                    "<b>" + unitFormatter.portions(portions) + "</b>"
            )
        } else {
            ""
        }
    }

    fun loadData(foodstuffId: Long) {
        // The API exception handler is given a block that calls loadData again with the same id.
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler { loadData(foodstuffId) }) {
            showProgress()
            // The foodstuff is fetched on the IO dispatcher. The state is then set back on Main,
            // which triggers updateViewWithFoodstuff.
            val foodstuff = withContext(Dispatchers.IO) {
                foodRepository.getFoodstuff(foodstuffId)
            }
            foodstuffState.value = StateValue.value(foodstuff)

            // A preselected unit wins over the foodstuff's own unit.
            selectUnit(preselectedUnit ?: foodstuff.unit)
            showContent()
        }
    }

    private fun selectUnit(preselectedAmountUnit: AmountUnit?) {
        foodstuff?.let { foodstuff ->
            val unit = foodstuff.units.firstOrNull { preselectedAmountUnit == it.amountUnit } ?: foodstuff.units.first()
            selectedUnitMutableState.value = foodstuffRepository.getUnitDropdownItem(unit)
        }
    }

    fun addFoodstuffToFavourites() {
        foodstuff?.let { foodstuff ->
            viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler { isFoodstuffFavourite = false }) {
                isFoodstuffFavourite = true
                val updatedFoodstuff = withContext(Dispatchers.IO) {
                    foodRepository.addFoodstuffToFavourites(foodstuff.id)
                }
                tracking.trackAddFoodToFavouritesClicked(
                        foodType = updatedFoodstuff.foodType,
                        foodId = updatedFoodstuff.id,
                        origin = EventOrigin.page("Ingredient"),
                        deepOriginName = origin.name
                )
                // Refreshes the foodstuff from the server response while keeping the user's unit
                // choice.
                updateFoodstuff(updatedFoodstuff)
                res.showInfoToast(
                    R.drawable.ic_favorite_white,
                    res.getString(R.string.label_favorite_added_into_toast),
                    isLong = false
                )
            }
        }
    }

    fun removeFoodstuffFromFavourites() {
        foodstuff?.let { foodstuff ->
            viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler { isFoodstuffFavourite = true }) {
                isFoodstuffFavourite = false
                val updatedFoodstuff = withContext(Dispatchers.IO) {
                    foodRepository.removeFoodstuffFromFavourites(foodstuff.id)
                }
                tracking.trackRemoveFoodFromFavouritesClicked(
                        foodType = updatedFoodstuff.foodType,
                        foodId = updatedFoodstuff.id,
                        origin = EventOrigin.page("Ingredient"),
                        deepOriginName = origin.name
                )
                updateFoodstuff(updatedFoodstuff)
                res.showInfoToast(
                    R.drawable.ic_favorite_border_white,
                    res.getString(R.string.label_favorite_removed_into_toast),
                    isLong = false
                )
            }
        }
    }

    private fun updateFoodstuff(foodstuff: Foodstuff) {
        // The AmountUnit is read before the foodstuff is replaced, so selectUnit can find the
        // matching unit in the new foodstuff's list. checkNotNull throws if no unit is selected.
        val selectedUnit = checkNotNull(selectedUnit).amountUnit
        foodstuffState.value = StateValue.value(foodstuff)
        selectUnit(selectedUnit)
    }

    private fun updateHeader() {
        // Only INSERT uses the add titles. Every other action gets the edit titles.
        appBarTitle = res.getString(if (crudAction == CrudAction.INSERT) R.string.screen_title_add_ingredient else R.string.screen_title_edit_ingredient)
        logSectionHeadline = res.getString(if (crudAction == CrudAction.INSERT) R.string.label_ingredient_headline_add else R.string.label_ingredient_headline_update)
    }

    fun changeUnit(dropdownItem: DropdownItem<*>) {
        selectedUnitMutableState.value = dropdownItem
    }

    fun onDeleteClicked() {
        ingredient?.let {
            // Only sent when an ingredient exists. The result carries the ingredient and its UUID
            // under a DELETE action, for the caller to remove it.
            sendEvent(CloseActivity(Activity.RESULT_OK, Intent(CrudAction.DELETE.toString()).apply {
                putExtra("com.oblera.ship_ingredient", it)
                putExtra("com.oblera.ship_ingredient_uuid", ingredientUUID)
            }))
        }
    }

    private fun updateUnitsDropdown(foodstuff: Foodstuff) {
        // The repository builds the dropdown items from the foodstuff and the current CrudAction.
        unitsDropdownItems = foodstuffRepository.getUnitsDropdownItems(foodstuff, crudAction)
    }

    fun onSaveClicked() {
        // UPDATE and ON_THE_FLY_COPY edit the existing ingredient. INSERT and any other action
        // create a new one.
        when (crudAction) {
            CrudAction.UPDATE,
            CrudAction.ON_THE_FLY_COPY -> update()
            else -> save()
        }
    }

    internal fun updateViewWithFoodstuff(foodstuff: Foodstuff) {
        // Keeps a name that was already set, such as the ingredient's alternative name, instead of
        // replacing it with the foodstuff's name.
        if (foodstuffName.isBlank()) {
            foodstuffName = foodstuff.name
        }
        brandAndPackage = foodstuffRepository.getFoodstuffBrandAndPackage(foodstuff)
        isUserFoodstuff = foodstuff.isUserFoodstuff()
        isFoodstuffGeneric = foodstuff.isGeneric()
        macronutrientsTableData = graphs.getFoodstuffMacronutrientsTableData(foodstuff)
        isFoodstuffDeleted = foodstuff.isDeleted
        isFoodstuffFavourite = foodstuff.isFavourite
        hasFoodstuffSystemBarcode = foodstuff.hasSystemBarcode
        hasFoodstuffUserBarcode = foodstuff.hasUserBarcode

        // Recomputed here because the kcal depends on the foodstuff just loaded, not only on the
        // unit or the amount.
        updateKcalLabel()
        updateUnitsDropdown(foodstuff)
    }

    private fun save() {
        // Saving does nothing until the foodstuff has loaded.
        val localFoodstuff = foodstuff ?: return

        val intent = Intent(CrudAction.INSERT.toString()).apply {
            val unit = checkNotNull(selectedUnit)
            // The new ingredient stores the unit's apiName and the amount converted back to base
            // portions.
            val outputIngredient = Ingredient.newInstance(localFoodstuff, unit.apiName, calculatedAmount())
            putExtra("com.oblera.ship_ingredient", outputIngredient)
        }

        res.showInfoToast(R.drawable.ic_check_white_24dp, R.string.label_added_to_recipe_info_toast, isLong = false)

        sendEvent(CloseActivity(Activity.RESULT_OK, intent))
    }

    private fun update() {
        val intent = Intent(CrudAction.UPDATE.toString()).apply {
            // The `return` inside apply leaves update() itself. When there is no ingredient, no
            // toast is shown and no event is sent.
            putExtra("com.oblera.ship_ingredient", collectUpdatedIngredient() ?: return)
            putExtra("com.oblera.ship_ingredient_uuid", ingredientUUID)
        }

        res.showInfoToast(R.drawable.ic_check_white_24dp, R.string.label_toast_ingredient_updated, isLong = false)
        sendEvent(CloseActivity(Activity.RESULT_OK, intent))
    }

    private fun collectUpdatedIngredient(): Ingredient? {
        // Copies the loaded ingredient with the selected unit and the base-portion amount. The
        // result is null when no ingredient was given.
        return ingredient?.copy(
                unit = checkNotNull(selectedUnit),
                amount = calculatedAmount())
    }

    fun trackScreenView() {
        // Uses the origin from setInitialData, so it must be called after that.
        tracking.trackIngredientScreenView(origin)
    }
}
