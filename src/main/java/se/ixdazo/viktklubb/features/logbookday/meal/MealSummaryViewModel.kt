/*
 * Builds and drives the item list for one meal category on one diary day, and handles editing,
 * deleting, copying and logging more food from it. setInitialData sets the date and category,
 * loadData fetches the day on the IO dispatcher and posts it into diaryDayData, and an observer
 * registered in init rebuilds the whole list every time that LiveData changes. Deleting updates
 * diaryDayData before the repository call and puts the previous day back if the call throws. When
 * the meal has no food items after a load or a delete, a navigate-up event is sent instead of
 * showing an empty list.
 */
package se.ixdazo.viktklubb.features.logbookday.meal

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.CopyMealRequested
import se.ixdazo.viktklubb.core.LogFoodstuffRequestedWithFoodItem
import se.ixdazo.viktklubb.core.LogMoreClicked
import se.ixdazo.viktklubb.core.LogQuickKcalRequestedWithQuickKcalItem
import se.ixdazo.viktklubb.core.LogRecipeRequestedWithFoodItem
import se.ixdazo.viktklubb.core.NavigationUpClicked
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackDailySummaryScreenView
import se.ixdazo.viktklubb.core.databinding.EmptySpaceItemViewHolderModel
import se.ixdazo.viktklubb.core.databinding.FoodItemVHM
import se.ixdazo.viktklubb.core.databinding.Margins
import se.ixdazo.viktklubb.core.databinding.Padding
import se.ixdazo.viktklubb.core.databinding.PrimaryButtonViewHolderModel
import se.ixdazo.viktklubb.core.databinding.Title18ViewHolderModel
import se.ixdazo.viktklubb.core.databinding.Title20ViewHolderModel
import se.ixdazo.viktklubb.core.databinding.UnderlinedSectionH5VHM
import se.ixdazo.viktklubb.core.databinding.ViewHolderModel
import se.ixdazo.viktklubb.core.databinding.viewholdermodels.EnergyDistributionKcalSectionVHM
import se.ixdazo.viktklubb.core.repository.DiaryRepository
import se.ixdazo.viktklubb.core.repository.GratificationResolver
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.core.viewmodel.RecyclerViewBaseViewModel
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Day
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.Meals
import se.ixdazo.viktklubb.model.QuickKcalItem
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.CategoriesLocal
import timber.log.Timber
import kotlin.math.roundToInt

/**
 * Uses res, tracking, itemsData, updateItems, sendEvent, showProgress and defaultExceptionHandler,
 * none of which is declared in this class.
 */
