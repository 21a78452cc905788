/*
 * Backs the create and edit foodstuff screen. It holds the form as state flows and wires the
 * numeric field validators into the save button and macronutrient checks. It also loads, creates,
 * updates or deletes a foodstuff through the two repositories. setInitialData must run first: it
 * creates the validators that the init collectors, the save logic and onCleared read, and then
 * loadData fills the form from a given or fetched foodstuff. Each server call runs on
 * Dispatchers.IO inside a coroutine whose error handler returns the screen to its content. A
 * successful write ends in returnFoodstuff, which sets the activity result and finishes.
 */
package se.ixdazo.viktklubb.features.create.foodstuff

import android.app.Activity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.math.roundToInt
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.FinishActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackCreateFoodstuffForBarcodeScreenView
import se.ixdazo.viktklubb.core.analytics.events.trackCreateFoodstuffScreenView
import se.ixdazo.viktklubb.core.analytics.events.trackEditFoodstuffScreenView
import se.ixdazo.viktklubb.core.analytics.events.trackFoodstuffDeleted
import se.ixdazo.viktklubb.core.analytics.events.trackNewFoodstuffCreated
import se.ixdazo.viktklubb.core.compose.components.numbertextfield.TextFieldDecimalValidator
import se.ixdazo.viktklubb.core.compose.components.numbertextfield.TextFieldIntValidator
import se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem
import se.ixdazo.viktklubb.core.repository.FoodRepository
import se.ixdazo.viktklubb.core.repository.UnitsProvider
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.features.logging.foodstuff.FoodstuffRepository
import se.ixdazo.viktklubb.model.AmountUnit
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Foodstuff
import se.ixdazo.viktklubb.model.MacronutrientsGrams

private const val MAX_DIGITS_IN_KCAL_PER_100G_INPUT = 6
private const val MAX_FRACTION_DIGITS_IN_KCAL_PER_100G_INPUT = 2

/**
 * Most form logic lives in the contract's default methods; this class supplies the state, the
 * validators and the coroutine work against the repositories.
 */
