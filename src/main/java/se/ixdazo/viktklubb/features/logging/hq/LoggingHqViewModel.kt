/*
 * Backs the logging hub screen. It holds Compose state for one diary section and day, and loads
 * one of two data sets depending on whether the section is MOTION. For food sections it fetches
 * the diary day, frequently logged foods, meal suggestions and the daily menu in parallel; for
 * MOTION it fetches frequently logged activities. Entry is setInitialData or onCategorySelected,
 * and both end in loadData, which clears the other mode's lists before filling its own. Fast log
 * and delete actions first flip a logged flag in the UI, then call the repository, and their
 * exception handlers flip the flag back. Barcode scans either open the matching foodstuff or, on a
 * not-found error, start the connect-code flow.
 */
package se.ixdazo.viktklubb.features.logging.hq

import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.ActivitySearchClicked
import se.ixdazo.viktklubb.core.ConnectCodeToFoodstuffRequested
import se.ixdazo.viktklubb.core.CopyMealRequested
import se.ixdazo.viktklubb.core.CreateRecipeClicked
import se.ixdazo.viktklubb.core.FastingDaySuggestionBrowseHandpickedClicked
import se.ixdazo.viktklubb.core.FastingDaySuggestionBrowseSnacksClicked
import se.ixdazo.viktklubb.core.FastingDaySuggestionReadMoreClicked
import se.ixdazo.viktklubb.core.FoodSearchClicked
import se.ixdazo.viktklubb.core.LogFoodstuffRequestedWithFoodItem
import se.ixdazo.viktklubb.core.LogFoodstuffRequestedWithFoodstuffId
import se.ixdazo.viktklubb.core.LogQuickKcalRequested
import se.ixdazo.viktklubb.core.LogQuickKcalRequestedWithQuickKcalItem
import se.ixdazo.viktklubb.core.LogRecipeRequestedWithFoodItem
import se.ixdazo.viktklubb.core.LogTrainingRequestedWithTrainingSession
import se.ixdazo.viktklubb.core.OpenFavouriteFood
import se.ixdazo.viktklubb.core.OpenFrequentlyLogged
import se.ixdazo.viktklubb.core.OpenUserFood
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackBrowse52DietRecipesClicked
import se.ixdazo.viktklubb.core.analytics.events.trackBrowse52DietSnacksClicked
import se.ixdazo.viktklubb.core.analytics.events.trackLoggingHQScreenView
import se.ixdazo.viktklubb.core.analytics.events.trackRead52DietTipsClicked
import se.ixdazo.viktklubb.core.analytics.events.trackQuickCopyButtonDisplayed
import se.ixdazo.viktklubb.core.analytics.events.trackBarcodeScanned
import se.ixdazo.viktklubb.core.compose.StateValue
import se.ixdazo.viktklubb.core.compose.components.searchresults.FoodItemUiModel
import se.ixdazo.viktklubb.core.compose.components.searchresults.MealUiModel
import se.ixdazo.viktklubb.core.compose.components.searchresults.TrainingSessionUiModel
import se.ixdazo.viktklubb.core.repository.DiaryRepository
import se.ixdazo.viktklubb.core.repository.FoodRepository
import se.ixdazo.viktklubb.core.repository.GratificationResolver
import se.ixdazo.viktklubb.core.repository.UnitsProvider
import se.ixdazo.viktklubb.core.variants.Country
import se.ixdazo.viktklubb.core.variants.CountryVariants
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.features.create.foodstuff.FoodstuffCreatorRequested
import se.ixdazo.viktklubb.features.error.Exceptions
import se.ixdazo.viktklubb.features.error.LocalizedException
import se.ixdazo.viktklubb.features.logging.barcodescanner.FoodstuffSearchForCodeConnectionRequested
import se.ixdazo.viktklubb.features.logging.mealsuggestions.MoreLatestMealsRequested
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.features.weeklymenu.WeeklyMenuRepository
import se.ixdazo.viktklubb.features.weeklymenu.WeeklyMenuRequested
import se.ixdazo.viktklubb.features.weeklymenu.model.DailyMenu
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.Foodstuff
import se.ixdazo.viktklubb.model.ManualTrainingSession
import se.ixdazo.viktklubb.model.QuickKcalItem
import se.ixdazo.viktklubb.model.SectionCategory
import timber.log.Timber

/**
 * Repositories come in through the constructor. diaryRepository also maps domain items to UI
 * models. gratificationResolver is handed each log response together with a toast block that is
 * run in the no-gratification case.
 */
