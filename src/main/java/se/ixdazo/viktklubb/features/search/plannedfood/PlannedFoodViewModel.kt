/*
 * Backs a screen that lists one day's planned menu, fetched through the repository whenever the
 * selected day is set. A calorie-restricted day shows one suggestions card; any other day shows,
 * for each meal category, a section header followed by its food items with dividers. Item taps
 * send events that open logging for recipes or foodstuffs, and the fast-log toggles flip the item
 * flag at once, call the fast-log repository, then redraw, reverting the flag if the call fails.
 * Only the menu load is kept in a disposable, which is replaced on each reload and disposed when
 * the ViewModel is cleared.
 */
package se.ixdazo.viktklubb.features.search.plannedfood

import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.Disposable
import no.oblera.vektklubb.R
import se.ixdazo.viktklubb.core.CloseActivity
import se.ixdazo.viktklubb.core.FastingDaySuggestionReadMoreClicked
import se.ixdazo.viktklubb.core.FastingDaySuggestionBrowseHandpickedClicked
import se.ixdazo.viktklubb.core.FastingDaySuggestionBrowseSnacksClicked
import se.ixdazo.viktklubb.core.LogFoodstuffRequestedWithFoodItem
import se.ixdazo.viktklubb.core.LogRecipeRequestedWithFoodItem
import se.ixdazo.viktklubb.core.analytics.EventIntent
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.analytics.events.trackBrowse52DietRecipesClicked
import se.ixdazo.viktklubb.core.analytics.events.trackBrowse52DietSnacksClicked
import se.ixdazo.viktklubb.core.analytics.events.trackFoodLogged
import se.ixdazo.viktklubb.core.analytics.events.trackPlannedMenuScreenView
import se.ixdazo.viktklubb.core.analytics.events.trackRead52DietTipsClicked
import se.ixdazo.viktklubb.core.databinding.FoodItemViewHolderModel
import se.ixdazo.viktklubb.core.databinding.SectionViewHolderModel
import se.ixdazo.viktklubb.core.databinding.ViewHolderModel
import se.ixdazo.viktklubb.core.repository.FastLogFoodRepository
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.core.viewmodel.RecyclerViewBaseViewModel
import se.ixdazo.viktklubb.features.fasting.FastingDayMenuSuggestionsViewHolderModel
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.features.viewtransitions.SharedElementTransitions
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Day
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.CategoriesLocal
import timber.log.Timber

