/*
 * Drives a screen where the user picks food items from a list, chooses a meal category and a day,
 * and logs the checked items into that meal. `setInitialData` must run first. It sets the origin,
 * the title, the meal options, the selected meal, the day and the item list. The observers
 * registered in `init` then recompute the kcal label, the headline and the copy button whenever
 * the items, meal or day change. Checking an item swaps a changed copy into `itemsData`, so totals
 * and button state are read from the current list. `copySelectedItems` writes the checked items to
 * the diary on the IO dispatcher and then asks for a redirect to the meal summary.
 */
package se.ixdazo.viktklubb.features.logging.copy

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.CloseActivity
import se.ixdazo.viktklubb.core.LogFoodstuffRequestedWithFoodItem
import se.ixdazo.viktklubb.core.LogQuickKcalRequestedWithQuickKcalItem
import se.ixdazo.viktklubb.core.LogRecipeRequestedWithFoodItem
import se.ixdazo.viktklubb.core.RedirectRequested
import se.ixdazo.viktklubb.core.RequestCalendarDatePicker
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackCopyMealScreenView
import se.ixdazo.viktklubb.core.databinding.CheckableFoodItemVHM
import se.ixdazo.viktklubb.core.databinding.ViewHolderModel
import se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem
import se.ixdazo.viktklubb.core.extensions.toLowerCaseCurrentLocale
import se.ixdazo.viktklubb.core.repository.DiaryRepository
import se.ixdazo.viktklubb.core.repository.GratificationResolver
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.core.viewmodel.DataBindingViewModel
import se.ixdazo.viktklubb.features.logbook.LogbookDayDate
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.features.viewtransitions.SharedElementTransitions
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.QuickKcalItem
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.CategoriesLocal
import se.ixdazo.viktklubb.utils.UnitFormatter

