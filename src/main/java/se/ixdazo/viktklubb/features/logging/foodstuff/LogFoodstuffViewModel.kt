/*
 * Backs the screen for logging a foodstuff into a diary meal, or for editing, copying or deleting
 * an already logged food item. setInitialData must run first. It fixes the action, day and meal,
 * builds the amount validator, starts the flow collectors and then loads the foodstuff. From then
 * on, changes to the foodstuff, unit, meal, day and amount flows are recomputed into the Compose
 * fields the screen reads. onSaveClicked picks save, update or softUpdate from crudAction, and
 * each path hands its outcome back to the caller through activity-result extras or a redirect.
 */
package se.ixdazo.viktklubb.features.logging.foodstuff

import android.app.Activity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.FinishActivity
import se.ixdazo.viktklubb.core.RequestCalendarDatePicker
import se.ixdazo.viktklubb.core.StartReportFoodstuff
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackAddFoodToFavouritesClicked
import se.ixdazo.viktklubb.core.analytics.events.trackFoodstuffScreenView
import se.ixdazo.viktklubb.core.analytics.events.trackRemoveFoodFromFavouritesClicked
import se.ixdazo.viktklubb.core.compose.StateValue
import se.ixdazo.viktklubb.core.compose.components.numbertextfield.TextFieldDecimalValidator
import se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem
import se.ixdazo.viktklubb.core.extensions.toLowerCaseCurrentLocale
import se.ixdazo.viktklubb.core.repository.DiaryRepository
import se.ixdazo.viktklubb.core.repository.FoodRepository
import se.ixdazo.viktklubb.core.repository.GraphRepository
import se.ixdazo.viktklubb.core.repository.GratificationResolver
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.features.create.foodstuff.FoodstuffCreatorRequested
import se.ixdazo.viktklubb.features.logging.BasicFoodData
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.model.AmountUnit
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.Foodstuff
import se.ixdazo.viktklubb.model.FoodstuffUnit
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.TutorialHint

/**
 * Every Compose field with a private setter is written only from inside this class, and most of
 * them are refreshed together by updateView whenever a loaded foodstuff is published.
 */