class PlannedFoodViewModel(
    private val repository: PlannedFoodRepository,
    private val fastLogRepository: FastLogFoodRepository,
    private val utils: UtilsRepository,
    tracking: Tracking
) : RecyclerViewBaseViewModel() {

    /**
     * Retry from the error state reloads the selected day's menu.
     */
    override val onErrorClicked: () -> Unit = {
        loadData()
        showProgressIfNecessary()
    }

    override val onNavigationUpClicked: () -> Unit = {
        sendEvent(CloseActivity())
    }

    /**
     * The initializer does not run the setter, so nothing loads until setInitialData assigns a
     * day. After that, every assignment reloads, even one with the same date.
     */
    private var selectedDay: Date = Date.now()
        set(value) {
            field = value
            loadData()
        }

    val toolbarTitle = MutableLiveData<String>()

    /**
     * Must be called once the screen opens, because assigning selectedDay starts the first load;
     * the title shows the day in "dd MMM" form.
     */
    fun setInitialData(day: Date) {
        selectedDay = day
        toolbarTitle.value =
            res.getString(R.string.screen_title_planned_food_template, day.format("dd MMM"))
    }

    private var itemsDisposable: Disposable? = null
    override fun onCleared() {
        super.onCleared()
        // Stops a pending menu load so its result is not delivered after the ViewModel is gone.
        itemsDisposable?.dispose()
    }

    private fun loadData() {
        showProgressIfNecessary()
        // Disposing the previous subscription first means a slow result for an earlier day cannot
        // overwrite the list for the day now selected.
        itemsDisposable?.dispose()
        itemsDisposable =
            repository
                .getDayMenu(selectedDay)
                .subscribe(
                    { day: Day ->
                        if (day.diet.calorieRestricted) {
                            // The same lazily built card is reused on every calorie-restricted
                            // load, so its callbacks are wired only once.
                            updateItems(listOf(fastingDaySuggestionsItem))
                        } else {
                            // Each category adds its header plus the divided item list, because
                            // the let applies only to the items. For example, with two categories
                            // holding 2 and 0 items, the list is header, the two items with
                            // dividers, header. Each item is copied with id -1 before
                            // transforming, so the model does not carry the planned entry's id;
                            // the click handler then requests an INSERT.
                            val items =
                                CategoriesLocal.mealCategories()
                                    .flatMap { category: SectionCategory ->
                                        listOf<ViewHolderModel>(
                                            SectionViewHolderModel(
                                                repository.getCategoryLocalizedName(category),
                                                repository.getColor(R.color.light_text_color)
                                            )
                                        ) +
                                                day
                                                    .meals
                                                    .requireMeal(category)
                                                    .foodItems
                                                    .map { item: FoodItem ->
                                                        repository.transformFoodItem(
                                                            item.copy(id = -1L),
                                                            category,
                                                            selectedDay
                                                        )
                                                    }
                                                    .map { model: FoodItemViewHolderModel ->
                                                        model.onItemClicked = onItemClicked
                                                        // These handlers receive the item's category and
                                                        // date, so one shared lambda serves every row.
                                                        model.onFastLogSelected =
                                                            onItemFastLogSelected
                                                        model.onFastLogDeselected =
                                                            onItemFastLogDeselected
                                                        model
                                                    }
                                                    .let { utils.addSearchResultsDividers(it) }
                                    }
                            updateItems(items)
                        }
                    },
                    { e: Throwable ->
                        Timber.e(e)
                        // Any failure from getDayMenu replaces the list with an error state whose
                        // retry is onErrorClicked.
                        showError(exceptions.getLocalizedException(e))
                    })
    }

    // Progress is shown only while neither food items nor fasting suggestions are displayed.
    private fun showProgressIfNecessary() {
        // A null list makes both checks true, so the first load shows progress. A list that holds
        // only section headers also counts as empty. On a reload while items are visible, the old
        // list stays without a spinner.
        if (itemsData.value?.filterIsInstance<FoodItemViewHolderModel>().isNullOrEmpty() &&
            itemsData.value?.filterIsInstance<FastingDayMenuSuggestionsViewHolderModel>()
                .isNullOrEmpty()) {
            showProgress()
        }
    }

    private val onItemClicked:
        (FoodItemViewHolderModel, SectionCategory, Date, SharedElementTransitions) -> Unit =
        { item, category, day, transitions ->
            if (item.isRecipe) {
                // Recipes go to recipe logging with the shared-element transitions; foodstuffs go
                // to foodstuff logging without them. Both use INSERT, no redirect and the
                // planned-menu origin.
                sendEvent(
                    LogRecipeRequestedWithFoodItem(
                        item.foodItem,
                        category,
                        day,
                        CrudAction.INSERT,
                        eventOrigin = EventOrigin.plannedMenu(),
                        redirect = Redirect.None(),
                        transitions = transitions
                    )
                )
            } else {
                sendEvent(
                    LogFoodstuffRequestedWithFoodItem(
                        item.foodItem,
                        category,
                        CrudAction.INSERT,
                        day,
                        redirect = Redirect.None(),
                        eventOrigin = EventOrigin.plannedMenu()
                    )
                )
            }
        }

    /**
     * The flag is set before the request so the row reacts at once. On success the list is
     * redrawn, the logged item from the emitted result is tracked with the commonly-logged origin,
     * and a toast names the category. On failure the flag is cleared and the list redrawn, so the
     * row returns to its earlier state.
     */
    private val onItemFastLogSelected: (FoodItemViewHolderModel, SectionCategory, Date) -> Unit =
        { item: FoodItemViewHolderModel, category: SectionCategory, day: Date ->
            item.isFastLogged = true
            fastLogRepository
                .fastLogFood(item, day.dateTime, category)
                .subscribe(
                    {
                        redrawList()
                        tracking.trackFoodLogged(
                            category,
                            it.foodItem,
                            EventIntent.getFoodLoggedEventIntent(it.foodItem),
                            eventOrigin = EventOrigin.commonlyLogged()
                        )
                        fastLogRepository.showItemLoggedToast(category)
                    },
                    {
                        Timber.e(it)
                        item.isFastLogged = false
                        redrawList()
                    })
        }

    /**
     * Mirrors fast logging: the flag is cleared first, and on failure it is set back and the list
     * redrawn; success shows the deleted toast without tracking.
     */
    private val onItemFastLogDeselected: (FoodItemViewHolderModel, SectionCategory, Date) -> Unit =
        { item, category, day ->
            item.isFastLogged = false
            fastLogRepository
                .fastDeleteFood(item, day.dateTime, category)
                .subscribe(
                    {
                        redrawList()
                        fastLogRepository.showItemDeletedToast()
                    },
                    {
                        Timber.e(it)
                        item.isFastLogged = true
                        redrawList()
                    })
        }

    /**
     * Built on first use only. The browse callbacks read selectedDay and the time-of-day category
     * when tapped, so they follow the day selected at that moment rather than the day when the
     * card was made.
     */
    private val fastingDaySuggestionsItem by lazy {
        FastingDayMenuSuggestionsViewHolderModel().apply {
            onReadMoreAboutDietClicked = {
                tracking.trackRead52DietTipsClicked(EventOrigin.plannedMenu())
                sendEvent(FastingDaySuggestionReadMoreClicked)
            }
            onBrowseHandpickedRecipesClicked = {
                tracking.trackBrowse52DietRecipesClicked(EventOrigin.plannedMenu())
                sendEvent(
                    FastingDaySuggestionBrowseHandpickedClicked(
                        CategoriesLocal.withCurrentTimeOfDay(), selectedDay))
            }
            onBrowseSnacksClicked = {
                tracking.trackBrowse52DietSnacksClicked(EventOrigin.plannedMenu())
                sendEvent(
                    FastingDaySuggestionBrowseSnacksClicked(
                        CategoriesLocal.withCurrentTimeOfDay(), selectedDay))
            }
        }
    }

    /**
     * Passes the caller's origin to the planned-menu screen-view event.
     */
    fun trackScreen(origin: EventOrigin) {
        tracking.trackPlannedMenuScreenView(origin)
    }
}
