/*
 * ViewModel behind a nutrition insights screen that shows one weekly bar graph each for carbs,
 * protein and fat. Three state sources, the displayed calendar week, the selected meals and the
 * selected unit tab, each call loadData when they change. loadData cancels any earlier load,
 * fetches the week's trends and the user profile in parallel, builds the section models off the
 * main thread and publishes them into Compose state. The collectors start only in setInitialData,
 * so that call must come before any data loads. calendarPageSwitches holds one page-switch model
 * per unit id, so switching tabs restores the week last shown for that unit.
 */
package se.ixdazo.viktklubb.features.user.insights.nutrition

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.consume
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.rx2.asFlowable
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.core.FinishActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackNutritionInsightsDateRangeChange
import se.ixdazo.viktklubb.core.analytics.events.trackNutritionInsightsScreenView
import se.ixdazo.viktklubb.core.compose.StateValue
import se.ixdazo.viktklubb.core.compose.components.CalendarPageSwitchUIModel
import se.ixdazo.viktklubb.core.compose.toStateValue
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.features.user.insights.nutrition.composables.WeeklyMacronutrientBarGraphUIModel
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.model.UserProfile
import se.ixdazo.viktklubb.utils.CategoriesLocal

internal class NutritionInsigtsViewModel(
    private val repository: NutritionInsigtsRepository
) : ComposeViewModel() {

    /**
     * Holds the latest load so that a new request cancels the one in flight, and only the newest
     * result writes the section states.
     */
    private var dataJob: Job? = null
    /**
     * Filled by the first load that completes and reused by every later load, so the profile is
     * fetched once.
     */
    private var userProfile: UserProfile? = null
    internal var carbsSectionState: StateValue<WeeklyMacronutrientBarGraphUIModel> by mutableStateOf(
        StateValue.empty()
    )
        private set
    internal var proteinSectionState: StateValue<WeeklyMacronutrientBarGraphUIModel> by mutableStateOf(
        StateValue.empty()
    )
        private set
    internal var fatSectionState: StateValue<WeeklyMacronutrientBarGraphUIModel> by mutableStateOf(
        StateValue.empty()
    )
        private set

    /**
     * The selected unit starts as PERCENT until a tab is picked.
     */
    private val selectedUnitTabTabMutableState = MutableStateFlow(NutritionUnit.PERCENT)
    internal val selectedUnitTabState: StateFlow<NutritionUnit> = selectedUnitTabTabMutableState

    /**
     * Reassigned by setInitialData and by the arrow handlers. The displayed switch starts as the
     * first entry, so first() throws if the repository returns an empty list.
     */
    private var calendarPageSwitches = repository.makeCalendarSwitches()
    private val displayedCalendarPageSwitchMutableState =
        MutableStateFlow(calendarPageSwitches.first())
    internal val displayedCalendarPageSwitchState: StateFlow<CalendarPageSwitchUIModel> =
        displayedCalendarPageSwitchMutableState

    var unitTabTitles: List<String> by mutableStateOf(repository.getUnitTabTitles())
        private set

    /**
     * Starts with every meal category; onMealDeselected never lets this list drop below one entry.
     */
    private val selectedMealsMutableState =
        MutableStateFlow(CategoriesLocal.mealCategories())
    internal val selectedMealsState: StateFlow<List<SectionCategory>> = selectedMealsMutableState

    override val onNavigationUpClicked: () -> Unit = { sendEvent(FinishActivity()) }

    private val selectedNutritionUnit: NutritionUnit
        get() = selectedUnitTabState.value

    private val startDate: Date
        get() = displayedCalendarPageSwitchMutableState.value.startDate

    private val selectedMeals: List<SectionCategory>
        get() = selectedMealsState.value

    /**
     * Only the carbs section is checked, so the view counts as empty until a carbs model has been
     * published.
     */
    private val isViewEmpty: Boolean
        get() = carbsSectionState.valueOrNull == null

    fun setInitialData(origin: EventOrigin, initialStartDate: Date) {
        trackScreenView(origin)

        // Setting this before the collectors start means the week collector's first emission is
        // already the initial date.
        displayedCalendarPageSwitchMutableState.value =
            repository.makeCalendarPageSwitchModel(initialStartDate, selectedNutritionUnit)
        // Every unit starts on the initial week, so a tab switch does not jump to another week.
        calendarPageSwitches = calendarPageSwitches.map {
            // The cast requires every switch id to be a NutritionUnit; any other id type throws
            // ClassCastException here.
            repository.makeCalendarPageSwitchModel(initialStartDate, it.id as NutritionUnit)
        }

        // Load data when there's a new week of the Calendar selected
        viewModelScope.launch {
            // Start dates are compared rather than whole models, so switching to another unit's
            // switch on the same week does not reload a second time; the unit collector handles
            // that change.
            displayedCalendarPageSwitchMutableState
                .asFlowable()
                .map { it.startDate }
                .distinctUntilChanged()
                .asFlow()
                .produceIn(this)
                .consume {
                    // Unit and meals are read at emission time, so each reload uses whatever is
                    // selected at that moment.
                    for (newStartDate in this) {
                        loadData(
                            newStartDate,
                            selectedNutritionUnit,
                            selectedMeals
                        )
                    }
                }
        }

        // Load data when a meal section is added or removed
        viewModelScope.launch {
            // A StateFlow emits its current value on collect, so this collector, like the other
            // two, starts an initial load; the cancellation in loadData leaves only the last one
            // running.
            selectedMealsState.collect { meals ->
                loadData(startDate, selectedNutritionUnit, meals)
            }
        }

        // Load data when there's a new Unit tab selected
        viewModelScope.launch {
            // Emits the current unit on subscribe and then each distinct new unit.
            selectedUnitTabTabMutableState
                .asFlowable()
                .distinctUntilChanged()
                .asFlow()
                .produceIn(this)
                .consume {
                    for (newNutritionUnit in this) {
                        loadData(
                            startDate,
                            newNutritionUnit,
                            selectedMeals
                        )
                    }
                }
        }
    }

    private fun loadData(
        startDate: Date,
        nutritionUnit: NutritionUnit,
        selectedMeals: List<SectionCategory> = emptyList()
    ) {
        // Cancelling first stops an older, slower load from overwriting newer results.
        dataJob?.cancel()
        // The exception handler is given a lambda that repeats this same load with identical
        // arguments.
        dataJob = viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler {
            loadData(
                startDate,
                nutritionUnit,
                selectedMeals
            )
        }) {
            // Progress is shown only while nothing is loaded yet; later reloads keep the old
            // graphs visible until new ones arrive.
            if (isViewEmpty) showProgress()

            // Both requests run concurrently on IO, so the wait is the slower of the two rather
            // than their sum. Trends cover startDate through startDate.getWeekEnd().
            val nutritionTrendsDeferred = async(Dispatchers.IO) {
                repository.getNutritionTrends(
                    fromDate = startDate,
                    toDate = startDate.getWeekEnd(),
                )
            }

            val userProfileDeferred = async(Dispatchers.IO) {
                // A cached profile skips the repository call entirely.
                userProfile ?: repository.getUserProfile()
            }

            val nutritionTrends = nutritionTrendsDeferred.await()
            val userProfile = userProfileDeferred.await().also { this@NutritionInsigtsViewModel.userProfile = it }

            // Model building runs on Default to keep the computation off the main thread.
            val sectionModels = withContext(Dispatchers.Default) {
                repository.getSectionModels(
                    trends = nutritionTrends,
                    userProfile = userProfile,
                    startDate = startDate,
                    nutritionUnit = nutritionUnit,
                    selectedMeals = selectedMeals
                )
            }

            // Only macronutrients present in the map are updated; a missing key leaves that
            // section showing its previous model.
            sectionModels[Macronutrient.CARBS]?.also {
                carbsSectionState = it.toStateValue()
            }
            sectionModels[Macronutrient.PROTEIN]?.also {
                proteinSectionState = it.toStateValue()
            }
            sectionModels[Macronutrient.FAT]?.also {
                fatSectionState = it.toStateValue()
            }

            showContent()
        }
    }

    private fun trackScreenView(origin: EventOrigin) {
        tracking.trackNutritionInsightsScreenView(origin)
    }

    /**
     * Reloads the current week, unit and meals unchanged.
     */
    fun onHDC() {
        loadData(startDate, selectedNutritionUnit, selectedMeals)
    }

    /**
     * Called every time a unit tab is selected
     * @param [tabIndex] The index of the selected tab
     */
    fun onUnitTabSelected(tabIndex: Int) {
        val newNutritionUnit = NutritionUnit.withTabIndex(tabIndex)
        // The displayed switch is replaced before the unit is set, so when the unit collector
        // reloads, startDate already reflects the new unit's remembered week. If no switch
        // matches, the current week stays displayed.
        calendarPageSwitches.firstOrNull { it.id == newNutritionUnit }?.also {
            displayedCalendarPageSwitchMutableState.value = it
        }
        selectedUnitTabTabMutableState.value = newNutritionUnit
    }

    /**
     * Triggered upon choosing a meal to display as a section
     * @param [meal] The selected meal to add
     */
    fun onMealSelected(meal: SectionCategory) {
        // Plain list addition, so selecting a meal already present adds it twice.
        selectedMealsMutableState.value = selectedMeals + meal
    }

    /**
     * Triggered upon removing a meal section from main view
     * @param [meal] The removed meal to be removed from selected
     */
    fun onMealDeselected(meal: SectionCategory) {
        // With one meal left, deselecting it is ignored. The minus operator removes only the first
        // matching entry.
        if (selectedMeals.size > 1) {
            selectedMealsMutableState.value = selectedMeals - meal
        }
    }

    fun onCalendarPageLeftArrowClicked() {
        val currentCalendarPageSwitchModel = displayedCalendarPageSwitchState.value
        // For example, a start date of Monday the 15th becomes Monday the 8th.
        val newStartDate = currentCalendarPageSwitchModel.startDate.minusWeeks(1)
        val newCalendarPageSwitchModel = repository.makeCalendarSwitch(
            newStartDate,
            currentCalendarPageSwitchModel.id as NutritionUnit
        )

        // Storing the new switch means returning to this unit's tab later shows this week again.
        updateCalendarPageSwitches(newCalendarPageSwitchModel)

        // Publishing the new switch changes the start date, which makes the week collector reload.
        displayedCalendarPageSwitchMutableState.value = newCalendarPageSwitchModel
        // True marks a step backward; the right arrow passes false.
        tracking.trackNutritionInsightsDateRangeChange(
            selectedNutritionUnit,
            true
        )
    }

    fun onCalendarPageRightArrowClicked() {
        val currentCalendarPageSwitchModel = displayedCalendarPageSwitchState.value
        val newStartDate = currentCalendarPageSwitchModel.startDate.plusWeeks(1)
        val newCalendarPageSwitchModel = repository.makeCalendarSwitch(
            newStartDate,
            currentCalendarPageSwitchModel.id as NutritionUnit
        )

        updateCalendarPageSwitches(newCalendarPageSwitchModel)

        displayedCalendarPageSwitchMutableState.value = newCalendarPageSwitchModel
        tracking.trackNutritionInsightsDateRangeChange(
            selectedNutritionUnit,
            false
        )
    }

    /**
     * Swaps in the switch whose id matches; if none matches, the list comes out unchanged.
     */
    private fun updateCalendarPageSwitches(updatedSwitch: CalendarPageSwitchUIModel) {
        calendarPageSwitches = calendarPageSwitches.map { switch ->
            if (switch.id == updatedSwitch.id) {
                updatedSwitch
            } else {
                switch
            }
        }
    }

    /**
     * Returns null while a section has no loaded model. Any Macronutrient other than the three
     * graphed ones throws.
     */
    private fun getSectionModel(macronutrient: Macronutrient): WeeklyMacronutrientBarGraphUIModel? {
        return when (macronutrient) {
            Macronutrient.CARBS -> carbsSectionState.valueOrNull
            Macronutrient.PROTEIN -> proteinSectionState.valueOrNull
            Macronutrient.FAT -> fatSectionState.valueOrNull
            else -> throw UnsupportedOperationException("$macronutrient graph is not supported")
        }
    }

    private fun updateSection(
        updatedModel: WeeklyMacronutrientBarGraphUIModel,
        macronutrient: Macronutrient
    ) {
        when (macronutrient) {
            Macronutrient.CARBS -> carbsSectionState = updatedModel.toStateValue()
            Macronutrient.PROTEIN -> proteinSectionState = updatedModel.toStateValue()
            Macronutrient.FAT -> fatSectionState = updatedModel.toStateValue()
            else -> throw UnsupportedOperationException("$macronutrient graph is not supported")
        }
    }

    private fun getCurrentSelectedBarIndex(macronutrient: Macronutrient): Int? {
        return getSectionModel(macronutrient)?.selectedDataPointIndex
    }

    /**
     * The index is stored without any range check; this does nothing if that section has not
     * loaded yet.
     */
    fun selectDayOnGraph(dayIndex: Int, macronutrient: Macronutrient) {
        getSectionModel(macronutrient)?.also {
            val updatedModel = it.copy(selectedDataPointIndex = dayIndex)
            updateSection(updatedModel, macronutrient)
        }
    }

    private fun clearGraphBubble(macronutrient: Macronutrient) {
        getSectionModel(macronutrient)?.also {
            // An index of -1 means no day is selected, which hides the bubble.
            val updatedModel = it.copy(selectedDataPointIndex = -1)
            updateSection(updatedModel, macronutrient)
        }
    }

    /**
     * Clears the selected day for the given macronutrient's graph.
     */
    fun onGraphBubbleClicked(macronutrient: Macronutrient, nutritionUnit: NutritionUnit) {
        clearGraphBubble(macronutrient)
    }
}
