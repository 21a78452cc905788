/*
 * Defines the state that the foodstuff form exposes and implements most of its behaviour as
 * default methods over that state, so the implementing view model only supplies flows, validators
 * and repository work. setInitialData sets the action and fills the form through updateView, which
 * ends in selectUnit and updateSaveButtonState. It also sets the title and the delete action. The
 * macronutrient dialog edits a pending flow that is committed or discarded when the dialog closes.
 * Deletion goes through a confirmation dialog before deleteFoodstuff runs.
 */
package se.ixdazo.viktklubb.features.create.foodstuff

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.numbertextfield.TextFieldDecimalValidator
import se.ixdazo.viktklubb.core.compose.components.numbertextfield.TextFieldIntValidator
import se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.model.AmountUnit
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Foodstuff
import se.ixdazo.viktklubb.model.MacronutrientsGrams

interface FoodstuffCreatorViewModelContract {

    val res: ContextResourcesProvider

    fun trackScreenView(origin: EventOrigin)

    // Toolbar
    val appBarTitleStateFlow: MutableStateFlow<String>
    val saveButtonEnabledStateFlow: MutableStateFlow<Boolean>
    val showDeleteAction: MutableStateFlow<Boolean>
    fun onSaveClicked()

    /** Triggered when pressing delete */
    fun onDeleteClicked() {
        showConfirmDeletionDialog.value = true
    }

    /** Triggered when pressing back */
    fun onNavigationUpClicked()

    fun deleteFoodstuff()

    // View state
    val viewStateFlow: StateFlow<ViewState>

    /**
     * The defaults describe a plain create. Implementors call this after creating their
     * validators, because updateView writes into them. A provided foodstuff takes precedence over
     * a bare name, and with neither the name field keeps its value.
     */
    fun setInitialData(
        foodstuffId: Long,
        foodstuff: Foodstuff? = null,
        foodstuffName: String? = null,
        crudAction: CrudAction = CrudAction.INSERT,
        codeToConnect: String? = null,
        origin: EventOrigin,
    ) {
        this.crudAction = crudAction
        if (foodstuff != null) {
            updateView(foodstuff)
        }
        else if (foodstuffName != null) {
            foodstuffNameStateFlow.value = foodstuffName
        }
        // The title and the delete action both follow isUpdate(), so only an edit shows delete.
        appBarTitleStateFlow.value = if (crudAction.isUpdate()) {
            res.getString(R.string.screen_title_edit_foodstuff)
        }
        else {
            res.getString(R.string.screen_title_create_foodstuff)
        }
        showDeleteAction.value = crudAction.isUpdate()
        trackScreenView(origin)
    }

    /**
     * The committed and pending macronutrient flows both get the foodstuff's values, so an edit
     * dialog opened afterwards starts with nothing pending; the four validators are set to match.
     */
    fun updateView(foodstuff: Foodstuff) {
        foodstuffNameStateFlow.value = foodstuff.name
        foodstuffBrandStateFlow.value = foodstuff.brandName
        foodstuff.macronutrientsPer100g.also { foodstuffMacros ->
            macronutrientsPer100gStateFlow.value = foodstuffMacros
            updatedMacronutrientsPer100gStateFlow.value = foodstuffMacros
            carbsPer100gValidator.value = foodstuffMacros.carbs
            proteinPer100gValidator.value = foodstuffMacros.protein
            fatPer100gValidator.value = foodstuffMacros.fat
            alcohol100gValidator.value = foodstuffMacros.alcohol
            macronutrientsPer100gStateFlow.value = foodstuff.macronutrientsPer100g
        }
        // The unit is selected last, so its save-button check sees the name and macronutrients
        // just written.
        selectUnit(foodstuff.unit)
    }

    // Foodstuff editor
    var crudAction: CrudAction

    val foodstuffNameStateFlow: MutableStateFlow<String>
    fun onFoodstuffNameChanged(name: String) {
        foodstuffNameStateFlow.value = name
        updateSaveButtonState()
    }

    val foodstuffBrandStateFlow: MutableStateFlow<String>
    fun onFoodstuffBrandChanged(brand: String) {
        foodstuffBrandStateFlow.value = brand
    }

    val kcalPer100gValidator: TextFieldIntValidator
    val availableUnitsStateFlow: MutableStateFlow<List<DropdownItem<AmountUnit>>>
    val selectedUnitStateFlow: MutableStateFlow<DropdownItem<AmountUnit>>
    val gramsPerUnitValidator: TextFieldDecimalValidator
    val selectedUnitNameStateFlow: MutableStateFlow<String>
    fun onCustomUnitNameChanged(name: String) {
        selectedUnitNameStateFlow.value = name
        updateSaveButtonState()
    }

    val showGramPerUnitStateFlow: MutableStateFlow<Boolean>