class LoggingHqViewModel(
    internal val diaryRepository: DiaryRepository,
    internal val foodRepository: FoodRepository,
    internal val weeklyMenuRepository: WeeklyMenuRepository,
    internal val gratificationResolver: GratificationResolver,
    private val unitsProvider: UnitsProvider,
) : ComposeViewModel() {

    companion object {
        /**
         * One origin shared by the generic screen actions. Actions tied to a list section build
         * their own origin text instead.
         */
        private val GeneralPageEventOrigin: EventOrigin = EventOrigin.button("Logging HQ")

        fun getGeneralPageEventOrigin(): EventOrigin {
            return GeneralPageEventOrigin
        }
    }

    /**
     * Button-bar flags. updateButtonBar rewrites all five on every loadData, so these defaults
     * only matter before the first load.
     */
    var showUserFoodButton by mutableStateOf(true)
        private set
    var showFavouriteFoodButton by mutableStateOf(true)
        private set
    var showMenuButton by mutableStateOf(false)
        private set
    var showQuickKcalIntakeButton by mutableStateOf(false)
        private set
    var showQuickKcalBurnButton by mutableStateOf(false)
        private set

    private var sameAsBeforeLogged = false

    /**
     * Chosen by getLogSameSectionHeader and only written when a card is shown, so it can keep an
     * older header while sameAsBeforeMeal is empty.
     */
    var sameAsBeforeSectionHeader by mutableStateOf("")
        private set
    /**
     * Empty whenever no card should show: on days other than today, in MOTION, when the section
     * already has items, or once a fast log of the card has finished.
     */
    var sameAsBeforeMeal by mutableStateOf(StateValue.empty<MealUiModel>())
        private set

    /**
     * Holds at most four entries: the top three suggestions, plus the same-as-before meal in front
     * on days other than today.
     */
    var suggestedMeals by mutableStateOf(listOf<MealUiModel>())
        private set
    var showSeeMoreSuggestedMealsButton by mutableStateOf(false)
        private set

    /**
     * Shared by both modes. It is written by either the frequently logged food result or the
     * activity result, whichever load ran last.
     */
    var showSeeMoreFrequentlyLoggedButton by mutableStateOf(false)
        private set
    var frequentlyLoggedFoodItems by mutableStateOf(listOf<FoodItemUiModel>())
        private set
    /**
     * Filled only in MOTION mode and emptied by switchToFoodView. It is also rewritten by the
     * training fast-log helpers.
     */
    var frequentlyLoggedTrainingSessions by mutableStateOf(listOf<TrainingSessionUiModel>())
        internal set

    /**
     * Items of the selected group of the daily menu's entry for the current section. They are left
     * untouched on fasting days.
     */
    var menuItems by mutableStateOf(listOf<FoodItemUiModel>())
        private set
    var fastingDay by mutableStateOf(false)
        private set

    /**
     * Starts as BREAKFAST until setInitialData or onCategorySelected replaces it. The wrapped
     * value must be a SectionCategory for selectedCategory to work.
     */
    var selectedCategoryItem by mutableStateOf(diaryRepository.getDiaryDropdownItem(SectionCategory.BREAKFAST))
        private set
    var categoriesDropdownItems by mutableStateOf(diaryRepository.getDiaryDropdownItems())
        private set
    val searchViewHintData = MutableStateFlow("")

    /**
     * Defaults to today. setInitialData must point it at the browsed day before the first load,
     * since every request and event reads it.
     */
    var day = Date.now()
        private set

    /**
     * Uses View visibility constants: VISIBLE for food sections, GONE for MOTION, set by
     * updateScannerActionVisibility.
     */
    val scannerButtonVisibility = MutableStateFlow(View.VISIBLE)

    /**
     * The same search entry point opens activity search in MOTION and food search in every other
     * section.
     */
    val searchClickListener: () -> Unit = {
        if (selectedCategory === SectionCategory.MOTION) {
            sendEvent(ActivitySearchClicked)
        } else {
            sendEvent(FoodSearchClicked)
        }
    }

    /**
     * Casts the dropdown item's value with as, so a value that is not a SectionCategory throws
     * ClassCastException.
     */
    val selectedCategory: SectionCategory
        get() = selectedCategoryItem.value as SectionCategory

    fun createFoodstuffClicked() {
        sendEvent(
            FoodstuffCreatorRequested(
                origin = getGeneralPageEventOrigin(),
            ),
        )
    }

    fun createRecipeClicked() {
        sendEvent(
            CreateRecipeClicked(selectedCategory, day, getGeneralPageEventOrigin())
        )
    }

    /**
     * Order matters: day and category must be stored before loadData, which reads both through day
     * and selectedCategory. The dropdown list is fetched again on each call.
     */
    fun setInitialData(category: SectionCategory, dayDate: Date, alreadyLogged: Boolean) {
        this.sameAsBeforeLogged = alreadyLogged
        this.day = dayDate
        updateSearchViewHint(category)
        selectedCategoryItem = diaryRepository.getDiaryDropdownItem(category)
        categoriesDropdownItems = diaryRepository.getDiaryDropdownItems()

        loadData()
    }

    private fun updateSearchViewHint(category: SectionCategory) {
        // MOTION shows the activity-search text; every other section shows the food-search hint.
        searchViewHintData.value = res.getString(
            when (category) {
                SectionCategory.MOTION -> R.string.button_title_search_activity
                else -> R.string.hint_food_search
            }
        )
    }

    /**
     * Passes the current section and day so the scanner flow logs into them.
     */
    fun onScannerClicked() {
        sendEvent(StartScanner(selectedCategory, day))
        sendEvent(Unit)
    }

    fun onShowUserFoodClicked() {
        sendEvent(OpenUserFood(selectedCategory, day, getGeneralPageEventOrigin()))
    }

    fun onShowFavouriteFoodClicked() {
        sendEvent(OpenFavouriteFood(selectedCategory, day, getGeneralPageEventOrigin()))
    }

    /**
     * Unlike the other buttons, the caller supplies the origin here.
     */
    fun onShowMenuClicked(origin: EventOrigin) {
        sendEvent(WeeklyMenuRequested(day, origin))
    }

    /**
     * Intake logs into the selected section, while the burn variant below always logs into MOTION.
     */
    fun onQuickKcalIntakeClicked() {
        sendEvent(
            LogQuickKcalRequested(
                selectedCategory,
                CrudAction.INSERT,
                day,
                Redirect.none,
                getGeneralPageEventOrigin(),
            )
        )
    }

    fun onQuickKcalBurnClicked() {
        sendEvent(
            LogQuickKcalRequested(
                SectionCategory.MOTION,
                CrudAction.INSERT,
                day,
                Redirect.none,
                getGeneralPageEventOrigin(),
            )
        )
    }

    /**
     * Example: for LUNCH, user food, favourites, menu and intake are shown and burn is hidden. For
     * MOTION only burn is shown.
     */
    private fun updateButtonBar(category: SectionCategory) {
        if (category !== SectionCategory.MOTION) {
            showUserFoodButton = true
            showFavouriteFoodButton = true
            showMenuButton = true
            showQuickKcalIntakeButton = true
            showQuickKcalBurnButton = false
        } else {
            showUserFoodButton = false
            showFavouriteFoodButton = false
            showMenuButton = false
            showQuickKcalIntakeButton = false
            showQuickKcalBurnButton = true
        }
    }

    /**
     * Logs the whole card in place without opening an editor. The origin text carries the meal's
     * originName.
     */
    fun onLogSameAsBeforeMealClicked(mealUiModel: MealUiModel) {
        fastLogSameAsBeforeMeal(
            mealUiModel,
            day,
            selectedCategory,
            EventOrigin.button("Fast log ${mealUiModel.meal.originName} @ Logging HQ same as before"),
        )
    }

    /**
     * A single-item meal opens that item's editor through openFoodItemForLogging. A multi-item
     * meal sends a copy request with all of its food items.
     */
    fun onSameAsBeforeMealClicked(mealUiModel: MealUiModel) {
        if (mealUiModel.isSingleItemMeal) {
            openFoodItemForLogging(
                mealUiModel.meal.foodItems.first(),
                EventOrigin.item("${mealUiModel.meal.originName} @ Logging HQ same as before"),
            )
        } else {
            sendEvent(
                CopyMealRequested(
                    day,
                    selectedCategory,
                    mealUiModel.meal.foodItems,
                    true,
                    EventOrigin.item("${mealUiModel.meal.originName} @ Logging HQ same as before"),
                )
            )
        }
    }

    /**
     * Runs synchronously up to the launch. Tracking, the progress state, the scanner visibility
     * and the button bar are all set before any data arrives.
     */
    private fun loadData() {
        tracking.trackLoggingHQScreenView(selectedCategory)
        showProgress()
        if (selectedCategory !== SectionCategory.MOTION) {
            loadFoodData()
        } else {
            loadTrainingData()
        }
        updateScannerActionVisibility(selectedCategory)
        updateButtonBar(selectedCategory)
    }

    private fun loadFoodData() {
        // The handler is given a block that shows progress and relaunches this same load.
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler { showProgress(); loadFoodData() }) {
            switchToFoodView()
            // All four requests start on IO before any await, so they run concurrently.
            val diaryDayDeferred = async(Dispatchers.IO) { diaryRepository.getDay(day) }
            val frequentlyLoggedDeferred = async(Dispatchers.IO) {
                loadFrequentlyLoggedFood()
            }
            val suggestedMealsDeferred = async(Dispatchers.IO) {
                loadSuggestedMeals()
            }
            val dailyMenuDeferred = async(Dispatchers.IO) { weeklyMenuRepository.getDailyMenu(day) }

            // Awaiting in this order is only a join; total time is about that of the slowest
            // request.
            val loggingHqMostFrequentFoods = frequentlyLoggedDeferred.await()
            val loggingHqMenu = dailyMenuDeferred.await()
            val suggestedMealsResult = suggestedMealsDeferred.await()
            val loggingHqDay = diaryDayDeferred.await()

            val categoryMeal = loggingHqDay.meals.findMeal(selectedCategory)
            // True only when the section's meal exists and has no items. A missing meal gives
            // false.
            val isEmptyMeal = categoryMeal?.foodItems?.isEmpty() == true
            val suggestedMealsUiModels = suggestedMealsResult.suggestedMeals
                .mapNotNull(diaryRepository::getMealUiModel)
            // Example: five suggestions give three shown entries, and see-more is enabled because
            // 5 > 3.
            val topSuggestedMealsUiModel = suggestedMealsUiModels
                .take(3).toMutableList()
            var sameAsBeforeMealUiModel =
                suggestedMealsResult.sameAsBeforeMeal?.let(diaryRepository::getMealUiModel)
            // On other days than today the same-as-before meal is listed first among the suggestions
            if (sameAsBeforeMealUiModel != null && !day.isToday()) {
                topSuggestedMealsUiModel.add(0, sameAsBeforeMealUiModel)
                sameAsBeforeMealUiModel = null
            } else if (!isEmptyMeal && sameAsBeforeMealUiModel != null) {
                sameAsBeforeMealUiModel = null
            }

            // A null model empties the card; updateSameAsBeforeSection also checks for today on
            // its own.
            updateSameAsBeforeSection(sameAsBeforeMealUiModel)
            updateSuggestedMealsSection(
                topSuggestedMealsUiModel,
                suggestedMealsUiModels.size > 3,
            )
            updateFrequentlyLoggedFoodSection(
                loggingHqMostFrequentFoods.foodItems.map { diaryRepository.getFoodItemUiModel(it, true, false) },
                loggingHqMostFrequentFoods.isMore,
            )
            // A null menu clears menuItems; see updateMenuSection.
            updateMenuSection(loggingHqMenu)

            showContent()
        }
    }

    /**
     * Reloads only the menu section for the current day and section, leaving the other sections as
     * they are.
     */
    fun refreshMenu() {
        viewModelScope.launch(
            Dispatchers.Main + defaultApiExceptionHandler {
                showProgress(); refreshMenu()
            }
        ) {
            val loggingHqMenu =
                withContext(Dispatchers.IO) { weeklyMenuRepository.getDailyMenu(day) }
            updateMenuSection(loggingHqMenu)
        }
    }

    /**
     * Shows the card only for today with a non-null meal. Each call that shows it sends the
     * quick-copy-displayed tracking event.
     */
    private fun updateSameAsBeforeSection(sameAsBeforeMealUiModel: MealUiModel?) {
        if (day.isToday() && sameAsBeforeMealUiModel != null) {
            sameAsBeforeSectionHeader = getLogSameSectionHeader(day, selectedCategory, sameAsBeforeMealUiModel.meal)
            sameAsBeforeMeal = StateValue.value(sameAsBeforeMealUiModel)
            tracking.trackQuickCopyButtonDisplayed(
                selectedCategory, sameAsBeforeMealUiModel.meal.isYesterday, getGeneralPageEventOrigin(),
            )
        } else {
            sameAsBeforeMeal = StateValue.empty()
        }
    }

    private fun updateSuggestedMealsSection(
        suggestedMealsUiModels: List<MealUiModel>,
        showSeeMore: Boolean,
    ) {
        showSeeMoreSuggestedMealsButton = showSeeMore
        suggestedMeals = suggestedMealsUiModels
    }

    private fun updateFrequentlyLoggedFoodSection(
        frequentlyLoggedFoodItemsUiModels: List<FoodItemUiModel>,
        showSeeMore: Boolean,
    ) {
        showSeeMoreFrequentlyLoggedButton = showSeeMore
        frequentlyLoggedFoodItems = frequentlyLoggedFoodItemsUiModels
    }

    /**
     * The fasting flag follows the menu, but items are replaced only on a non-fasting day when the
     * section has a menu entry. A null menu clears the items.
     */
    private fun updateMenuSection(loggingHqMenu: DailyMenu?) {
        if (loggingHqMenu != null) {
            val dailyMenuForCategory = loggingHqMenu.getMeal(selectedCategory)
            fastingDay = loggingHqMenu.isFastingDay
            if (!loggingHqMenu.isFastingDay && dailyMenuForCategory != null) {
                menuItems = dailyMenuForCategory
                    .selectedGroup.foodItems
                    .map { diaryRepository.getFoodItemUiModel(it, true, false) }
            }
        } else {
            menuItems = listOf()
        }
    }

    /**
     * Clears the food sections first, then fills the activity list from one IO request. The
     * exception handler shows progress and retries this same load.
     */
    private fun loadTrainingData() {
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler {
            showProgress(); loadTrainingData()
        }) {
            switchToTrainingView()

            val response =
                withContext(Dispatchers.IO) { loadFrequentlyLoggedActivities() }
            showSeeMoreFrequentlyLoggedButton = response.isMore
            frequentlyLoggedTrainingSessions = response
                .activityItems.map { diaryRepository.getTrainingSessionUiModel(it, true) }

            showContent()
        }
    }

    /**
     * Clears the other mode's lists so stale rows from a previous section never show alongside the
     * new data.
     */
    private fun switchToFoodView() {
        frequentlyLoggedTrainingSessions = listOf()
    }

    private fun switchToTrainingView() {
        sameAsBeforeMeal = StateValue.empty()
        suggestedMeals = listOf()
        frequentlyLoggedFoodItems = listOf()
        menuItems = listOf()
    }

    /**
     * Picks a localized header from the country variant, the section, the browsed day and whether
     * the meal was from yesterday.
     */
    private fun getLogSameSectionHeader(
        browsedDay: Date,
        selectedPage: SectionCategory,
        previousMeal: SuggestedMeal,
    ): String {
        val isWeekend = browsedDay.isWeekend()
        val isYesterday = previousMeal.isYesterday
        val isBreakfast = selectedPage === SectionCategory.BREAKFAST
        val isLunch = selectedPage === SectionCategory.LUNCH
        val isSupper = selectedPage === SectionCategory.SUPPER
        // This when is used as an expression over Country, so adding a country needs a branch
        // here.
        val stringRes = when (CountryVariants.currentVariant.country) {
            Country.SWEDEN -> {
                when {
                    // Sweden: a weekend breakfast wins over yesterday. Lunch from yesterday gets
                    // the leftovers label, and a supper always gets same-as-last-time.
                    isBreakfast && isWeekend -> R.string.label_same_as_last_weekend_hq
                    isBreakfast && isYesterday -> R.string.label_logbook_quick_copy_same_as_yesterday
                    isBreakfast && !isYesterday || isLunch && !isYesterday -> R.string.label_logbook_quick_copy_same_as_last_time
                    isLunch && isYesterday -> R.string.label_logbook_quick_copy_leftovers_from_yesterday
                    else -> R.string.label_logbook_quick_copy_same_as_last_time
                }
            }
            Country.NORWAY -> {
                when {
                    // Norway: the weekend check comes first for breakfast, and breakfast, lunch
                    // and supper from yesterday all get the same-as-yesterday label.
                    isBreakfast && isWeekend -> R.string.label_same_as_last_weekend_hq
                    isBreakfast && isYesterday -> R.string.label_logbook_quick_copy_same_as_yesterday
                    isLunch && isYesterday -> R.string.label_logbook_quick_copy_same_as_yesterday
                    isSupper && isYesterday -> R.string.label_logbook_quick_copy_same_as_yesterday
                    else -> R.string.label_logbook_quick_copy_same_as_last_time
                }
            }
        }
        return res.getString(stringRes)
    }

    fun onSingleFoodItemClicked(uiModel: FoodItemUiModel, logEventOrigin: EventOrigin) {
        openFoodItemForLogging(uiModel.foodItem, logEventOrigin)
    }

    /**
     * The order of checks decides the editor. Recipes come first, then items that are not
     * quick-log go to the foodstuff editor, then quick-kcal items. A quick-log item that is not
     * quick-kcal matches none, the when gives null, and the function returns without sending
     * anything.
     */
    private fun openFoodItemForLogging(foodItem: FoodItem, logEventOrigin: EventOrigin) {
        sendEvent(
            when {
                foodItem.isRecipe -> LogRecipeRequestedWithFoodItem(
                    foodItem,
                    selectedCategory,
                    day,
                    CrudAction.INSERT,
                    eventOrigin = logEventOrigin,
                )
                !foodItem.quickLogItem -> LogFoodstuffRequestedWithFoodItem(
                    foodItem,
                    selectedCategory,
                    CrudAction.INSERT,
                    day,
                    Redirect.None(),
                    logEventOrigin,
                )
                foodItem.isQuickKcal -> LogQuickKcalRequestedWithQuickKcalItem(
                    QuickKcalItem.withLoggedItem(foodItem),
                    selectedCategory,
                    CrudAction.INSERT,
                    day,
                    Redirect.None(),
                    logEventOrigin,
                )
                else -> null
            } ?: return,
        )
    }

    /**
     * Only ManualTrainingSession entries open the training editor; any other session type is
     * ignored.
     */
    fun onTrainingSessionClicked(uiModel: TrainingSessionUiModel, logEventOrigin: EventOrigin) {
        (uiModel.trainingSession as? ManualTrainingSession)?.let {
            sendEvent(
                LogTrainingRequestedWithTrainingSession(
                    it,
                    CrudAction.INSERT,
                    day,
                    Redirect.none,
                    logEventOrigin,
                )
            )
        }
    }

    /**
     * Each fast-log and fast-delete entry point below passes a fixed origin text naming the list
     * it came from.
     */
    fun onLogFrequentItemClicked(uiModel: FoodItemUiModel) {
        fastLogFoodItem(
            uiModel,
            day,
            selectedCategory,
            EventOrigin.button("Fast log @ Logging HQ Commonly logged"),
        )
    }

    /**
     * This overload handles training rows; it logs into MOTION through fastLogTrainingSession.
     */
    fun onLogFrequentItemClicked(uiModel: TrainingSessionUiModel) {
        fastLogTrainingSession(
            uiModel,
            day,
            EventOrigin.button("Fast log @ Logging HQ Commonly logged"),
        )
    }

    fun onDeleteFrequentItemClicked(uiModel: FoodItemUiModel) {
        fastDeleteFoodItem(
            uiModel,
            day,
            selectedCategory,
            EventOrigin.button("Fast log @ Logging HQ Commonly logged"),
        )
    }

    fun onDeleteFrequentItemClicked(uiModel: TrainingSessionUiModel) {
        fastDeleteTrainingSession(
            uiModel,
            day,
            EventOrigin.button("Fast log @ Logging HQ Commonly logged"),
        )
    }

    fun onLogMenuItemClicked(uiModel: FoodItemUiModel) {
        fastLogFoodItem(
            uiModel,
            day,
            selectedCategory,
            EventOrigin.button("Logging HQ menu fast log"),
        )
    }

    fun onDeleteMenuItemClicked(uiModel: FoodItemUiModel) {
        fastDeleteFoodItem(
            uiModel,
            day,
            selectedCategory,
            EventOrigin.button("Fast log @ Logging HQ Menu"),
        )
    }

    /**
     * Behaves like onSameAsBeforeMealClicked, but tags the origin as meal suggestions.
     */
    fun onSuggestedMealClicked(mealUiModel: MealUiModel) {
        if (mealUiModel.isSingleItemMeal) {
            openFoodItemForLogging(
                mealUiModel.meal.foodItems.first(),
                EventOrigin.item("${mealUiModel.meal.originName} @ Logging HQ meal suggestions"),
            )
        } else {
            sendEvent(
                CopyMealRequested(
                    day,
                    selectedCategory,
                    mealUiModel.meal.foodItems,
                    true,
                    EventOrigin.item("${mealUiModel.meal.originName} @ Logging HQ meal suggestions"),
                )
            )
        }
    }

    /**
     * Logs every item of the meal into the current section; see fastLogMeal.
     */
    fun onLogSuggestedMealClicked(mealUiModel: MealUiModel) {
        fastLogMeal(
            mealUiModel,
            EventOrigin.button("Fast log ${mealUiModel.meal.originName} @ Logging HQ meal suggestions"),
        )
    }

    /**
     * Deletes every item of the meal; see fastDeleteMeal.
     */
    fun onDeleteSuggestedMealClicked(mealUiModel: MealUiModel) {
        fastDeleteMeal(
            mealUiModel,
            EventOrigin.button("Fast log ${mealUiModel.meal.originName} @ Logging HQ meal suggestions"),
        )
    }

    /**
     * Passes how many suggestions are already shown, for example 3, or 4 when the same-as-before
     * meal was put in front.
     */
    fun onSeeMoreSuggestedMealsClicked() {
        sendEvent(
            MoreLatestMealsRequested(
                selectedCategory,
                suggestedMeals.size,
                day,
                EventOrigin.button("See more @ Logging HQ meal suggestions"),
            )
        )
    }

    fun onSeeMoreFrequentlyLoggedClicked() {
        sendEvent(OpenFrequentlyLogged(selectedCategory, day, getGeneralPageEventOrigin()))
    }

    /**
     * Kept in step with updateButtonBar: the scanner is hidden exactly when the section is MOTION.
     */
    private fun updateScannerActionVisibility(category: SectionCategory) {
        scannerButtonVisibility.value =
            if (category !== SectionCategory.MOTION) View.VISIBLE else View.GONE
    }

    /**
     * The three fasting-day actions each send their tracking event before the navigation event.
     */
    fun onReadMoreAboutDietClicked() {
        tracking.trackRead52DietTipsClicked(getGeneralPageEventOrigin())
        sendEvent(FastingDaySuggestionReadMoreClicked)
    }

    fun onBrowseHandpickedRecipesClicked() {
        tracking.trackBrowse52DietRecipesClicked(getGeneralPageEventOrigin())
        sendEvent(FastingDaySuggestionBrowseHandpickedClicked(selectedCategory, day))
    }

    fun onBrowseSnacksClicked() {
        tracking.trackBrowse52DietSnacksClicked(getGeneralPageEventOrigin())
        sendEvent(FastingDaySuggestionBrowseSnacksClicked(selectedCategory, day))
    }

    /**
     * Applies only the arguments that are given. A null isLogged or a null foodItems leaves that
     * part of the model as it is.
     */
    private fun MealUiModel.modifySameAsBeforeMeal(
        isLogged: Boolean? = null,
        foodItems: List<FoodItem>? = null
    ): MealUiModel = this
        .let { isLogged?.let(it::copyWithNewLoggedStatus) ?: it }
        .let { foodItems?.let(it::copyWithNewFoodItems) ?: it }

    /**
     * Timeline: the card is marked logged at once, the log request and a 2000 ms timer run
     * concurrently, and the card is removed once both finish. Example: a 500 ms log removes it at
     * about 2 s, and a 3 s log removes it right after the response. On failure the handler shows
     * the card as not logged again.
     */
    private fun fastLogSameAsBeforeMeal(
        mealUiModel: MealUiModel,
        day: Date,
        category: SectionCategory,
        eventOrigin: EventOrigin,
    ) {
        viewModelScope.launch(
            Dispatchers.Main +
                    localizedExceptionHandler(
                        {
                            updateSameAsBeforeSection(
                                mealUiModel.modifySameAsBeforeMeal(isLogged = false)
                            )
                        }
                    )
        ) {
            updateSameAsBeforeSection(
                mealUiModel.modifySameAsBeforeMeal(isLogged = true)
            )
            val logJob = async(Dispatchers.IO) {
                logSameAsBeforeMealItems(mealUiModel, day, category, eventOrigin)
            }
            // Keeps the logged state visible for a moment before the section is removed
            val timerJob = async(Dispatchers.Default) { delay(2000) }

            val response = logJob.await()
            // Swaps in the items returned by the server while keeping the logged flag.
            updateSameAsBeforeSection(
                mealUiModel.modifySameAsBeforeMeal(isLogged = true, response.foodItems)
            )
            gratificationResolver.resolveResponse(
                response,
                doIfNoGratification = { res.showItemLoggedToast(category) },
            )

            timerJob.await()
            removeSameAsBeforeSection()
        }
    }

    /**
     * Marks the meal as logged in the suggestions list, logs its items on IO, then replaces the
     * meal's items with the ones from the response. On failure the handler marks the meal as not
     * logged again.
     */
    private fun fastLogMeal(mealUiModel: MealUiModel, eventOrigin: EventOrigin) {
        viewModelScope.launch(
            Dispatchers.Main +
                    localizedExceptionHandler(
                        { setMealLogged(mealUiModel, isLogged = false) }
                    )
        ) {
            setMealLogged(mealUiModel, isLogged = true)
            // Captured before the IO call, so the items go to the section that was selected at tap
            // time.
            val category = selectedCategory
            val meal = mealUiModel.meal
            val response = withContext(Dispatchers.IO) {
                logMealFoodItems(meal, category, eventOrigin)
            }

            updateMealFoodItems(mealUiModel, response.foodItems)
            gratificationResolver.resolveResponse(
                response,
                doIfNoGratification = { res.showItemLoggedToast(category) },
            )
        }
    }

    /**
     * Marks the meal as not logged first, and the handler marks it as logged again if any delete
     * fails.
     */
    private fun fastDeleteMeal(mealUiModel: MealUiModel, eventOrigin: EventOrigin) {
        viewModelScope.launch(
            Dispatchers.Main +
                    localizedExceptionHandler(
                        { setMealLogged(mealUiModel, isLogged = true) }
                    )
        ) {
            setMealLogged(mealUiModel, isLogged = false)
            val category = selectedCategory
            // Deletes every item in parallel and waits for all of them. With an empty item list
            // nothing is sent and the toast still shows.
            mealUiModel.meal.foodItems.map {
                async(Dispatchers.IO) {
                    diaryRepository.deleteFoodItem(it, day, category, eventOrigin)
                }
            }.awaitAll()
            res.showItemDeletedToast()
        }
    }

    /**
     * Matches by id. If the meal is no longer in the list, for example after a reload, nothing
     * changes.
     */
    private fun setMealLogged(mealUiModel: MealUiModel, isLogged: Boolean) {
        suggestedMeals = suggestedMeals
            .map { meal ->
                if (meal.id == mealUiModel.id) {
                    meal.copyWithNewLoggedStatus(isLogged)
                } else {
                    meal
                }
            }
    }

    /**
     * Matches by id like setMealLogged, so the response items only land on a meal that is still
     * listed.
     */
    private fun updateMealFoodItems(
        mealUiModel: MealUiModel,
        updatedFoodItems: List<FoodItem>,
    ) {
        suggestedMeals = suggestedMeals
            .map { meal ->
                if (meal.id == mealUiModel.id) {
                    meal.copyWithNewFoodItems(updatedFoodItems)
                } else {
                    meal
                }
            }
    }

    private fun removeSameAsBeforeSection() {
        sameAsBeforeMeal = StateValue.empty()
    }

    /**
     * Flags the row as logged, logs the item, then replaces the matching frequently logged row
     * with the returned item. A menu row keeps only the flag set before the request.
     */
    private fun fastLogFoodItem(
        item: FoodItemUiModel,
        day: Date,
        category: SectionCategory,
        eventOrigin: EventOrigin,
    ) {
        viewModelScope.launch(
            Dispatchers.Main +
                    apiExceptionHandler(
                        { updateFoodItemLoggedStatus(item, false) }
                    )
        ) {
            updateFoodItemLoggedStatus(item, true)
            val response = diaryRepository.logFoodItem(item.foodItem, day, category, eventOrigin)
            frequentlyLoggedFoodItems = frequentlyLoggedFoodItems
                .map { oldItem ->
                    if (oldItem.id == item.id) {
                        oldItem.copyWithNewItem(response.foodItem)
                    } else {
                        oldItem
                    }
                }
            gratificationResolver.resolveResponse(
                response,
                doIfNoGratification = { res.showItemLoggedToast(category) },
            )
        }
    }

    /**
     * Flags the row as not logged before the delete; the handler flags it as logged again on
     * failure.
     */
    private fun fastDeleteFoodItem(
        item: FoodItemUiModel,
        day: Date,
        category: SectionCategory,
        eventOrigin: EventOrigin,
    ) {
        viewModelScope.launch(
            Dispatchers.Main +
                    apiExceptionHandler(
                        { updateFoodItemLoggedStatus(item, true) }
                    )
        ) {
            updateFoodItemLoggedStatus(item, false)
            val response = diaryRepository.deleteFoodItem(item.foodItem, day, category, eventOrigin)
            frequentlyLoggedFoodItems = frequentlyLoggedFoodItems
                .map { if (it == item) it.copyWithNewLoggedStatus(true) else it }
            gratificationResolver.resolveResponse(
                response,
                doIfNoGratification = { res.showItemDeletedToast() },
            )
        }
    }

    /**
     * The session must be a ManualTrainingSession, or the cast throws. The matching row is
     * replaced with the session the server returns.
     */
    private fun fastLogTrainingSession(
        item: TrainingSessionUiModel,
        day: Date,
        eventOrigin: EventOrigin,
    ) {
        viewModelScope.launch(
            Dispatchers.Main +
                    apiExceptionHandler(
                        { updateTrainingSessionLoggedStatus(item, false) }
                    )
        ) {
            updateTrainingSessionLoggedStatus(item, true)
            val response =
                diaryRepository.logTrainingSession(item.trainingSession as ManualTrainingSession, day, eventOrigin)
            frequentlyLoggedTrainingSessions = frequentlyLoggedTrainingSessions
                .map { oldItem ->
                    if (oldItem.id == item.id) {
                        oldItem.copyWithNewItem(response.trainingSession)
                    } else {
                        oldItem
                    }
                }
            gratificationResolver.resolveResponse(
                response,
                doIfNoGratification = { res.showItemLoggedToast(SectionCategory.MOTION) },
            )
        }
    }

    /**
     * Flags the row as not logged, deletes the activity, and then shows the delete toast directly
     * instead of using the resolver.
     */
    private fun fastDeleteTrainingSession(
        item: TrainingSessionUiModel,
        day: Date,
        eventOrigin: EventOrigin,
    ) {
        viewModelScope.launch(
            Dispatchers.Main +
                    apiExceptionHandler(
                        { updateTrainingSessionLoggedStatus(item, true) }
                    )
        ) {
            updateTrainingSessionLoggedStatus(item, false)
            diaryRepository
                .deleteActivityItem(item.trainingSession as ManualTrainingSession, day, eventOrigin)
            frequentlyLoggedTrainingSessions = frequentlyLoggedTrainingSessions
                .map { if (it == item) it.copyWithNewLoggedStatus(true) else it }
            res.showItemDeletedToast()
        }
    }

    /**
     * The frequently logged list takes priority. If the id is in both lists, only the frequently
     * logged row changes; if it is in neither, nothing changes.
     */
    private fun updateFoodItemLoggedStatus(
        itemToUpdate: FoodItemUiModel,
        newLoggedStatus: Boolean,
    ) {
        val frequentlyLoggedCount =
            frequentlyLoggedFoodItems.count { it.id == itemToUpdate.id }
        if (frequentlyLoggedCount > 0) {
            updateFrequentlyLoggedItemLoggedStatus(itemToUpdate, newLoggedStatus)
        } else {
            val menuItemsCount = menuItems.count { it.id == itemToUpdate.id }
            if (menuItemsCount > 0) {
                updateMenuItemLoggedStatus(itemToUpdate, newLoggedStatus)
            }
        }
    }

    private fun updateFrequentlyLoggedItemLoggedStatus(
        itemToUpdate: FoodItemUiModel,
        newLoggedStatus: Boolean,
    ) {
        frequentlyLoggedFoodItems =
            frequentlyLoggedFoodItems
                .updateLoggedStatus(itemToUpdate, newLoggedStatus)
    }

    private fun updateMenuItemLoggedStatus(
        itemToUpdate: FoodItemUiModel,
        newLoggedStatus: Boolean,
    ) {
        menuItems = menuItems.updateLoggedStatus(itemToUpdate, newLoggedStatus)
    }

    /**
     * Updates every row with the same id; rows with other ids are left as they are.
     */
    internal fun updateTrainingSessionLoggedStatus(
        itemToUpdate: TrainingSessionUiModel,
        newLoggedStatus: Boolean,
    ) {
        frequentlyLoggedTrainingSessions = frequentlyLoggedTrainingSessions
            .map {
                if (it.id == itemToUpdate.id) it.copyWithNewLoggedStatus(newLoggedStatus) else it
            }
    }

    /**
     * Returns a new list, which triggers recomposition when it is assigned to a state property.
     */
    private fun List<FoodItemUiModel>.updateLoggedStatus(
        itemToUpdate: FoodItemUiModel,
        newLoggedStatus: Boolean,
    ): List<FoodItemUiModel> = map {
        if (it.id == itemToUpdate.id) it.copyWithNewLoggedStatus(newLoggedStatus) else it
    }

    /**
     * Unlike setInitialData, this keeps the day and does not fetch the dropdown items again.
     */
    fun onCategorySelected(category: SectionCategory) {
        selectedCategoryItem = diaryRepository.getDiaryDropdownItem(category)
        updateSearchViewHint(category)
        loadData()
    }

    /**
     * Converts the error into a localized one, logs it with Timber, and passes it to the
     * LocalizedException overload.
     */
    fun onScanningError(error: Exception) {
        val localizedError = exceptions.getLocalizedException(error)
        Timber.e(localizedError)
        onScanningError(localizedError)
    }

    /**
     * The callback shows the content that was last displayed, through latestContentId.
     */
    private fun onScanningError(error: LocalizedException) {
        showError(error) {
            showContent(latestContentId)
        }
    }

    /**
     * A found code is tracked and opens the foodstuff editor with the scanned code. A not-found
     * error tracks the miss and asks to connect the code to a foodstuff. Any other error goes to
     * onScanningError.
     */
    fun onCodeScanned(codeRawValue: String) {
        viewModelScope.launch(
            Dispatchers.Main +
                    localizedExceptionHandler(
                        {
                            // 404: no foodstuff is connected to the scanned code yet
                            if (it.statusCode == Exceptions.NOT_FOUND) {
                                tracking.trackBarcodeScanned(codeRawValue, isFound = false)
                                showContent()
                                sendEvent(ConnectCodeToFoodstuffRequested(codeRawValue))
                            } else {
                                onScanningError(it)
                            }
                        }
                    )
        ) {
            val category = selectedCategory
            val foodstuff = withContext(Dispatchers.IO) {
                loadFoodstuff(codeRawValue)
            }
            tracking.trackBarcodeScanned(codeRawValue, isFound = true)
            logFoodstuff(foodstuff, codeRawValue)
        }
    }

    /**
     * Reads selectedCategory and day when the event is sent, not when the scan started.
     */
    fun logFoodstuff(foodstuff: Foodstuff, scannedCode: String? = null) {
        sendEvent(
            LogFoodstuffRequestedWithFoodstuffId(
                foodstuffId = foodstuff.id,
                category = selectedCategory,
                crudAction = CrudAction.INSERT,
                day = day,
                scannedCode = scannedCode,
                eventOrigin = getGeneralPageEventOrigin(),
            )
        )
    }

    /**
     * Starts a foodstuff search whose result gets the scanned code connected to it.
     */
    fun onConnectCodeToFoodstuffClicked(codeRawValue: String) {
        sendEvent(FoodstuffSearchForCodeConnectionRequested(codeRawValue))
    }

    /**
     * Category and day are not passed here, so the event uses its own default values for them.
     */
    fun openFoodstuff(foodstuff: Foodstuff, scannedCode: String, origin: EventOrigin) {
        sendEvent(
            LogFoodstuffRequestedWithFoodstuffId(
                foodstuffId = foodstuff.id,
                crudAction = CrudAction.INSERT,
                scannedCode = scannedCode,
                eventOrigin = origin,
            )
        )
    }
}