class FoodstuffCreatorViewModel(
    internal val foodRepository: FoodRepository,
    internal val foodstuffRepository: FoodstuffRepository,
    unitsProvider: UnitsProvider
) : ComposeViewModel(), FoodstuffCreatorViewModelContract {

    /**
     * Barcode passed in setInitialData; when it is non-null it is added to the result extras and
     * switches screen-view tracking to the barcode event.
     */
    internal var codeToConnect: String? = null
    /**
     * Set by setInitialData; deleteFoodstuff and the update call unwrap it with !!, so it must be
     * set before either of them runs.
     */
    internal var foodstuffId: Long? = null
    override var crudAction = CrudAction.INSERT

    /**
     * Provider units plus a trailing custom_unit entry, so the list is never empty and first()
     * below cannot fail; with an empty provider list the custom entry is selected by default.
     */
    private val availableUnits = unitsProvider.getUnits().plus(
        AmountUnit(
            apiName = "custom_unit",
            (res.getString(R.string.label_create_custom_unit_dropdown_item))
        )
    )

    override val appBarTitleStateFlow = MutableStateFlow("")
    override val foodstuffNameStateFlow = MutableStateFlow("")
    override val foodstuffBrandStateFlow = MutableStateFlow("")

    override val availableUnitsStateFlow =
        MutableStateFlow(availableUnits.map { DropdownItem(value = it, dropdownItemText = it.localName) })
    override val selectedUnitStateFlow = MutableStateFlow(availableUnitsStateFlow.value.first())
    override val selectedUnitNameStateFlow = MutableStateFlow("")
    override val showGramPerUnitStateFlow = MutableStateFlow(false)
    override val showUnitConversionDisclaimer = MutableStateFlow(false)
    override val showDeleteAction = MutableStateFlow(false)
    override val showConfirmDeletionDialog = MutableStateFlow(false)

    /**
     * Committed macronutrients per 100 g; the edit dialog works on the updated flow below and
     * copies it here only on Update, or is reset from here on Dismiss.
     */
    override val macronutrientsPer100gStateFlow = MutableStateFlow(MacronutrientsGrams.newInstance())
    override val updatedMacronutrientsPer100gStateFlow = MutableStateFlow(MacronutrientsGrams.newInstance())
    override val showEditMacronutrientsDialog = MutableStateFlow(false)
    override val showMacronutrientsExceeding100Disclaimer = MutableStateFlow(false)
    override val saveButtonEnabledStateFlow = MutableStateFlow(false)

    /**
     * Assigned in setInitialData, not at construction; reading any of these lateinit validators
     * earlier throws UninitializedPropertyAccessException.
     */
    override lateinit var kcalPer100gValidator: TextFieldIntValidator
        private set
    override lateinit var gramsPerUnitValidator: TextFieldDecimalValidator
        private set
    override lateinit var carbsPer100gValidator: TextFieldDecimalValidator
        private set
    override lateinit var proteinPer100gValidator: TextFieldDecimalValidator
        private set
    override lateinit var fatPer100gValidator: TextFieldDecimalValidator
        private set
    override lateinit var alcohol100gValidator: TextFieldDecimalValidator
        private set

    init {
        // launch(Dispatchers.Main) defers each collector until the main loop runs it, so
        // setInitialData must assign the validators before these coroutines start; any kcal change
        // re-evaluates whether save is enabled.
        viewModelScope.launch(Dispatchers.Main) {
            kcalPer100gValidator.valueStateFlow.collect {
                updateSaveButtonState()
            }
        }

        // Each macronutrient field feeds only its own nutrient into updateMacronutrientsMass,
        // which merges it into the pending per-100 g values.
        viewModelScope.launch(Dispatchers.Main) {
            carbsPer100gValidator.valueStateFlow.collect {
                updateMacronutrientsMass(carbs = it)
            }
        }
        viewModelScope.launch(Dispatchers.Main) {
            proteinPer100gValidator.valueStateFlow.collect {
                updateMacronutrientsMass(protein = it)
            }
        }
        viewModelScope.launch(Dispatchers.Main) {
            fatPer100gValidator.valueStateFlow.collect {
                updateMacronutrientsMass(fat = it)
            }
        }
        viewModelScope.launch(Dispatchers.Main) {
            alcohol100gValidator.valueStateFlow.collect {
                updateMacronutrientsMass(alcohol = it)
            }
        }

        // A pending total above 100 disables save and makes validateMacronutrientsInput write
        // reduced amounts back into the fields; otherwise the usual required-data check decides.
        viewModelScope.launch(Dispatchers.Main) {
            updatedMacronutrientsPer100gStateFlow.collect {
                val isvalid = validateMacronutrientsInput(it)
                if (isvalid) updateSaveButtonState() else saveButtonEnabledStateFlow.value = false
            }
        }
        // Runs next to the collector above on every pending change; the disclaimer depends only on
        // the total, so 110 shows it and exactly 100 does not.
        viewModelScope.launch(Dispatchers.Main) {
            updatedMacronutrientsPer100gStateFlow.collect {
                showMacronutrientsExceeding100Disclaimer.value = it.total > 100
            }
        }
    }

    override fun setInitialData(
        foodstuffId: Long,
        providedFoodstuff: Foodstuff?,
        foodstuffName: String?,
        crudAction: CrudAction,
        codeToConnect: String?,
        origin: EventOrigin
    ) {
        this@FoodstuffCreatorViewModel.codeToConnect = codeToConnect
        this@FoodstuffCreatorViewModel.foodstuffId = foodstuffId
        // kcal starts from the provided foodstuff's kcal rounded to the nearest integer, or null
        // when there is no foodstuff or no kcal value.
        kcalPer100gValidator = TextFieldIntValidator(
            providedFoodstuff?.kcalPer100g?.roundToInt(),
            4,
            true,
            false
        )
        // The macronutrient validators start from the current pending values, which are
        // MacronutrientsGrams.newInstance() on the first call; updateView overwrites them when a
        // foodstuff is shown.
        carbsPer100gValidator = TextFieldDecimalValidator(
            updatedMacronutrientsPer100gStateFlow.value.carbs,
            6,
            2,
            true,
            true
        )
        proteinPer100gValidator = TextFieldDecimalValidator(
            updatedMacronutrientsPer100gStateFlow.value.protein,
            6,
            2,
            true,
            true
        )
        fatPer100gValidator = TextFieldDecimalValidator(
            updatedMacronutrientsPer100gStateFlow.value.fat,
            6,
            2,
            true,
            true
        )
        alcohol100gValidator = TextFieldDecimalValidator(
            updatedMacronutrientsPer100gStateFlow.value.alcohol,
            6,
            2,
            true,
            true
        )
        // Starts at 1 gram per unit; loadData replaces it with the real grams per unit when a
        // foodstuff is available.
        gramsPerUnitValidator = makeGramsPerUnitValidator(1f)
        // Called only after every validator exists, because the default may call updateView, which
        // writes to them; it then sets the title, the delete action and screen tracking.
        super<FoodstuffCreatorViewModelContract>.setInitialData(
            foodstuffId,
            providedFoodstuff,
            foodstuffName,
            crudAction,
            codeToConnect,
            origin
        )
        // For a provided foodstuff this repeats updateView after computing grams per unit; for a
        // new entry with an id of -1 or below it only toggles progress.
        loadData(foodstuffId, providedFoodstuff)
    }

    /**
     * Builds the next pending value from the current one, replacing only the nutrients passed as
     * non-null; if all four are null nothing is emitted. E.g. current carbs 10 and protein 5 with
     * a call of protein = 8 yields carbs 10 and protein 8.
     */
    internal fun updateMacronutrientsMass(
        carbs: Float? = null,
        protein: Float? = null,
        fat: Float? = null,
        alcohol: Float? = null
    ) {
        if (carbs == null && protein == null && fat == null && alcohol == null) return
        var next = updatedMacronutrientsPer100gStateFlow.value
        carbs?.let {
            next = next.copy(carbs = carbs)
        }
        protein?.let {
            next = next.copy(protein = protein)
        }
        fat?.let {
            next = next.copy(fat = fat)
        }
        alcohol?.let {
            next = next.copy(alcohol = alcohol)
        }
        updatedMacronutrientsPer100gStateFlow.value = next
    }

    /**
     * Frees all six validators, which relies on setInitialData having assigned them.
     */
    override fun onCleared() {
        super.onCleared()
        kcalPer100gValidator.free()
        gramsPerUnitValidator.free()
        carbsPer100gValidator.free()
        proteinPer100gValidator.free()
        fatPer100gValidator.free()
        alcohol100gValidator.free()
    }

    /**
     * On failure the exception handler calls loadData again with the same arguments. An id of -1
     * or less with no provided foodstuff means a new entry, so the form stays empty; otherwise the
     * provided foodstuff is used, or one is fetched on the IO dispatcher.
     */
    fun loadData(
        foodstuffId: Long,
        providedFoodstuff: Foodstuff? = null
    ) {
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler {
            loadData(
                foodstuffId = foodstuffId,
                providedFoodstuff = providedFoodstuff
            )
        }) {
            showProgress()

            if (foodstuffId <= -1 && providedFoodstuff == null) {
                showContent()
                return@launch
            }

            val foodstuff =
                providedFoodstuff ?: withContext(Dispatchers.IO) { loadFoodstuff(foodstuffId) }

            // Volume units derive grams per unit from the foodstuff's grams per milliliter through
            // the repository; every other unit uses the foodstuff's own getGramsPerUnit().
            val gramsPerUnit = if (foodstuff.unit.isVolumeUnit) foodstuffRepository.calculateGramsPerUnit(
                foodstuff.unit,
                foodstuff.gramsPerMilliliter,
            ) else foodstuff.getGramsPerUnit()

            // A new validator replaces the one made in setInitialData so that the field starts
            // from the loaded value.
            gramsPerUnitValidator = makeGramsPerUnitValidator(gramsPerUnit)

            updateView(foodstuff)
            showContent()
        }
    }

    override fun onNavigationUpClicked() {
        sendEvent(FinishActivity())
    }

    /**
     * Reached through onDeleteConfirmed. On success it shows a toast, tracks the deletion by name
     * and returns the foodstuff with action DELETE; a failure only restores the content.
     */
    override fun deleteFoodstuff() {
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler { showContent() }) {
            showProgress()

            val id = foodstuffId!!

            // The foodstuff is read before it is deleted on the server, so it can be returned. If
            // either call fails, the handler restores the content.
            val deletedFoodstuff = withContext(Dispatchers.IO) { getFoodstuffForDeletion(id) }

            withContext(Dispatchers.IO) { deleteUserFoodstuffFromViewModel(id) }

            res.showInfoToast(
                R.drawable.ic_check_white_24dp,
                res.getString(R.string.label_foodstuff_deleted), false
            )

            tracking.trackFoodstuffDeleted(deletedFoodstuff.name)

            returnFoodstuff(deletedFoodstuff, CrudAction.DELETE)
        }
    }

    /**
     * Reports RESULT_OK to the calling activity, with the action name as a string and the
     * foodstuff under its extra key; the barcode extra is added only when codeToConnect is set.
     * The activity is then finished, so this ends the screen.
     */
    private fun returnFoodstuff(foodstuff: Foodstuff, crudAction: CrudAction) {
        setActivityResult(
            Activity.RESULT_OK,
            crudAction.toString(),
            mutableMapOf<String, Any>(
                "com.oblera.ship_food_stuff"
                        to foodstuff
            ).apply {
                codeToConnect?.let { put("com.oblera.ship_GTIN_CODE", it) }
            }
        )
        finishActivity()
    }

    /**
     * UPDATE edits the existing foodstuff; any other action, including the default INSERT, creates
     * a new one.
     */
    override fun onSaveClicked() {
        when (crudAction) {
            CrudAction.UPDATE -> updateFoodstuff()
            else -> createFoodstuff()
        }
    }

    private fun createFoodstuff() {
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler { showContent() }) {
            showProgress()

            // The unit and custom unit name are read on the main thread before switching to IO, so
            // the request uses the values shown at click time.
            val localUnit = selectedUnitStateFlow.value.value
            val localUnitName = selectedUnitNameStateFlow.value

            val newFoodStuff = withContext(Dispatchers.IO) { createFoodstuffFromForm(localUnit, localUnitName) }

            tracking.trackNewFoodstuffCreated(newFoodStuff.name)

            res.showInfoToast(
                R.drawable.ic_check_white_24dp,
                res.getString(R.string.label_foodstuff_created),
                false
            )

            returnFoodstuff(newFoodStuff, CrudAction.INSERT)
        }
    }

    private fun updateFoodstuff() {
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler { showContent() }) {
            showProgress()

            // Same main-thread snapshot as in createFoodstuff; the result is returned with action
            // UPDATE.
            val localUnit = selectedUnitStateFlow.value.value
            val localUnitName = selectedUnitNameStateFlow.value

            val createdFoodstuff =
                withContext(Dispatchers.IO) { updateFoodstuffFoodstuff(localUnit, localUnitName) }

            tracking.trackNewFoodstuffCreated(createdFoodstuff.name)

            res.showInfoToast(
                R.drawable.ic_check_white_24dp,
                res.getString(R.string.label_foodstuff_created),
                false
            )

            returnFoodstuff(createdFoodstuff, CrudAction.UPDATE)
        }
    }

    /**
     * Returns true when the total is 100 g or less. Above that, it takes the surplus from alcohol
     * first, then protein, carbs and fat, writes the reduced amounts into the four validators and
     * returns false. E.g. a total of 110 with alcohol 0 and protein 30 takes all 10 from protein,
     * leaving 20, while carbs and fat keep their values.
     */
    internal fun validateMacronutrientsInput(macronutrients: MacronutrientsGrams): Boolean {
        // Takes as much of the surplus as possible out of the given amount
        fun removeSurplus(surplus: Float, amount: Float): Pair<Float, Float> {
            var newAmount = amount
            var newSurplus = surplus
            // E.g. a surplus of 15 against an amount of 10 leaves surplus 5 and amount 0; a
            // surplus of 4 against 10 leaves surplus 0 and amount 6.
            if (newSurplus > 0 && newAmount > 0) {
                if (newAmount >= newSurplus) {
                    newAmount -= newSurplus
                    newSurplus = 0F
                } else {
                    newSurplus -= newAmount
                    newAmount = 0F
                }
            }
            return newSurplus to newAmount
        }

        if (macronutrients.total > 100) {
            var surplus = macronutrients.total - 100
            var fat = macronutrients.fat
            var carbs = macronutrients.carbs
            var protein = macronutrients.protein
            var alcohol = macronutrients.alcohol
            if (alcohol > 0) {
                val result = removeSurplus(surplus, alcohol)
                surplus = result.first
                alcohol = result.second
            }
            if (protein > 0) {
                val result = removeSurplus(surplus, protein)
                surplus = result.first
                protein = result.second
            }
            if (carbs > 0) {
                val result = removeSurplus(surplus, carbs)
                surplus = result.first
                carbs = result.second
            }
            // Fat is the last nutrient reduced, so the surplus is not needed after this step and
            // only the amount is kept.
            if (fat > 0) {
                val result = removeSurplus(surplus, fat)
                fat = result.second
            }

            // The reduced amounts replace the values held by the four macronutrient validators.
            carbsPer100gValidator.value = carbs
            proteinPer100gValidator.value = protein
            fatPer100gValidator.value = fat
            alcohol100gValidator.value = alcohol

            return false
        }

        return true
    }

    /**
     * A barcode takes precedence, so a create or edit with codeToConnect set is tracked as the
     * barcode screen; otherwise an update is tracked as edit and anything else as create.
     */
    override fun trackScreenView(origin: EventOrigin) {
        when {
            codeToConnect != null -> tracking.trackCreateFoodstuffForBarcodeScreenView(origin)
            crudAction.isUpdate() -> tracking.trackEditFoodstuffScreenView(origin)
            else -> tracking.trackCreateFoodstuffScreenView(origin)
        }
    }
}