    /**
     * Method to select unit from dropdown.
     */
    fun selectUnit(unit: AmountUnit) {
        // The gram-per-unit field is shown for every unit that is not a weight unit.
        selectedUnitStateFlow.value = getDropdownItem(unit)
        showGramPerUnitStateFlow.value = !unit.isWeightUnit
        // Only the custom_unit entry that is neither a weight nor a volume unit clears the name so
        // that the user can type one; every other unit takes its localized name.
        if (unit.isWeightUnit || unit.isVolumeUnit || unit.apiName != "custom_unit") {
            selectedUnitNameStateFlow.value = unit.localName
        }
        else {
            selectedUnitNameStateFlow.value = ""
        }
        updateSaveButtonState()
    }

    /**
     * Builds a new dropdown item; a custom unit is labelled with the custom-unit string instead of
     * its own localName.
     */
    private fun getDropdownItem(unit: AmountUnit) = DropdownItem(
        value = unit,
        dropdownItemText = if (unit.isCustomUnit) {
            res.getString(R.string.label_create_custom_unit_dropdown_item)
        }
        else {
            unit.localName
        }
    )

    val macronutrientsPer100gStateFlow: MutableStateFlow<MacronutrientsGrams>
    val showUnitConversionDisclaimer: MutableStateFlow<Boolean>
    val showMacronutrientsExceeding100Disclaimer: MutableStateFlow<Boolean>

    // Every unit needs name, kcal and a gram weight; a custom unit also needs a unit name
    private fun isMinimumRequiredDataAvailable(): Boolean {
        val name = foodstuffNameStateFlow.value
        val kcalPer100g = kcalPer100gValidator.valueOrZero
        val unit = selectedUnitStateFlow.value.value
        val grammPerCustomUnit = gramsPerUnitValidator.value
        val unitName = selectedUnitNameStateFlow.value
        // A weight unit needs no conversion; any other unit needs a non-zero grams-per-unit value.
        val isUnitContainGrams = unit.isWeightUnit || grammPerCustomUnit != 0f

        return if (unit.isCustomUnit) {
            unitName.isNotBlank() && name.isNotBlank() && kcalPer100g != 0 && isUnitContainGrams
        }
        else {
            // Because valueOrZero is used, an empty kcal field counts as 0 and keeps save
            // disabled.
            name.isNotBlank()
                    && kcalPer100g != 0
                    && isUnitContainGrams
        }
    }

    fun updateSaveButtonState() {
        saveButtonEnabledStateFlow.value = isMinimumRequiredDataAvailable()
    }

    val showEditMacronutrientsDialog: MutableStateFlow<Boolean>
    val updatedMacronutrientsPer100gStateFlow: MutableStateFlow<MacronutrientsGrams>

    /** Triggered when opening the edit macronutrients dialog */
    fun onEditMacronutrientsClicked() {
        showEditMacronutrientsDialog.value = true
    }

    /** Triggered when pressing Dismiss button in dialog for edit macronutrients per 100g */
    fun onDismissEditMacronutrientsDialogClicked() {
        // Discard pending changes
        updatedMacronutrientsPer100gStateFlow.value = macronutrientsPer100gStateFlow.value
        showEditMacronutrientsDialog.value = false
    }

    /** Triggered when pressing Update button in dialog for edit macronutrients per 100g */
    fun onUpdateMacronutrientsClicked() {
        // Commits the pending values; the pending flow keeps them, so both flows hold the same
        // values until the next edit.
        showEditMacronutrientsDialog.value = false
        macronutrientsPer100gStateFlow.value = updatedMacronutrientsPer100gStateFlow.value
    }

    val carbsPer100gValidator: TextFieldDecimalValidator
    val fatPer100gValidator: TextFieldDecimalValidator
    val proteinPer100gValidator: TextFieldDecimalValidator
    val alcohol100gValidator: TextFieldDecimalValidator

    fun makeGramsPerUnitValidator(initialValue: Float) = TextFieldDecimalValidator(
        initialValue = initialValue,
        maxDigits = 6,
        maxFractionDigits = 2
    )

    val showConfirmDeletionDialog: MutableStateFlow<Boolean>
    /**
     * Hides the dialog before starting the delete, which then shows progress.
     */
    fun onDeleteConfirmed() {
        showConfirmDeletionDialog.value = false
        deleteFoodstuff()
    }

    fun onDeleteWarningDismissed() {
        showConfirmDeletionDialog.value = false
    }

}

/**
 * A foodstuff's macronutrient shares are grams per 100 g.
 */
private val Foodstuff.macronutrientsPer100g: MacronutrientsGrams
    get() = MacronutrientsGrams(
        fat = macronutrientsShare.fatPercent,
        carbs = macronutrientsShare.carbohydratePercent,
        protein = macronutrientsShare.proteinPercent,
        alcohol = macronutrientsShare.alcoholPercent
    )