class CopyMealViewModel(
    private val uf: UnitFormatter,
    private val utils: UtilsRepository,
    private val diary: DiaryRepository,
    private val gratificationResolver: GratificationResolver
) : DataBindingViewModel() {

    /**
     * Null until `setInitialData` assigns `dayData`.
     */
    private val selectedDay: Date? get() = dayData.value
    /**
     * Null when no meal is selected, or when the selected dropdown value is not a
     * `SectionCategory`, because the safe cast yields null.
     */
    val selectedCategory: SectionCategory? get() = selectedMealData.value?.value as? SectionCategory
    
    /**
     * Switches the title, headline and copy button text between logging wording and copying
     * wording.
     */
    private var openedFromSmartSuggestions = false

    /**
     * Assigned only in `setInitialData`. Tracking, the click handlers and `copySelectedItems`
     * throw `UninitializedPropertyAccessException` if they run before it.
     */
    private lateinit var origin: EventOrigin

    // region VMD Properties
    val dayData = MutableLiveData<Date>()
    /**
     * The button title and the headline both include the day, so both are rebuilt when it changes.
     */
    private val dayObserver = Observer<Date> {
        updateCopyButton()
        updateHeadline()
    }
    private val appBarTitleMutableStateFlow = MutableStateFlow("")
    val appBarTitleStateFlow: StateFlow<String> = appBarTitleMutableStateFlow
    private val headlineTextMutableData = MutableStateFlow("")
    val headlineTextData: StateFlow<String> get() = headlineTextMutableData
    val kcalLabelData = MutableLiveData<String>()
    val mealDropdownItemsData = MutableLiveData<List<DropdownItem<SectionCategory>>>()
    val selectedMealData = MutableLiveData<DropdownItem<*>>()
    /**
     * Only the button depends on the meal, because the headline text uses just the day.
     */
    private val selectedMealObserver = Observer<DropdownItem<*>> {
        updateCopyButton()
    }
    val itemsData = MutableLiveData<List<ViewHolderModel>>()
    /**
     * The kcal total and the button's enabled state both depend on which items are checked.
     */
    private val itemsObserver = Observer<List<ViewHolderModel>> {
        updateKcalLabel()
        updateCopyButton()
    }
    val copyButtonTitleData = MutableLiveData<String>()
    val copyButtonEnabledData = MutableLiveData<Boolean>()
    // endregion

    init {
        // `observeForever` needs no lifecycle owner, which is why `onCleared` must remove each
        // observer. Without that, the LiveData would keep calling into a cleared ViewModel.
        itemsData.observeForever(itemsObserver)
        selectedMealData.observeForever(selectedMealObserver)
        dayData.observeForever(dayObserver)
    }

    override fun onCleared() {
        super.onCleared()
        itemsData.removeObserver(itemsObserver)
        selectedMealData.removeObserver(selectedMealObserver)
        dayData.removeObserver(dayObserver)
    }

    fun setInitialData(
        initialCategory: SectionCategory,
        initialDay: Date,
        openedFromSmartSuggestions: Boolean = false,
        items: List<FoodItem>,
        origin: EventOrigin
    ) {
        this.origin = origin
        this.openedFromSmartSuggestions = openedFromSmartSuggestions
        appBarTitleMutableStateFlow.value = if (openedFromSmartSuggestions) res.getString(R.string.screen_title_log_meal) else res.getString(R.string.screen_title_copy_meal)
        mealDropdownItemsData.value = CategoriesLocal.mealCategories().map {
            DropdownItem(it, res.getCategoryLocalizedName(it))
        }
        selectedMealData.value = DropdownItem(initialCategory, res.getCategoryLocalizedName(initialCategory))
        // The meal is set before the day, so when `dayObserver` fires both values are present and
        // the button title can be built.
        dayData.value = initialDay
        populateItems(items)
    }

    /**
     * Each food item gets its list index as its id, for example three items get 0, 1 and 2.
     * `updateItem` therefore matches against these index ids.
     */
    private fun populateItems(foodItems: List<FoodItem>) {
        val items = foodItems
            .mapIndexed { i, foodItem ->
                val description = utils.getFoodItemDescriptionHtmlAsSpanned(foodItem)
                attachListeners(CheckableFoodItemVHM(foodItem.copy(id = i.toLong()), description, true, false))
            }

        // The list is emitted with dividers first, then replaced by the plain list.
        itemsData.value = utils.addSearchResultsDividers(items)
        // Each assignment fires `itemsObserver`, so the kcal label and button run twice. The state
        // they leave matches the plain list.
        itemsData.value = items
    }

    /**
     * Picks the event by item type: quick kcal first, then recipe, otherwise foodstuff. Each uses
     * `SOFT_UPDATE` with the current meal and day, and the `!!` throws if either is unset.
     */
    private val onFoodItemClicked: (CheckableFoodItemVHM, SharedElementTransitions) -> Unit =
        { clickedItem, transitions ->
            if (clickedItem.isQuickKcal) {
                sendEvent(
                    LogQuickKcalRequestedWithQuickKcalItem(
                        quickKcalItem = QuickKcalItem.withLoggedItem(clickedItem.foodItem),
                        category = selectedCategory!!,
                        crudAction = CrudAction.SOFT_UPDATE,
                        day = dayData.value!!,
                        redirect = Redirect.none,
                        eventOrigin = origin
                    )
                )
            } else if (clickedItem.isRecipe) {
                sendEvent(
                    LogRecipeRequestedWithFoodItem(
                        foodItem = clickedItem.foodItem,
                        category = selectedCategory!!,
                        day = selectedDay!!,
                        crudAction = CrudAction.SOFT_UPDATE,
                        transitions = transitions,
                        eventOrigin = origin
                    )
                )
            } else {
                sendEvent(
                    LogFoodstuffRequestedWithFoodItem(
                        foodItem = clickedItem.foodItem,
                        category = selectedCategory!!,
                        crudAction = CrudAction.SOFT_UPDATE,
                        day = selectedDay!!,
                        eventOrigin = origin
                    )
                )
            }
        }

    /**
     * Rebuilds the whole list, replacing only the row whose id matches with a copy carrying the
     * new checked state. Listeners are assigned as properties after construction rather than
     * passed to `copy`, so they are attached again.
     */
    private val onItemCheckedChanged = { item: CheckableFoodItemVHM, checked: Boolean ->
        itemsData.value = itemsData.value?.map {
            if (it is CheckableFoodItemVHM && it.id == item.id) {
                attachListeners(it.copy(checked = checked))
            } else it
        }
    }

    private fun attachListeners(item: CheckableFoodItemVHM): CheckableFoodItemVHM {
        item.onItemClicked = onFoodItemClicked
        item.onCheckedChanged = onItemCheckedChanged
        return item
    }

    /**
     * Returns an empty list when `itemsData` has no value, which keeps the copy button disabled.
     */
    private fun getCheckedFoodItems() = itemsData.value
        ?.filterIsInstance<CheckableFoodItemVHM>()
        ?.filter { it.checked }
        ?.map { it.foodItem }
        .orEmpty()

    /**
     * Sums as Double and converts to Float. For example, checked items of 120.5 and 80 kcal give
     * 200.5, and a null list gives 0.
     */
    private fun getTotalKcal() = itemsData.value
        ?.filterIsInstance<CheckableFoodItemVHM>()
        ?.filter { it.checked }
        ?.sumOf { it.kcal.toDouble() }?.toFloat() ?: 0f

    private fun updateKcalLabel() {
        kcalLabelData.value = uf.kcal(getTotalKcal())
    }

    /**
     * Leaves the headline unchanged while no day is set.
     */
    private fun updateHeadline() {
        selectedDay?.let {
            headlineTextMutableData.value = if (openedFromSmartSuggestions) {
                res.getString(R.string.label_logging_for_date, utils.getRelativelyFormattedDate(it).toLowerCaseCurrentLocale())
            } else {
                res.getString(R.string.label_copy_meal_copy_to_day, utils.getRelativelyFormattedDate(it).toLowerCaseCurrentLocale())
            }
        }
    }

    /**
     * The title is rebuilt only when both day and meal are known. The enabled state is recomputed
     * on every call and is false while nothing is checked.
     */
    private fun updateCopyButton() {
        if (dayData.value != null && selectedCategory != null) {
            copyButtonTitleData.value = if (openedFromSmartSuggestions) {
                diary.getSaveFoodButtonTitle(CrudAction.INSERT, selectedCategory!!, dayData.value!!)
            } else {
                res.getString(
                    R.string.button_title_copy_items_template,
                    res.getCategoryLocalizedName(selectedCategory!!).toLowerCaseCurrentLocale(),
                    utils.getRelativelyFormattedDate(dayData.value!!).toLowerCaseCurrentLocale()
                )
            }
        }
        copyButtonEnabledData.value = getCheckedFoodItems().isNotEmpty()
    }

    /**
     * Sends nothing while no meal category is selected.
     */
    fun trackScreen() {
        selectedCategory?.let {
            tracking.trackCopyMealScreenView(it, origin)
        }
    }

    fun copySelectedItems() {
        viewModelScope.launch(Dispatchers.Main + defaultExceptionHandler) {
            showProgress()
            val day = selectedDay!!
            val category = selectedCategory!!
            // Id -1 replaces the index ids given in `populateItems` before the items are written.
            val foodItems = getCheckedFoodItems().map { it.copy(id = -1) }
            // The diary write runs on IO. `day`, `category` and `foodItems` are captured
            // beforehand so that later UI changes do not alter what gets logged.
            val copiedFoodstuffs = withContext(Dispatchers.IO) { diary.logFoodItems(foodItems, day, category, origin) }
            // Both callbacks redirect to the meal summary for the same day and category with the
            // `COPIED_MEAL` source. Only the second shows a confirmation toast first, and the
            // resolver decides which one runs.
            gratificationResolver.resolveResponse(copiedFoodstuffs, {
                sendEvent(RedirectRequested(
                    Redirect.MealSummary(
                        dateSource = LogbookDayDate.Source.COPIED_MEAL,
                        category = category,
                        day = day
                    )
                ))
            }, {
                res.showInfoToast(
                    iconResId = R.drawable.ic_check_white_24dp,
                    message = res.getString(
                        R.string.label_logged_into_toast,
                        res.getCategoryLocalizedName(category).toLowerCaseCurrentLocale()
                    ), isLong = false
                )
                sendEvent(RedirectRequested(
                    Redirect.MealSummary(
                        dateSource = LogbookDayDate.Source.COPIED_MEAL,
                        category = category,
                        day = day
                    )
                ))
            })
        }
    }

    /**
     * Matches on `foodItem.id`, so `updatedFoodItem` must carry the index id assigned in
     * `populateItems`. The matching row gets a rebuilt description, and listeners are reattached
     * on every row.
     */
    fun updateItem(updatedFoodItem: FoodItem) {
        itemsData.value = itemsData.value?.map { item ->
            if (item is CheckableFoodItemVHM) {
                val newItem =
                    if (item.foodItem.id == updatedFoodItem.id) item.copy(
                        foodItem = updatedFoodItem,
                        description = utils.getFoodItemDescriptionHtmlAsSpanned(updatedFoodItem)
                    ) else item
                attachListeners(newItem)
            } else item
        }
    }

    override val onNavigationUpClicked: () -> Unit = {
        sendEvent( CloseActivity())
    }

    fun onChangeDayClicked() {
        // Opens the picker on the current date when no day has been set yet.
        sendEvent(RequestCalendarDatePicker(dayData.value ?: Date.now()))
    }

    fun onErrorActionClicked() {
        // Returns from the error state to the normal content view.
        showContent()
    }
}
