/*
 * Drives the weekly menu screen. The selected day lives in one state flow and the week's menu
 * model in another, and startObservingFlows launches collectors for both once it knows the day to
 * open on. Day changes come in through onDaySelected and onScrolledToDay, tagged with their
 * source. Depending on the source, the code moves the selection, asks the screen to scroll through
 * uiEventFlow, or cancels and restarts the menu load for another week. Logging or unlogging items
 * and whole meals first patches weeklyMenusFlow, then calls DiaryRepository on the IO dispatcher,
 * and restores the earlier state if the call fails.
 */
package se.ixdazo.viktklubb.features.weeklymenu

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.analytics.EventObjectType
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackBrowse52DietRecipesClicked
import se.ixdazo.viktklubb.core.analytics.events.trackBrowse52DietSnacksClicked
import se.ixdazo.viktklubb.core.analytics.events.trackMenuCalendarBarSwiped
import se.ixdazo.viktklubb.core.analytics.events.trackMenuDayPickerButtonClicked
import se.ixdazo.viktklubb.core.analytics.events.trackMenuDaySelected
import se.ixdazo.viktklubb.core.analytics.events.trackMenuFastLogButtonClicked
import se.ixdazo.viktklubb.core.analytics.events.trackMenuFoodItemClicked
import se.ixdazo.viktklubb.core.analytics.events.trackMenuLogMealButtonClicked
import se.ixdazo.viktklubb.core.analytics.events.trackMenuSettingsButtonClicked
import se.ixdazo.viktklubb.core.analytics.events.trackMenuSwitchMealButtonClicked
import se.ixdazo.viktklubb.core.analytics.events.trackRead52DietTipsClicked
import se.ixdazo.viktklubb.core.analytics.events.trackSwitchMenuStyleButtonClicked
import se.ixdazo.viktklubb.core.analytics.events.trackWeeklyMenuScreenView
import se.ixdazo.viktklubb.core.compose.StateValue
import se.ixdazo.viktklubb.core.compose.components.InfoBoxData
import se.ixdazo.viktklubb.core.repository.DiaryRepository
import se.ixdazo.viktklubb.core.repository.GratificationResolver
import se.ixdazo.viktklubb.core.variants.Country
import se.ixdazo.viktklubb.core.variants.CountryVariants
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.features.challenges.ChallengesRepository
import se.ixdazo.viktklubb.features.weeklymenu.model.DailyMenuMealUiModel
import se.ixdazo.viktklubb.features.weeklymenu.model.MenuDayDate
import se.ixdazo.viktklubb.features.weeklymenu.model.MenuItemUiModel
import se.ixdazo.viktklubb.features.weeklymenu.model.WeeklyMenusUiModel
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.LogFoodItemResult
import se.ixdazo.viktklubb.model.LoggedFoodItems
import se.ixdazo.viktklubb.model.SectionCategory
import timber.log.Timber

/**
 * menuRepository also stores the chosen list style: init reads it back and each toggle writes it.
 */