class LogFoodstuffViewModel(
    private val repository: FoodstuffRepository,
    internal val foodRepository: FoodRepository,
    internal val diaryRepository: DiaryRepository,
    private val graphs: GraphRepository,
    private val utils: UtilsRepository,
    private val gratificationResolver: GratificationResolver
) : ComposeViewModel() {
    /**
     * Created in setInitialData before setupCollectors, because a collector reads its queryState.
     * Its value is the amount used by the kcal label and by every save path.
     */
    internal lateinit var amountValidator: TextFieldDecimalValidator

    var appBarTitle: String by mutableStateOf("")
        private set

    var foodstuffName: String by mutableStateOf("")
        private set

    var brandAndPackage: String by mutableStateOf("")
        private set

    var logSectionHeadline: String by mutableStateOf("")
        private set

    var kcalText: String by mutableStateOf("")
        private set

    var macronutrientsTableData: FoodstuffMacronutrientsTableData by mutableStateOf(FoodstuffMacronutrientsTableData.empty())
        private set

    var saveButtonTitle: String by mutableStateOf("")
        private set

    var showDifferentDayWarning: Boolean by mutableStateOf(false)
        internal set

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

    /**
     * Turned on one second after updateView when the report hint conditions hold, and turned off
     * again by onReportFoodstuffHintDisplayed.
     */
    var showReportFoodstuffHint: Boolean by mutableStateOf(false)
        private set

    /**
     * True only when the foodstuff carries a user barcode and a scanned GTIN is still held.
     * disconnectBarcode clears scannedGtin, so the next updateView hides the button.
     */
    var showDisconnectBarcodeButton: Boolean by mutableStateOf(false)
        private set

    /**
     * Set in setInitialData: only an UPDATE that received a food item can delete it.
     */
    var showDeleteFoodItemButton: Boolean by mutableStateOf(false)
        private set

    var mealsDropdownItems: List<DropdownItem<SectionCategory>> by mutableStateOf(diaryRepository.getMealsDropdownItems())
        private set

    /**
     * Rebuilt by updateUnitsDropdown from the foodstuff and crudAction. onUnitSelected gives
     * special handling to an item whose value is the string "cant_find_unit".
     */
    var unitsDropdownItems: List<DropdownItem<*>> by mutableStateOf(emptyList())
        private set

    var showReportButton: Boolean by mutableStateOf(false)
        private set

    var crudAction: CrudAction by mutableStateOf(CrudAction.INSERT)
        private set

    /**
     * Holds breakfast only until setInitialData replaces it with the passed category.
     */
    private val selectedMealMutableState =
        MutableStateFlow(diaryRepository.getDiaryDropdownItem(SectionCategory.BREAKFAST))
    val selectedMealState: StateFlow<DropdownItem<SectionCategory>> = selectedMealMutableState

    /**
     * Starts as the empty item, so selectedUnit stays null and the kcal label and save title are
     * skipped until selectUnit runs.
     */
    private val selectedUnitMutableState = MutableStateFlow<DropdownItem<*>>(DropdownItem.empty())
    val selectedUnitState: StateFlow<DropdownItem<*>> = selectedUnitMutableState

    private val selectedDayState = MutableStateFlow(Date.now())

    /**
     * Stays empty until loadData or updateFoodstuff publishes a value. Until then the foodstuff
     * getter is null and most actions do nothing.
     */
    private val foodstuffState: MutableStateFlow<StateValue<Foodstuff>> =
        MutableStateFlow(StateValue.empty())

    /**
     * Keeps the report hint from being scheduled more than once per view model, even though
     * updateView runs again on every foodstuff change.
     */
    private var clickableReportTagHintShown = false
    private var hintJob: Job? = null

    /**
     * Copied into the logged food item only when save redirects to the weekly menu.
     */
    private var menuItemId: Long = -1L
    internal lateinit var origin: EventOrigin
    private var redirect: Redirect? = null
    internal var scannedGtin: String? = null
    internal var foodItem: FoodItem? = null
    private var preselectedUnit: AmountUnit? = null
    /**
     * Both defaults are read once at construction, while the flows still hold breakfast and the
     * current date; setInitialData overwrites them with the passed values. This only works because the flows
     * are declared above; moving these lines higher would read uninitialised flows.
     */
    internal var initialMeal: SectionCategory = selectedMeal
    internal var initialDay: Date = selectedDay

    internal val selectedDay: Date
        get() = selectedDayState.value

    internal val selectedMeal: SectionCategory
        get() = selectedMealState.value.value

    private val selectedUnitDropdownItem: DropdownItem<*>
        get() = selectedUnitMutableState.value

    /**
     * A safe cast, so this is null for the empty item and for the "cant_find_unit" entry, whose
     * value is a string rather than a FoodstuffUnit.
     */
    private val selectedUnit: FoodstuffUnit?
        get() = selectedUnitDropdownItem.value as? FoodstuffUnit

    private val foodstuff: Foodstuff?
        get() = foodstuffState.value.valueOrNull

    /**
     * Cancels a hint still waiting in its one-second delay, so it cannot set state after the
     * screen has closed.
     */
    override fun onCleared() {
        super.onCleared()
        hintJob?.cancel("Canceling as the screen is closing")
        amountValidator.free()
    }

    /**
     * Order matters: the states and amountValidator have to exist before setupCollectors, and
     * loadData comes last so the collectors are already listening when the foodstuff arrives.
     * Calling it again starts another set of collectors.
     */
    fun setInitialData(
        foodstuffId: Long, menuItemId: Long, foodItem: FoodItem?, preselectedUnit: AmountUnit?,
        crudAction: CrudAction, category: SectionCategory, selectedDay: Date,
        origin: EventOrigin, scannedGtin: String?, redirect: Redirect?
    ) {
        this.crudAction = crudAction
        this.menuItemId = menuItemId
        this.scannedGtin = scannedGtin
        this.foodItem = foodItem
        this.preselectedUnit = preselectedUnit
        this.redirect = redirect
        this.origin = origin

        selectedDayState.value = selectedDay
        selectedMealMutableState.value = diaryRepository.getDiaryDropdownItem(category)
        initialDay = selectedDay
        initialMeal = category
        // For example, UPDATE with a non-null foodItem shows the button, while UPDATE with a null
        // item or any INSERT hides it.
        showDeleteFoodItemButton = crudAction == CrudAction.UPDATE && foodItem != null

        // A new log, which has no food item, starts at an amount of 1.0.
        val amount = foodItem?.amount ?: 1.0f
        amountValidator = TextFieldDecimalValidator(amount, 4, 1, true, false)
        setupCollectors()

        loadData(foodstuffId)
    }

    /**
     * Each collector runs on Main within viewModelScope. A StateFlow hands its current value to a
     * new collector straight away, so every handler runs once at start, and collectLatest cancels
     * a handler still running when a newer value arrives.
     */
    private fun setupCollectors() {
        viewModelScope.launch(Dispatchers.Main) {
            selectedMealMutableState.collectLatest { updateSaveButtonTitle() }
        }

        viewModelScope.launch(Dispatchers.Main) {
            selectedUnitMutableState.collectLatest { onUnitSelected(it) }
        }

        viewModelScope.launch(Dispatchers.Main) {
            amountValidator.queryState.collectLatest { updateKcalLabel() }
        }

        viewModelScope.launch(Dispatchers.Main) {
            selectedDayState.collectLatest {
                updateHeader()
                updateSaveButtonTitle()
            }
        }

        viewModelScope.launch(Dispatchers.Main) {
            // Only a present value triggers updateView; the initial empty state is ignored.
            foodstuffState.collectLatest { state -> state.valueOrNull?.let { updateView(it) } }
        }
    }

    /**
     * The exception handler is given a lambda that repeats the same load with the same id.
     */
    fun loadData(foodstuffId: Long) {
        viewModelScope.launch(
            Dispatchers.Main + defaultApiExceptionHandler { loadData(foodstuffId) }
        ) {
            showProgress()
            // Fetch foodstuff
            val foodstuff = withContext(Dispatchers.IO) { foodRepository.getFoodstuff(foodstuffId) }

            foodstuffState.value = StateValue.value(foodstuff)
            // Runs after the state is set, because selectUnit reads the foodstuff getter. A unit
            // preselected by the caller wins over the foodstuff's own default unit.
            selectUnit(preselectedUnit ?: foodstuff.unit)

            trackScreenView(foodstuff)
            showContent()
        }
    }

    /**
     * The app bar shows the log headline only for INSERT; UPDATE, SOFT_UPDATE, COPY and any other
     * action show the update header. The section headline names the relative date in lower case,
     * except for SOFT_UPDATE.
     */
    internal fun updateHeader() {
        appBarTitle = res.getString(
            if (crudAction == CrudAction.INSERT) {
                R.string.label_log_foodstuff_headline
            } else {
                R.string.label_update_foodstuff_header
            }
        )

        logSectionHeadline = if (crudAction == CrudAction.SOFT_UPDATE) {
            res.getString(R.string.label_update_foodstuff_for_copy_header)
        } else {
            res.getString(
                R.string.label_logging_for_date,
                utils.getRelativelyFormattedDate(selectedDay)
                    .toLowerCaseCurrentLocale()
            )
        }
    }

    /**
     * Does nothing while no FoodstuffUnit is selected, so an unloaded foodstuff or the
     * "cant_find_unit" entry leaves the previous kcal text unchanged.
     */
    internal fun updateKcalLabel() {
        selectedUnit?.let {
            // Update kcal label
            val kcal = repository.calculateKcal(amountValidator.value, it)
            kcalText = repository.getKcalText(kcal)
        }
    }

    /**
     * Picking "cant_find_unit" opens a report with the issue type "incorrect_unit" and then
     * reselects the preselected or default unit. That write to the flow runs this method again
     * with a real unit, which refreshes the labels. Nothing happens before the foodstuff has
     * loaded.
     */
    internal fun onUnitSelected(selectedUnit: DropdownItem<*>) {
        foodstuff?.let { foodstuff ->
            if (selectedUnit.value == "cant_find_unit") {
                reportFoodstuff(
                    "incorrect_unit",
                    EventOrigin.button("Extra unit dropdown item")
                )
                selectUnit(preselectedUnit ?: foodstuff.unit)
            } else {
                updateKcalLabel()
                updateSaveButtonTitle()
            }
        }
    }

    /**
     * Looks for the unit whose amountUnit matches and otherwise falls back to the first unit. With
     * no match, or a null argument, the first unit is chosen; an empty units list makes first()
     * throw NoSuchElementException.
     */
    private fun selectUnit(preselectedAmountUnit: AmountUnit?) {
        foodstuff?.let {
            val units = it.units
            val selectedUnit = it.units.find { unit -> unit.amountUnit == preselectedAmountUnit }
                ?: units.first()
            selectedUnitMutableState.value = repository.getUnitDropdownItem(selectedUnit)
        }
    }

    fun onReportFoodstuffClicked() {
        reportFoodstuff(null, EventOrigin.button("Foodstuff report action"))
    }

    /**
     * Without a preselected issue type, the report opens as "incorrect_name".
     */
    private fun reportFoodstuff(preselectedIssueType: String?, origin: EventOrigin) {
        foodstuff?.let {
            sendEvent(
                StartReportFoodstuff(
                    it,
                    preselectedIssueType ?: "incorrect_name",
                    origin
                )
            )
        }
    }

    /**
     * The hint is scheduled only for INSERT on a non-user foodstuff, when the tutorial hint is
     * still due and has not been scheduled yet. Any failed check returns without setting the flag,
     * so a later updateView can try again.
     */
    private fun showReportFoodstuffHintIfNecessary() {
        foodstuff?.let {
            val shouldShowHint = crudAction == CrudAction.INSERT && !it.isUserFoodstuff()

            if (clickableReportTagHintShown ||
                !res.shouldShowTutorialHint(TutorialHint.TutorialHintFeature.REPORT_FOODSTUFF) ||
                !shouldShowHint
            ) {
                return
            }

            clickableReportTagHintShown = true
            // The job is kept so onCleared can cancel it during the one-second delay.
            hintJob = viewModelScope.launch(Dispatchers.Main) {
                delay(1_000)
                showReportFoodstuffHint = true
            }
        }

    }

    fun startCalendarPicker() {
        sendEvent(RequestCalendarDatePicker(selectedDay))
    }

    fun changeDay(day: Date) {
        selectedDayState.value = day
    }

    fun changeMeal(dropdownItem: DropdownItem<*>) {
        (dropdownItem.value as? SectionCategory)?.let {
            selectedMealMutableState.value = diaryRepository.getDiaryDropdownItem(it)
        }
    }

    fun changeUnit(dropdownItem: DropdownItem<*>) {
        selectedUnitMutableState.value = dropdownItem
    }

    /**
     * Skipped while no FoodstuffUnit is selected; otherwise the title depends on crudAction, the
     * current meal and the current day.
     */
    internal fun updateSaveButtonTitle() {
        selectedUnit?.let {
            saveButtonTitle =
                diaryRepository.getSaveFoodButtonTitle(crudAction, selectedMeal, selectedDay)
        }
    }

    /**
     * Works optimistically: scannedGtin is cleared before the request so the view hides the
     * disconnect button at once. On failure the handler restores the captured GTIN and renders the
     * view again.
     */
    fun disconnectBarcode() {
        val localScannedGtin = scannedGtin ?: return
        val foodstuff = foodstuff ?: return

        viewModelScope.launch(
            Dispatchers.Main + defaultApiExceptionHandler {
                scannedGtin = localScannedGtin
                updateView(foodstuff)
                showContent()
            }
        ) {
            showProgress()
            scannedGtin = null
            withContext(Dispatchers.IO) {
                foodRepository.disconnectBarcode(localScannedGtin, foodstuff.id)
            }
            updateView(foodstuff)
            showContent()
        }
    }

    fun editFoodstuff() {
        foodstuff?.let {
            sendEvent(FoodstuffCreatorRequested(it.id, it, origin = EventOrigin.button("Foodstuff")))
        }
    }

    /**
     * With selectDefaultUnit false, the current unit is kept, and checkNotNull throws if none is
     * selected. The UPDATE activity result is set straight away, so the caller receives the
     * changed foodstuff whenever the screen closes.
     */
    fun updateFoodstuff(foodstuff: Foodstuff, selectDefaultUnit: Boolean = true) {
        val unitToSelect =
            if (selectDefaultUnit) foodstuff.unit else checkNotNull(selectedUnit).amountUnit

        foodstuffState.value = StateValue.value(foodstuff)
        selectUnit(unitToSelect)

        val extras = mapOf("com.oblera.ship_food_stuff" to foodstuff)
        setActivityResult(action = CrudAction.UPDATE.toString(), extras = extras)
    }

    /**
     * The DELETE result is set before the finish event is sent, so the caller receives it.
     */
    fun deleteFoodstuff(foodstuff: Foodstuff) {
        val extras = mapOf("com.oblera.ship_food_stuff" to foodstuff)
        setActivityResult(action = CrudAction.DELETE.toString(), extras = extras)
        sendEvent(FinishActivity())
    }

    private fun updateUnitsDropdown(foodstuff: Foodstuff) {
        unitsDropdownItems = repository.getUnitsDropdownItems(foodstuff, crudAction)
    }

    /**
     * Shows the heart at once and sets it back to false if the request fails. On success,
     * updateFoodstuff keeps the chosen unit and also records an UPDATE activity result.
     */
    fun addFoodstuffToFavourites() {
        foodstuff?.let {
            viewModelScope.launch(
                Dispatchers.Main + defaultApiExceptionHandler { isFoodstuffFavourite = false }
            ) {
                isFoodstuffFavourite = true
                val updatedFoodstuff =
                    withContext(Dispatchers.IO) { foodRepository.addFoodstuffToFavourites(it.id) }

                tracking.trackAddFoodToFavouritesClicked(
                    updatedFoodstuff.foodType,
                    updatedFoodstuff.id,
                    EventOrigin.page("Log foodstuff"),
                    origin.name
                )

                updateFoodstuff(updatedFoodstuff, selectDefaultUnit = false)

                res.showInfoToast(
                    R.drawable.ic_favorite_white,
                    res.getString(R.string.label_favorite_added_into_toast),
                    false
                )
            }
        }
    }

    /**
     * The mirror image of adding: the heart is cleared at once and restored to true if the request
     * fails.
     */
    fun removeFoodstuffFromFavourites() {
        foodstuff?.let {
            viewModelScope.launch(
                Dispatchers.Main + defaultApiExceptionHandler { isFoodstuffFavourite = true }
            ) {
                isFoodstuffFavourite = false
                val updatedFoodstuff =
                    withContext(Dispatchers.IO) { foodRepository.removeFoodstuffFromFavourites(it.id) }

                tracking.trackRemoveFoodFromFavouritesClicked(
                    updatedFoodstuff.foodType,
                    updatedFoodstuff.id,
                    EventOrigin.page("Log foodstuff"),
                    origin.name
                )

                updateFoodstuff(updatedFoodstuff, selectDefaultUnit = false)

                res.showInfoToast(
                    R.drawable.ic_favorite_border_white,
                    res.getString(R.string.label_favorite_removed_into_toast),
                    false
                )
            }
        }
    }

    /**
     * Deletes using initialDay and initialMeal rather than the current selection, because the item
     * still sits where it was first logged. The DELETE result carries both the foodstuff and the
     * food item, and it is set before the screen finishes.
     */
    fun onDeleteFoodItemClicked() {
        viewModelScope.launch(
            Dispatchers.Main + defaultApiExceptionHandler { showContent() }
        ) {
            showProgress()
            val result = withContext(Dispatchers.IO) {
                diaryRepository.deleteFoodItem(checkNotNull(foodItem), initialDay, initialMeal, origin)
            }
            gratificationResolver.resolveResponse(
                result,
                doAfterGratification = { showContent() }
            )

            val extras = mapOf(
                "com.oblera.ship_food_stuff" to checkNotNull(foodstuff),
                "com.oblera.ship_food_item" to checkNotNull(foodItem)
            )

            setActivityResult(Activity.RESULT_OK, CrudAction.DELETE.toString(), extras)
            finishActivity()
        }
    }

    fun onReportFoodstuffHintDisplayed() {
        showReportFoodstuffHint = false
        TutorialHint.setHintDisplayed(
            res.context,
            TutorialHint.TutorialHintFeature.REPORT_FOODSTUFF
        )
    }

    /**
     * Also called by disconnectBarcode and its error handler, so the barcode button reflects the
     * current scannedGtin. It ends by refreshing the save title, kcal, units dropdown and report
     * hint.
     */
    internal fun updateView(foodstuff: Foodstuff) {
        foodstuffName = foodstuff.name
        brandAndPackage = repository.getFoodstuffBrandAndPackage(foodstuff)
        isUserFoodstuff = foodstuff.isUserFoodstuff()
        isFoodstuffGeneric = foodstuff.isGeneric()
        macronutrientsTableData = graphs.getFoodstuffMacronutrientsTableData(foodstuff)
        isFoodstuffDeleted = foodstuff.isDeleted
        isFoodstuffFavourite = foodstuff.isFavourite
        showReportButton = crudAction == CrudAction.INSERT && !foodstuff.isUserFoodstuff()
        hasFoodstuffSystemBarcode = foodstuff.hasSystemBarcode
        hasFoodstuffUserBarcode = foodstuff.hasUserBarcode
        showDisconnectBarcodeButton = foodstuff.hasUserBarcode && scannedGtin != null

        updateSaveButtonTitle()
        updateKcalLabel()
        updateUnitsDropdown(foodstuff)
        showReportFoodstuffHintIfNecessary()
    }

    /**
     * Throws if no food item or no FoodstuffUnit is present. The copy keeps every other field of
     * the original item and replaces only amount, unit and kcal.
     */
    private fun getUpdatedFoodItem(): FoodItem {
        val oldFoodItem = checkNotNull(foodItem)
        val amount = amountValidator.value
        // After user changes the amount, the kcal needs to be recalculated
        val kcal = repository.calculateKcal(amount, checkNotNull(selectedUnit)).toFloat()
        val amountUnit = checkNotNull(selectedUnit).amountUnit
        return oldFoodItem.copy(amount = amount, unit = amountUnit, kcal = kcal)
    }

    /**
     * For example, with LUNCH both at start and now, and a selected date at another time on the
     * same day, both checks are false and the result is false.
     */
    private fun dayOrCategoryChanged(): Boolean {
        val categoryChanged = initialMeal != selectedMeal
        val isDayChanged = !initialDay.isSameDay(selectedDay)
        return categoryChanged || isDayChanged
    }

    /**
     * INSERT, COPY and any other action fall through to save.
     */
    fun onSaveClicked() {
        if (crudAction == CrudAction.UPDATE) {
            update()
        } else if (crudAction == CrudAction.SOFT_UPDATE) {
            softUpdate()
        } else {
            save()
        }
    }

    /**
     * Logs a new item for the current day and meal, then hands the response to the gratification
     * resolver together with a redirect.
     */
    private fun save() {
        foodstuff?.let {
            viewModelScope.launch(
                Dispatchers.Main + defaultApiExceptionHandler { showContent() }
            ) {
                showProgress()
                val amount = amountValidator.value
                val request = BasicFoodData(it).copy(
                    selectedUnit = checkNotNull(selectedUnit).amountUnit,
                    amount = amount
                )
                val result = withContext(Dispatchers.IO) {
                    diaryRepository.logFoodItem(FoodItem.withFoodItemBasicData(request), selectedDay, selectedMeal, origin)
                }

                // A meal-summary redirect is moved to the chosen day; a weekly-menu redirect
                // carries the logged item tagged with menuItemId; with no redirect given,
                // Redirect.none is used.
                var redirect = redirect
                if (redirect is Redirect.MealSummary) {
                    redirect = redirect.copy(day = selectedDay)
                } else if (redirect is Redirect.WeeklyMenu) {
                    redirect = redirect.copy(
                        action = CrudAction.INSERT.toString(),
                        loggedFoodItem = result.foodItem.copy(menuItemId = menuItemId)
                    )
                } else if (redirect == null) {
                    redirect = Redirect.none
                }

                // Both callbacks request the same redirect, so navigation happens whichever way the
                // gratification resolves; the logged toast shows only when there is none.
                gratificationResolver.resolveResponse(
                    result,
                    SaveRedirectCallback(this@LogFoodstuffViewModel, redirect),
                    SaveInfoToastCallback(this@LogFoodstuffViewModel, redirect)
                )
            }
        }
    }

    /**
     * If neither day nor meal changed, the item is updated in place. Otherwise it is recreated,
     * moving from initialMeal and initialDay to the new selection. The returned item replaces
     * foodItem, and the UPDATE result carries it back to the caller.
     */
    private fun update() {
        val foodstuff = foodstuff

        if (foodstuff != null) {
            viewModelScope.launch(
                Dispatchers.Main + defaultApiExceptionHandler { showContent() }
            ) {
                var request = getUpdatedFoodItem()
                val category = selectedMeal
                val selectedDay = selectedDay

                val result = if (dayOrCategoryChanged().not()) {
                    withContext(Dispatchers.IO) {
                        diaryRepository.updateFoodItem(selectedDay, category, request)
                    }
                } else {
                    // Day or meal changed
                    withContext(Dispatchers.IO) {
                        diaryRepository.recreateFoodItem(request, initialMeal, category, initialDay, selectedDay, origin)
                    }
                }

                request = result.foodItem
                foodItem = request

                gratificationResolver.resolveResponse(
                    result,
                    doIfNoGratification = { showContent() }
                )

                val extras = mapOf(
                    "com.oblera.ship_food_stuff" to foodstuff,
                    "com.oblera.ship_food_item" to result.foodItem
                )
                setActivityResult(Activity.RESULT_OK, CrudAction.UPDATE.toString(), extras)

                finishActivity()
            }
        }
    }

    /**
     * Makes no repository call: the edited item goes straight back to the caller with RESULT_OK
     * and no action string, and checkNotNull throws if the foodstuff is not loaded.
     */
    private fun softUpdate() {
        val foodstuff = checkNotNull(foodstuff)
        val foodItem = getUpdatedFoodItem()

        val extras = mapOf(
            "com.oblera.ship_food_stuff" to foodstuff,
            "com.oblera.ship_food_item" to foodItem
        )
        setActivityResult(Activity.RESULT_OK, extras = extras)
        finishActivity()
    }

    /**
     * SOFT_UPDATE and any action not listed map to null, so no event is sent. For example, COPY is
     * reported as "Modify copied meal", using the passed foodstuff or otherwise the loaded one.
     */
    fun trackScreenView(foodstuff: Foodstuff? = null) {
        val screenName = when (crudAction) {
            CrudAction.INSERT -> "Log foodstuff"
            CrudAction.UPDATE -> "Edit or delete logged foodstuff"
            CrudAction.COPY -> "Modify copied meal"
            else -> null
        }

        (foodstuff ?: foodstuffState.value.valueOrNull)?.let {
            if (screenName != null) {
                tracking.trackFoodstuffScreenView(screenName, it.id, origin, selectedMeal)
            }
        }
    }

    fun onCloseClicked() {
        sendEvent(FinishActivity())
    }
}