class MealSummaryViewModel(
    private val repository: MealSummaryRepository,
    private val utils: UtilsRepository,
    private val diary: DiaryRepository,
    private val gratificationResolver: GratificationResolver,
) : RecyclerViewBaseViewModel() {

    companion object {
        private const val LABEL_ID_KCAL = "KCAL_LABEL"
        private const val MEAL_SUMMARY = "MEAL_SUMMARY_SECTION_ID"
        private const val BUTTON_ID_LOG_MORE = "LOG_MORE"
    }

    val toolbarTitleData: MutableLiveData<String> = MutableLiveData()

    /**
     * Starts as the current date and is replaced by setInitialData; the initial category below is
     * derived from this default.
     */
    private var dayDate: Date = Date.now()
    private val diaryDayData: MutableLiveData<Day> = MutableLiveData()

    /**
     * A property initializer does not run the custom setter, so toolbarTitleData gets its first
     * value only when setInitialData assigns a category.
     */
    private var category: SectionCategory = CategoriesLocal.withTimeOfDay(dayDate)
        set(value) {
            field = value

            toolbarTitleData.value = res.getCategoryLocalizedName(value)
        }

    override val onErrorClicked: () -> Unit = ::loadData

    /**
     * Finds the model's position in the full item list by equality; the result is -1 when
     * itemsData is null or the model is absent, and then nothing is deleted.
     */
    private val onDeleteFoodItemClicked: (FoodItemVHM) -> Unit = { foodItemModel ->
        val itemIndex = itemsData.value?.indexOf(foodItemModel) ?: -1
        if (itemIndex != -1) {
            deleteItemAtPosition(itemIndex)
        }
    }

    /**
     * Quick kcal is checked before recipe, so an item with both flags opens the quick kcal flow;
     * each of the three branches sends CrudAction.UPDATE with the same origin.
     */
    private val onFoodItemClicked: (FoodItemVHM) -> Unit = { foodItemModel ->
        val origin = getLoggedFoodOrigin(foodItemModel.foodItem)

        if (foodItemModel.isQuickKcal) {
            sendEvent(
                LogQuickKcalRequestedWithQuickKcalItem(
                    quickKcalItem = QuickKcalItem.withLoggedItem(foodItemModel.foodItem),
                    category = category,
                    day = dayDate,
                    crudAction = CrudAction.UPDATE,
                    redirect = Redirect.none,
                    eventOrigin = origin
                )
            )
        } else if (foodItemModel.isRecipe()) {
            sendEvent(
                LogRecipeRequestedWithFoodItem(
                    foodItem = foodItemModel.foodItem,
                    category = category,
                    day = dayDate,
                    crudAction = CrudAction.UPDATE,
                    eventOrigin = origin
                )
            )
        } else {
            sendEvent(
                LogFoodstuffRequestedWithFoodItem(
                    foodItem = foodItemModel.foodItem,
                    category = category,
                    crudAction = CrudAction.UPDATE,
                    day = dayDate,
                    eventOrigin = origin
                )
            )
        }
    }

    /**
     * Kept in a field so that the same instance registered in init can be removed in onCleared.
     */
    private val diaryDayObserver = Observer<Day> { diaryDay ->
        onDiaryDayUpdated(diaryDay)
    }

    private fun getDateLabelItem(): Title20ViewHolderModel {
        return Title20ViewHolderModel(
            title = repository.getDateText(dayDate),
            margins = Margins(marginTop = res.getDimension(R.dimen.margin_large))
        )
    }

    /**
     * Compares the kcal summed from the displayed models with the meal's recommendedKcal rounded
     * to an Int, for example 180.4 and 80.3 consumed against 499.6 recommended gives 261 and 500.
     */
    private fun getKcalLabelItem(
        foodItemModels: List<FoodItemVHM>,
        diaryDay: Day
    ): ViewHolderModel {
        val recommendedDayKcal = diaryDay.meals.requireMeal(category).recommendedKcal.roundToInt()
        val consumedKcal = getConsumedKcal(foodItemModels)
        val kcaText = repository.getKcaText(consumedKcal = consumedKcal, recommendedKcal = recommendedDayKcal)
        val margins = Margins(
            marginTop = res.getDimension(R.dimen.margin_large),
            marginBottom = res.getDimension(R.dimen.margin_tiny),
        )

        return Title18ViewHolderModel(
            title = kcaText,
            id = LABEL_ID_KCAL,
            textColorResId = R.color.text_primary,
            margins = margins,
        )
    }

    private fun getLogMoreButtonItem(): PrimaryButtonViewHolderModel {
        return PrimaryButtonViewHolderModel(
            id = BUTTON_ID_LOG_MORE,
            title = repository.getLogMoreButtonTitle(category),
            margins = Margins.all(res.getDimension(R.dimen.margin_large))
        ).apply {
            // The lambda reads dayDate and category when it is clicked, not when the model is
            // built.
            onClicked = {
                sendEvent(LogMoreClicked(dayDate = dayDate, category = category))
            }
        }
    }

    private fun getUnderlinedCopySection(): UnderlinedSectionH5VHM {
        val copyButtonTitle = res.getString(R.string.button_title_copy_meal)

        return UnderlinedSectionH5VHM(
            title = repository.getCategorySectionName(category = category),
            id = MEAL_SUMMARY,
            showActionButton = true,
            actionButtonTitle = copyButtonTitle,
            backgroundColor = res.getColor(R.color.background_light_translucent),
            padding = Padding(
                paddingStart = res.getDimension(R.dimen.margin_large),
                paddingEnd = res.getDimension(R.dimen.margin_large),
                paddingTop = res.getDimension(R.dimen.margin_tiny)
            )
        ).apply {
            onActionClickListener = View.OnClickListener {
                // Copies only the FoodItemVHM entries, skipping labels, buttons and dividers, and
                // falls back to an empty list when itemsData is null.
                val foodItems = itemsData.value
                    ?.filterIsInstance<FoodItemVHM>()
                    ?.map { it.foodItem }
                    ?: emptyList()
                sendEvent(
                    CopyMealRequested(
                        dayDate = dayDate,
                        category = category,
                        items = foodItems,
                        origin = EventOrigin.button("Copy @ day summary")
                    )
                )
            }
        }
    }

    /**
     * All three values come from the same meal as the current category, looked up with requireMeal
     * each time.
     */
    private fun getMacronutrientsItem(diaryDay: Day): EnergyDistributionKcalSectionVHM {
        return EnergyDistributionKcalSectionVHM(
            headlineText = repository.getNutritionsSectionTitle(category = category),
            energyDistribution = diaryDay.meals.requireMeal(category).energyDistribution,
            macronutrientsCalories = diaryDay.meals.requireMeal(category).macronutrientsCalories,
            macronutrientsMass = diaryDay.meals.requireMeal(category).macronutrientsGrams,
            margins = Margins(
                marginBottom = res.getDimension(R.dimen.margin_large),
                marginStart = res.getDimension(R.dimen.margin_large)
            ),
            backgroundColor = res.getColor(R.color.background_light_translucent)
        )
    }

    /**
     * The checks run in the same order as in onFoodItemClicked, so quick kcal takes precedence
     * over recipe.
     */
    private fun getLoggedFoodOrigin(foodItem: FoodItem): EventOrigin {
        return if (foodItem.isQuickKcal) {
            EventOrigin.item("Calories @ Day summary")
        } else if (foodItem.isRecipe) {
            EventOrigin.item("Recipe @ Day summary")
        } else {
            EventOrigin.item("Foodstuff @ Day summary")
        }
    }

    /**
     * Sums as Double and rounds once, so fractions are not lost per item: 33.5 + 33.5 + 33.4 gives
     * 100.4, which rounds to 100.
     */
    private fun getConsumedKcal(foodItemModels: List<FoodItemVHM>): Int {
        val consumed = foodItemModels.sumOf { it.foodItem.kcal.toDouble() }
        return consumed.roundToInt()
    }

    init {
        // observeForever needs no lifecycle owner, so the observer stays registered until
        // onCleared removes it.
        diaryDayData.observeForever(diaryDayObserver)
    }

    override fun onCleared() {
        diaryDayData.removeObserver(diaryDayObserver)
        super.onCleared()
    }

    /**
     * Call this before loadData; assigning category goes through its setter and updates the
     * toolbar title.
     */
    fun setInitialData(day: Date, category: SectionCategory) {
        dayDate = day
        this.category = category
    }

    fun loadData() {
        // Runs on Main so that diaryDayData.value can be assigned directly, and failures go to
        // defaultExceptionHandler.
        viewModelScope.launch(Dispatchers.Main + defaultExceptionHandler) {

            if (shouldShowFullscreenProgress()) {
                showProgress()
            }

            val diaryDay = withContext(Dispatchers.IO) {
                diary.getDay(dayDate)
            }

            // An empty meal leaves diaryDayData untouched, so the observer does not rebuild the
            // list before navigating up.
            if (diaryDay.meals.requireMeal(category).foodItems.isEmpty()) {
                sendEvent(NavigationUpClicked)
            } else {
                diaryDayData.value = diaryDay
            }
        }
    }

    /**
     * Resulting order: date label, kcal label, log-more button, copy section, spacer, food items
     * with dividers, and last the macronutrient section, added only when macronutrientsCalories is
     * not empty.
     */
    private fun onDiaryDayUpdated(diaryDay: Day) {
        val loggedItemModels = getLoggedItems(diaryDay = diaryDay)

        // Dividers are added only to the list used for display; the kcal label is given the
        // undivided models.
        val items: List<ViewHolderModel> = loggedItemModels.let { models ->
            utils.addSearchResultsDividers(
                itemsToDivide = models,
                backgroundColor = res.getColor(R.color.background_light_translucent)
            )
        }

        val baseSectionItem = listOf(
            getDateLabelItem(),
            getKcalLabelItem(loggedItemModels, diaryDay),
            getLogMoreButtonItem(),
        ) + getUnderlinedCopySection() +
                EmptySpaceItemViewHolderModel() +
                items

        updateItems(
            if (diaryDay.meals.requireMeal(category).macronutrientsCalories.isEmpty()) baseSectionItem
            else baseSectionItem + getMacronutrientsItem(diaryDay)
        )
    }

    /**
     * position indexes the full item list, headers included, not the meal's food list. The food
     * list is filtered by id, so every entry sharing the clicked item's id is removed.
     */
    fun deleteItemAtPosition(position: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            // The copy is kept as the rollback value if the request fails; checkNotNull throws
            // when no day has been loaded yet.
            val day = checkNotNull(diaryDayData.value?.copy())
            val foodItemModel = itemsData.value?.get(position) as FoodItemVHM
            val updatedFoodItems = day.meals.requireMeal(category).foodItems.toMutableList().apply {
                removeAll { foodItem -> foodItem.id == foodItemModel.foodItem.id }
            }
            // Only the current category's meal gets the new food list; the other meals and
            // recommendedDayKcal are carried over.
            val updatedAllMeals = day.meals.allMeals.map {
                if (it.category == category)
                    it.copy(foodItems = updatedFoodItems)
                else
                    it
            }
            val updatedMeals = Meals(updatedAllMeals, day.meals.recommendedDayKcal)
            val updatedDayWithDeletedItem = day.copy(meals = updatedMeals)

            // Setting the value here makes the observer rebuild the list at once, before the
            // delete request completes.
            diaryDayData.value = updatedDayWithDeletedItem

            // The resolver receives the delete result only on success; the catch returns from the
            // coroutine, so it is never called after a failure.
            gratificationResolver.resolveResponse(
                try {
                    withContext(Dispatchers.IO) {
                        diary.deleteFoodItem(
                            foodItem = foodItemModel.foodItem,
                            dayDate = dayDate,
                            category = category,
                            origin = EventOrigin.button("Summary delete")
                        )
                    }
                } catch (e: Exception) {
                    // Restores the day as it was before the deletion when the request fails
                    Timber.e(e)
                    diaryDayData.value = day
                    return@launch
                }
            )

            // Checks the locally built day rather than reloading it, so the last item's deletion
            // navigates up right after a successful request.
            if (updatedDayWithDeletedItem.meals.requireMeal(category).foodItems.isEmpty()) {
                sendEvent(NavigationUpClicked)
            }
        }
    }

    /**
     * Every model shows a delete action and shares the same click and delete handlers, which read
     * category and dayDate when invoked.
     */
    private fun getLoggedItems(diaryDay: Day): List<FoodItemVHM> {
        val foodItems = diaryDay.meals.requireMeal(category).foodItems

        return foodItems.map {
            FoodItemVHM(
                foodItem = it,
                description = utils.getFoodItemDescriptionHtmlAsSpanned(foodItem = it),
                showDeleteAction = true,
                backgroundColor = res.getColor(R.color.background_light_translucent),
                logEventOrigin = getLoggedFoodOrigin(it)
            )
        }.apply {
            forEach { item ->
                item.onItemClicked = onFoodItemClicked
                item.onDeleteClicked = onDeleteFoodItemClicked
            }
        }
    }

    /**
     * Reports the screen view with whatever category is set at call time.
     */
    fun trackScreen() {
        tracking.trackDailySummaryScreenView(category = category)
    }
}