class WeeklyMenuViewModel(
    internal val menuRepository: WeeklyMenuRepository,
    private val diaryRepository: DiaryRepository,
    internal val challengesRepository: ChallengesRepository,
    internal val gratificationResolver: GratificationResolver
) : ComposeViewModel() {

    companion object {
        /**
         * Used as the page name in tracking origins and inside button origin labels such as "Fast
         * log @ Weekly menu".
         */
        const val EVENT_ORIGIN = "Weekly menu"
        const val MAX_WEEKS_IN_THE_PAST = 4
    }

    /**
     * Only one diary write runs at a time: each log or unlog cancels the previous job before
     * launching its own.
     */
    private var diaryJob: Job? = null
    /**
     * Stays null until the first loadData call, which uses that to detect the first load. Every
     * later call cancels the running load before starting a new one.
     */
    private var loadMenuJob: Job? = null
    internal var origin: EventOrigin? = null

    /**
     * Starts with an empty string as a placeholder. A StateFlow drops a value equal to its current
     * one, so an event equal to the last one is not re-delivered.
     */
    private val uiEventMutableFlow = MutableStateFlow<Any>("")
    val uiEventFlow: StateFlow<Any> = uiEventMutableFlow

    /**
     * The menu data that item and meal edits act on. Every edit replaces the whole value with an
     * updated copy, and MenuDataCollector observes it from startObservingFlows.
     */
    internal val weeklyMenusFlow = MutableStateFlow(WeeklyMenusUiModel.empty())
    /**
     * Holds a placeholder until startObservingFlows sets the real opening day with the
     * INITIAL_STATE source.
     */
    private val selectedDayMutableFlow: MutableStateFlow<MenuDayDate> =
        MutableStateFlow(MenuDayDate.initialState())
    val selectedDayFlow: StateFlow<MenuDayDate> = selectedDayMutableFlow

    var calendarPickerTitle: String by mutableStateOf("")
        private set

    var listStyle: MenuListStyle by mutableStateOf(MenuListStyle.LARGE_CARDS)
        private set

    var infobox: StateValue<InfoBoxData> by mutableStateOf(StateValue.empty())
        private set

    var weeklyMenuUiModel: WeeklyMenusUiModel by mutableStateOf(WeeklyMenusUiModel.empty())
        private set

    /**
     * The when covers every Country, so adding a country forces a value to be chosen here.
     */
    val weeksInTheFutureVisible: Int = when (CountryVariants.currentVariant.country) {
        Country.SWEDEN -> 1
        Country.NORWAY -> 2
    }

    // When set, the next calendar bar page change is skipped instead of handled as a user swipe.
    private var ignoreNextPageChange: Boolean = true

    /**
     * The flag starts true, so the first calendar bar page change after creation is neither
     * tracked as a swipe nor triggers a reload.
     */
    init {
        listStyle = menuRepository.loadPersistedMenuListStyle()
        ignoreNextPageChange = true
    }

    /**
     * The selected day is set before the collectors start, because a StateFlow collector receives
     * the current value first. The title collector therefore begins with the requested day, not
     * the placeholder. Each call launches a new pair of collectors on the Default dispatcher.
     */
    fun startObservingFlows(selectedDay: Date, origin: EventOrigin?) {
        this.origin = origin
        selectedDayMutableFlow.value = MenuDayDate(date = selectedDay, source = MenuDayDate.Source.INITIAL_STATE)

        viewModelScope.launch(Dispatchers.Default) {
            selectedDayFlow.collect(DayTitleCollector(this@WeeklyMenuViewModel))
        }

        viewModelScope.launch(Dispatchers.Default) {
            weeklyMenusFlow.collect(MenuDataCollector(this@WeeklyMenuViewModel))
        }

        registerMenuVisit()
    }

    /**
     * challengesUpdates runs on the IO dispatcher. Its response is passed to gratificationResolver
     * back on Main, and any failure goes to the localized handler with
     * RegisterMenuVisitErrorHandler.
     */
    private fun registerMenuVisit() {
        viewModelScope.launch(
            context = Dispatchers.Main + localizedExceptionHandler(RegisterMenuVisitErrorHandler)
        ) {
            val response = withContext(Dispatchers.IO) {
                challengesUpdates()
            }

            gratificationResolver.resolveResponse(response)
        }
    }

    /**
     * Publishes the model for Compose and switches the screen from any progress or error state to
     * content.
     */
    internal fun updateView(uiModel: WeeklyMenusUiModel) {
        weeklyMenuUiModel = uiModel
        showContent()
    }

    /**
     * Relative labels are checked in order: next week, last week, this week. Any other week gets a
     * date range. If the week crosses a month boundary both ends show the month, as in "30 Jan - 5
     * Feb"; otherwise only the end does, as in "6 - 12 Feb".
     */
    internal fun updateCalendarPickerTitle(selectedDay: Date) {
        calendarPickerTitle = when {
            selectedDay.isWithinWeek(Date.now().plusWeeks(1)) -> res.getString(R.string.label_next_week)
            selectedDay.isWithinWeek(Date.now().minusWeeks(1)) -> res.getString(R.string.label_last_week)
            selectedDay.isWithinWeek(Date.now()) -> res.getString(R.string.label_this_week)
            else -> {
                if (selectedDay.getFirstDayOfWeek().monthOfYear != selectedDay.getLastDayOfWeek().monthOfYear) {
                    "${selectedDay.getFirstDayOfWeek().format("d MMM")} - ${selectedDay.getLastDayOfWeek().format("d MMM")}"
                } else {
                    "${selectedDay.getFirstDayOfWeek().format("d")} - ${selectedDay.getLastDayOfWeek().format("d MMM")}"
                }
            }
        }
    }

    /**
     * Sources with no branch here, such as INITIAL_STATE, are ignored.
     */
    fun onDaySelected(selectedDay: Date, source: MenuDayDate.Source) {
        when (source) {
            MenuDayDate.Source.CALENDAR_PICKER -> onDaySelectedFromCalendarPicker(selectedDay)
            MenuDayDate.Source.CALENDAR_BAR_TAP -> onDaySelectedFromCalendarBar(selectedDay)
            MenuDayDate.Source.DAYS_LIST_SCROLL -> onDaySelectedOnListScroll(selectedDay)
            MenuDayDate.Source.CALENDAR_BAR_SWIPE -> onDaySelectedOnCalendarBarSwipe(selectedDay)
            else -> {}
        }
    }

    /**
     * A picker jump to another week moves the calendar bar, so the page change it causes must not
     * count as a swipe. Within the same week the bar stays on its page, so no flag is set.
     */
    private fun onDaySelectedFromCalendarPicker(selectedDay: Date) {
        val currentDate = selectedDayFlow.value.date
        if (!currentDate.isSameDay(selectedDay)) {
            val selectedDayData = MenuDayDate(date = selectedDay, source = MenuDayDate.Source.CALENDAR_PICKER)
            // The comparison uses the day selected before this change. The flow is only updated
            // further down, so moving that assignment above this line would make every jump look
            // like the same week.
            val isSameWeek = selectedDayFlow.value.date.isWithinWeek(selectedDay)

            if (!isSameWeek) {
                ignoreNextPageChange = true
                loadData(selectedDayData)
            } else {
                // Within the same week the menu is already loaded, so the screen is only asked to
                // scroll to the day's index in the week.
                scrollToDay(selectedDay.dayOfWeekFrom0)
            }

            // Set after the branch so the week check above still sees the old day.
            selectedDayMutableFlow.value = selectedDayData
            tracking.trackMenuDaySelected(selectedDayData)
        }
    }

    /**
     * The list itself caused this change, so no scroll request is sent back. The selection only
     * changes and is tracked when the day differs.
     */
    private fun onDaySelectedOnListScroll(selectedDay: Date) {
        if (!selectedDayFlow.value.date.isSameDay(selectedDay)) {
            selectedDayMutableFlow.value = MenuDayDate(
                date = selectedDay,
                source = MenuDayDate.Source.DAYS_LIST_SCROLL
            )
            tracking.trackMenuDaySelected(selectedDayMutableFlow.value)
        }
    }

    /**
     * No reload here: the selection moves, and the list is asked to scroll to the tapped day.
     */
    private fun onDaySelectedFromCalendarBar(selectedDay: Date) {
        if (!selectedDayFlow.value.date.isSameDay(selectedDay)) {
            selectedDayMutableFlow.value = MenuDayDate(
                date = selectedDay,
                source = MenuDayDate.Source.CALENDAR_BAR_TAP
            )
            tracking.trackMenuDaySelected(selectedDayMutableFlow.value)
            scrollToDay(selectedDay.dayOfWeekFrom0)
        }
    }

    /**
     * The first call after the flag is set only clears it. For example, a picker jump from one
     * week to a later one sets the flag and loads data. The bar then turns its page and reports a
     * swipe, which is dropped. A later real swipe to another day is tracked and reloads that day's
     * week.
     */
    private fun onDaySelectedOnCalendarBarSwipe(selectedDay: Date) {
        if (ignoreNextPageChange) {
            ignoreNextPageChange = false
        } else if (!selectedDayFlow.value.date.isSameDay(selectedDay)) {
            tracking.trackMenuCalendarBarSwiped()
            val selectedDayData = MenuDayDate(date = selectedDay, source = MenuDayDate.Source.CALENDAR_BAR_SWIPE)
            selectedDayMutableFlow.value = selectedDayData
            tracking.trackMenuDaySelected(selectedDayData)
            loadData(selectedDayData)
        }
    }

    /**
     * The date is worked out from the currently selected week: with dayIndex 3, it is that week's
     * first day plus 3.
     */
    fun onScrolledToDay(dayIndex: Int) {
        val date = selectedDayFlow.value.date.getFirstDayOfWeek().plusDays(dayIndex)
        val selectedDateMenuDayDate = selectedDayMutableFlow.value.date

        // When the first position is reported while the selection is still the opening one, the
        // selected date is kept. If that date is not the first day of the week, only the source
        // changes to DAYS_LIST_SCROLL, so later reports of position 0 reach the else branch. If it
        // is the first day, the source stays INITIAL_STATE.
        if (dayIndex == 0 && selectedDayFlow.value.source == MenuDayDate.Source.INITIAL_STATE) {
            if (!date.isSameDay(selectedDateMenuDayDate)) {
                selectedDayMutableFlow.value = selectedDayMutableFlow.value.copy(
                    source = MenuDayDate.Source.DAYS_LIST_SCROLL
                )
            }
        } else {
            // This branch sets and tracks the day on every call, including when the date is
            // unchanged.
            selectedDayMutableFlow.value = MenuDayDate(date = date, source = MenuDayDate.Source.DAYS_LIST_SCROLL)
            tracking.trackMenuDaySelected(selectedDayMutableFlow.value)
        }
    }

    /**
     * Sends the request as a UI event through uiEventFlow; scrolling is smooth unless the caller
     * says otherwise.
     */
    internal fun scrollToDay(dayIndex: Int, smoothScroll: Boolean = true) {
        uiEventMutableFlow.value = WeeklyMenuActivity.ScrollToDayRequested(dayIndex, smoothScroll)
    }

    internal fun loadData(
        dayInWeek: MenuDayDate,
        showProgress: Boolean = true,
        scrollToSelectedDay: Boolean = true
    ) {
        // Read before the old job is replaced; otherwise only the very first call would see null.
        val isFirstLoading = loadMenuJob == null
        loadMenuJob?.cancel()
        // If the load fails, the default handler is given a retry that reloads the selected day
        // with progress shown.
        loadMenuJob = viewModelScope.launch(
            Dispatchers.Main + defaultApiExceptionHandler { reloadData(true) }
        ) {
            loadDataAndPublish(showProgress, isFirstLoading, scrollToSelectedDay, dayInWeek)
        }
    }

    /**
     * Always reloads the currently selected day. By default no progress is shown, but the list
     * still scrolls to that day.
     */
    fun reloadData(showProgress: Boolean = false, scrollToSelectedDay: Boolean = true) {
        loadData(selectedDayFlow.value, showProgress, scrollToSelectedDay)
    }

    internal fun trackScreenView(origin: EventOrigin) {
        // The event carries the current list style, so after a toggle it reports the new style.
        tracking.trackWeeklyMenuScreenView(listStyle, origin)
    }

    fun track52RecommendedRecipesClicked() {
        tracking.trackBrowse52DietRecipesClicked(
            origin = EventOrigin(EVENT_ORIGIN, EventObjectType.ITEM)
        )
    }

    fun track52SnackRecipesClicked() {
        tracking.trackBrowse52DietSnacksClicked(
            origin = EventOrigin(EVENT_ORIGIN, EventObjectType.ITEM)
        )
    }

    fun track52TipsClicked() {
        tracking.trackRead52DietTipsClicked(EventOrigin(EVENT_ORIGIN, EventObjectType.ITEM))
    }

    fun trackCalendarButtonClicked() {
        tracking.trackMenuDayPickerButtonClicked()
    }

    fun trackSwitchMealButtonClicked(sectionCategory: SectionCategory) {
        tracking.trackMenuSwitchMealButtonClicked(sectionCategory)
    }

    fun trackFoodItemClicked(foodName: String, foodCategory: String) {
        tracking.trackMenuFoodItemClicked(foodName, foodCategory)
    }

    fun trackMenuSettingsButtonClicked() {
        tracking.trackMenuSettingsButtonClicked(EventOrigin.page(EVENT_ORIGIN))
    }

    fun onFastLogClicked(updatedFoodItem: MenuItemUiModel, category: SectionCategory) {
        tracking.trackMenuFastLogButtonClicked("log")
        // Logging and unlogging share one origin label, and the tracking call tells them apart
        // with "log" and "remove".
        logSingleItem(foodItemModel = updatedFoodItem, category, EventOrigin.button("Fast log @ $EVENT_ORIGIN"))
    }

    fun onFastUnLogClicked(updatedFoodItem: MenuItemUiModel, category: SectionCategory) {
        tracking.trackMenuFastLogButtonClicked("remove")
        unLogSingleItem(foodItemModel = updatedFoodItem, category, EventOrigin.button("Fast log @ $EVENT_ORIGIN"))
    }

    /**
     * logged is the state the user asks for: true logs the whole meal and false removes it.
     */
    fun onChangeEntireMealLoggedStateClicked(meal: DailyMenuMealUiModel, logged: Boolean) {
        if (logged) {
            tracking.trackMenuLogMealButtonClicked("log food")
            logEntireMeal(meal = meal)
        } else {
            tracking.trackMenuLogMealButtonClicked("remove food")
            unLogEntireMeal(meal = meal)
        }
    }

    /**
     * Suspends on the repository call; callers choose the dispatcher, and this file runs it inside
     * IO.
     */
    internal suspend fun insertFoodItemToDiary(
        foodItem: FoodItem,
        category: SectionCategory,
        date: Date,
        origin: EventOrigin
    ): LogFoodItemResult {
        return diaryRepository.logFoodItem(foodItem, date, category, origin)
    }

    internal suspend fun removeFoodItemFromDiary(
        foodItem: FoodItem,
        category: SectionCategory,
        date: Date,
        origin: EventOrigin
    ) {
        // Deletion can return gratifications, and these are resolved here. The list variant below
        // does not resolve them.
        val gratifications = diaryRepository.deleteFoodItem(
            foodItem = foodItem,
            dayDate = date,
            category = category,
            origin = origin
        )
        gratificationResolver.resolveResponse(gratifications)
    }

    internal suspend fun insertFoodItemsToDiary(
        foodItems: List<FoodItem>,
        category: SectionCategory,
        date: Date,
        origin: EventOrigin
    ): LoggedFoodItems {
        return diaryRepository.logFoodItems(foodItems, date, category, origin)
    }

    internal suspend fun removeFoodItemsFromDiary(
        foodItems: List<FoodItem>,
        category: SectionCategory,
        date: Date,
        origin: EventOrigin
    ) {
        // Items are deleted one after another. If one throws, the loop stops and earlier deletions
        // stay in place.
        foodItems.forEach { foodItem ->
            diaryRepository.deleteFoodItem(foodItem, date, category, origin)
        }
    }

    private fun logSingleItem(
        foodItemModel: MenuItemUiModel,
        category: SectionCategory,
        origin: EventOrigin
    ) {
        // An earlier diary job still in flight is cancelled, and its optimistic patch is not
        // rolled back by this call.
        diaryJob?.cancel()
        diaryJob = viewModelScope.launch(
            Dispatchers.Main + apiExceptionHandler(
                onSpecialApiErrorHandled = { updateItem(foodItemModel.copy(isLogged = false)) },
                onErrorIntercepted = {
                    updateItem(foodItemModel.copy(isLogged = false))
                    showError(
                        exception = it,
                        onActionClicked = { showContent() }
                    )
                }
            )
        ) {
            // The item is shown in the state it was passed in before the request. Both error paths
            // set isLogged back to false, and only intercepted errors also show an error whose
            // action returns to content.
            updateItem(foodItemModel)

            val result = withContext(Dispatchers.IO) {
                insertFoodItemToDiary(foodItemModel.foodItem, category, selectedDayFlow.value.date, origin)
            }

            // After the insert, the item is replaced with the food item returned by the
            // repository.
            updateItem(
                foodItemModel.copy(
                    foodItem = result.foodItem
                )
            )

            gratificationResolver.resolveResponse(result)

            // Gratifications are resolved before the logged-item toast payload is sent.
            sendEvent(diaryRepository.getFoodItemLoggedInfoToastPayload(category))
        }
    }

    /**
     * The mirror of logSingleItem: failures set isLogged back to true. A successful delete keeps
     * the optimistic item with no further update.
     */
    private fun unLogSingleItem(
        foodItemModel: MenuItemUiModel,
        category: SectionCategory,
        origin: EventOrigin
    ) {
        diaryJob?.cancel()
        diaryJob = viewModelScope.launch(
            Dispatchers.Main + apiExceptionHandler(
                onSpecialApiErrorHandled = { updateItem(foodItemModel.copy(isLogged = true)) },
                onErrorIntercepted = {
                    updateItem(foodItemModel.copy(isLogged = true))
                    showError(
                        exception = it,
                        onActionClicked = { showContent() }
                    )
                }
            )
        ) {
            updateItem(foodItemModel)

            withContext(Dispatchers.IO) {
                removeFoodItemFromDiary(foodItemModel.foodItem, category, selectedDayFlow.value.date, origin)
            }

            sendEvent(diaryRepository.getFoodItemDeletedInfoToastPayload(category))
        }
    }

    private fun logEntireMeal(meal: DailyMenuMealUiModel) {
        // The snapshot is taken before launching, and both error paths pass it to updateMeal to
        // restore the meal.
        val mealBackup = meal.copy()

        diaryJob?.cancel()
        diaryJob = viewModelScope.launch(
            Dispatchers.Main + apiExceptionHandler(
                onSpecialApiErrorHandled = { updateMeal(mealBackup) },
                onErrorIntercepted = {
                    updateMeal(mealBackup)
                    showError(
                        exception = it,
                        onActionClicked = { showContent() }
                    )
                }
            )
        ) {
            logEntireMealAndUpdate(meal)
        }
    }

    private fun unLogEntireMeal(meal: DailyMenuMealUiModel) {
        val mealBackup = meal.copy()

        diaryJob?.cancel()
        diaryJob = viewModelScope.launch(
            Dispatchers.Main + apiExceptionHandler(
                onSpecialApiErrorHandled = { updateMeal(mealBackup) },
                onErrorIntercepted = {
                    updateMeal(mealBackup)
                    showError(
                        exception = it,
                        onActionClicked = { showContent() }
                    )
                }
            )
        ) {
            // Only the logged items of the meal's selected group are removed, on the day selected
            // when this block runs.
            withContext(Dispatchers.IO) {
                removeFoodItemsFromDiary(
                    meal.selectedGroup.loggedItems.map { it.foodItem },
                    meal.category,
                    selectedDayFlow.value.date,
                    EventOrigin.page(EVENT_ORIGIN)
                )
            }

            // The menu is rebuilt by reloading rather than patched locally. No progress is shown,
            // and the list keeps its scroll position.
            reloadData(scrollToSelectedDay = false)
        }
    }

    /**
     * Matches by menuItemId. When no menu item has that id, the logged item is only written to the
     * log and the menu is left unchanged.
     */
    fun onItemLoggedFromDetailsView(loggedFoodItem: FoodItem) {
        val menuItem = weeklyMenusFlow.value.findFoodItem(loggedFoodItem.menuItemId)

        if (menuItem != null) {
            weeklyMenusFlow.value = weeklyMenusFlow.value.updateFoodItem(
                menuItem.copy(
                    foodItem = loggedFoodItem,
                    isLogged = true
                )
            )
        } else {
            Timber.e("Can't find menu item matching id: ${loggedFoodItem.menuItemId}. Name: ${loggedFoodItem.name}")
        }
    }

    private fun updateItem(updatedItem: MenuItemUiModel) {
        weeklyMenusFlow.value = weeklyMenusFlow.value.updateFoodItem(updatedItem)
    }

    /**
     * All changes are folded into one value, so observers get a single emission rather than one
     * per item.
     */
    internal fun updateItems(updatedItems: List<MenuItemUiModel>) {
        var newMenu = weeklyMenusFlow.value

        updatedItems.forEach { updatedItem ->
            newMenu = newMenu.updateFoodItem(updatedItem)
        }

        weeklyMenusFlow.value = newMenu
    }

    private fun updateMeal(meal: DailyMenuMealUiModel) {
        weeklyMenusFlow.value = weeklyMenusFlow.value.updateMeal(meal)
    }

    fun onListStyleSwitchClicked() {
        // Toggles between the two styles. Tracking and persisting use the new value.
        listStyle = if (listStyle == MenuListStyle.LARGE_CARDS) MenuListStyle.COMPACT_LIST else MenuListStyle.LARGE_CARDS

        tracking.trackSwitchMenuStyleButtonClicked(listStyle)
        trackScreenView(EventOrigin.button("Change menu view @ $EVENT_ORIGIN"))

        menuRepository.persistMenuListStyle(listStyle)
    }

    /**
     * The dismissal is stored through res, and the box is hidden at once by clearing the state.
     */
    fun onInfoboxDismissClicked(infoBoxId: String) {
        res.setInfoBoxDismissed(infoBoxId)
        infobox = StateValue.Empty()
    }
}
