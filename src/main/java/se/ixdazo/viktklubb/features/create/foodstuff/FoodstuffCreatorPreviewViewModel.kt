/*
 * Feeds the foodstuff creator screen fixed, mock-backed state for previews through the same
 * contract as the real view model, with nothing saved, tracked or navigated. Each screen flow
 * starts at a fixed value, and the unit list comes from the mocks. The input validators are
 * lateinit and exist only after setInitialData runs, so callers pick setCreateModeInitialData or
 * setEditModeInitialData before the screen reads them.
 */
package se.ixdazo.viktklubb.features.create.foodstuff

import android.content.Context
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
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
import se.ixdazo.viktklubb.utils.Mocks

class FoodstuffCreatorPreviewViewModel(
  viewState: ViewState,
  context: Context
) : FoodstuffCreatorViewModelContract {

  override val res = ContextResourcesProvider(context)

  /**
   * Exposed read-only, so the preview stays in the view state passed to the constructor.
   */
  override val viewStateFlow: StateFlow<ViewState> = MutableStateFlow(viewState)
  override val appBarTitleStateFlow = MutableStateFlow("")
  override var crudAction: CrudAction = CrudAction.INSERT
  override val foodstuffNameStateFlow = MutableStateFlow("")
  override val foodstuffBrandStateFlow = MutableStateFlow("")
  override val availableUnitsStateFlow: MutableStateFlow<List<DropdownItem<AmountUnit>>>
  override val selectedUnitStateFlow: MutableStateFlow<DropdownItem<AmountUnit>>
  override val selectedUnitNameStateFlow = MutableStateFlow("")
  override val showGramPerUnitStateFlow = MutableStateFlow(false)
  override val showUnitConversionDisclaimer = MutableStateFlow(false)
  override val showDeleteAction = MutableStateFlow(false)
  override val showConfirmDeletionDialog = MutableStateFlow(false)
  override lateinit var kcalPer100gValidator: TextFieldIntValidator
    private set
  override lateinit var gramsPerUnitValidator: TextFieldDecimalValidator
    private set
  override val macronutrientsPer100gStateFlow = MutableStateFlow(MacronutrientsGrams.newInstance())
  override val updatedMacronutrientsPer100gStateFlow =
    MutableStateFlow(MacronutrientsGrams.newInstance())
  override val showEditMacronutrientsDialog = MutableStateFlow(false)
  override val showMacronutrientsExceeding100Disclaimer = MutableStateFlow(false)
  override lateinit var carbsPer100gValidator: TextFieldDecimalValidator
    private set
  override lateinit var proteinPer100gValidator: TextFieldDecimalValidator
    private set
  override lateinit var fatPer100gValidator: TextFieldDecimalValidator
    private set
  /**
   * Reading alcohol100gValidator before setInitialData throws, because the getter forwards to this
   * lateinit field.
   */
  private lateinit var alcoholPer100gValidator: TextFieldDecimalValidator
  override val alcohol100gValidator: TextFieldDecimalValidator
    get() = alcoholPer100gValidator
  override val saveButtonEnabledStateFlow = MutableStateFlow(false)

  /**
   * Declared above the init block, so Kotlin sets the mocks and unit list before init reads them.
   */
  private val mocks = Mocks.get(context)
  private val availableUnits = mocks.mockCreateFoodstuffUnits()

  init {
    availableUnitsStateFlow = MutableStateFlow(
      availableUnits.map {
        DropdownItem(it, it.localName)
      }
    )
    // Defaults to the first mock unit; first() throws NoSuchElementException if the mock list is
    // empty.
    selectedUnitStateFlow = MutableStateFlow(availableUnitsStateFlow.value.first())
  }

  override fun setInitialData(
    foodstuffId: Long,
    foodstuff: Foodstuff?,
    foodstuffName: String?,
    crudAction: CrudAction,
    codeToConnect: String?,
    origin: EventOrigin
  ) {
    // In edit mode the starting value is the foodstuff's kcal rounded to the nearest integer
    // (412.6 becomes 413). With no foodstuff it starts as null.
    kcalPer100gValidator = TextFieldIntValidator(
      foodstuff?.kcalPer100g?.roundToInt(),
      4,
      true,
      false
    )
    // The macronutrient validators start from updatedMacronutrientsPer100gStateFlow, which holds a
    // new MacronutrientsGrams here, not the foodstuff's values.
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
    alcoholPer100gValidator = TextFieldDecimalValidator(
      updatedMacronutrientsPer100gStateFlow.value.alcohol,
      6,
      2,
      true,
      true
    )
    gramsPerUnitValidator = makeGramsPerUnitValidator(10f)
    // Runs last, so every lateinit validator is already assigned when the contract's own
    // setInitialData runs.
    super.setInitialData(foodstuffId, foodstuff, foodstuffName, crudAction, codeToConnect, origin)
  }

  /**
   * Preview-only: tracking, navigation, saving and deletion do nothing.
   */
  override fun trackScreenView(origin: EventOrigin) {
    // no-op
  }

  override fun onNavigationUpClicked() {
    // no-op
  }

  override fun onSaveClicked() {
    // no-op
  }

  override fun deleteFoodstuff() {
    // no-op
  }

  fun setCreateModeInitialData() {
    // Create mode passes no foodstuff, so the kcal field starts empty. The other omitted arguments
    // take the contract's defaults.
    setInitialData(
      foodstuffId = 1,
      origin = EventOrigin.preview()
    )
  }

  fun setEditModeInitialData() {
    // Edit mode uses the mock muffin for both the id and the prefilled kcal value.
    val muffinFoodstuff = mocks.mockMuffinFoodstuff()
    setInitialData(
      foodstuffId = muffinFoodstuff.id,
      foodstuff = muffinFoodstuff,
      origin = EventOrigin.preview()
    )
  }
}
