/*
 * Backs a two-tab list of the foodstuffs and recipes most often logged for one meal category and
 * day. setInitialData must run first: it stores the category and day, then loads both lists on an
 * IO thread and keeps them unfiltered. Every change to queryData, and every finished load, runs
 * filterItems, which filters by case-insensitive substring, attaches click and fast-log callbacks,
 * publishes both LiveData lists and may switch tabs. Tapping an item sends a log request event,
 * while fast-log toggles write to the diary directly, flipping the item's flag first and reverting
 * it if the call throws.
 */
package se.ixdazo.viktklubb.features.search.commonlylogged

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.core.LogFoodstuffRequestedWithFoodItem
import se.ixdazo.viktklubb.core.LogRecipeRequestedWithFoodItem
import se.ixdazo.viktklubb.core.SwitchToTab
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.databinding.FoodItemVHM
import se.ixdazo.viktklubb.core.databinding.ViewHolderModel
import se.ixdazo.viktklubb.core.extensions.toLowerCaseCurrentLocale
import se.ixdazo.viktklubb.core.repository.DiaryRepository
import se.ixdazo.viktklubb.core.repository.GratificationResolver
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.core.view.SearchField
import se.ixdazo.viktklubb.core.viewmodel.DataBindingViewModel
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory
import timber.log.Timber

class CommonlyLoggedFoodViewModel(
        private val repository: CommonlyLoggedRepository,
        private val utils: UtilsRepository,
        private val diary: DiaryRepository,
        private val gratificationResolver: GratificationResolver
) : DataBindingViewModel() {
    /**
     * Unfiltered result of the last load, null until loadData finishes; filterItems publishes
     * nothing while either list is still null.
     */
    private var allFoodstuffs: List<FoodItemVHM>? = null
    private var allRecipes: List<FoodItemVHM>? = null
    /**
     * Text of the current non-empty query, passed to getEventOriginForLogging; null when the
     * search is empty or the query is not a Value.
     */
    var queryValue: String? = null

    /**
     * Set only by setInitialData; loadData and every item callback read it, so using them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var selectedCategory: SectionCategory

    private lateinit var selectedDay: Date

    val queryData = MutableLiveData<SearchField.Query>()

    /**
     * An empty query clears queryValue and shows the full lists; otherwise only a Value query
     * contributes text to queryValue.
     */
    private val queryObserver = Observer<SearchField.Query> { searchData ->
        if (searchData.isEmpty()) {
            queryValue = null
            filterItems(null)
        } else {
            queryValue = (searchData as? SearchField.Query.Value)?.query
            filterItems(searchData)
        }
    }

    fun setInitialData(category: SectionCategory, dayDate: Date) {
        selectedCategory = category
        selectedDay = dayDate
        loadData()
    }

    /**
     * observeForever has no lifecycle owner, so the observer must be removed here or queryData
     * keeps calling into this cleared ViewModel.
     */
    override fun onCleared() {
        queryData.removeObserver(queryObserver)
        super.onCleared()
    }

    val foodstuffsData = MutableLiveData<List<ViewHolderModel>>()

    val recipesData = MutableLiveData<List<ViewHolderModel>>()

    init {
        // Registered at construction so queries typed before the load completes are still stored
        // in queryData and reapplied by loadData.
        queryData.observeForever(queryObserver)
    }

    private fun loadData() {
        viewModelScope.launch(
                Dispatchers.Main + defaultExceptionHandler
        ) {
            // Failures go to defaultExceptionHandler; onErrorActionClicked retries by running this
            // whole load again.
            showProgress()
            val (foodstuff, recipe) = withContext(Dispatchers.IO) {
                repository.frequentlyLoggedFoodstuffAndRecipes(selectedCategory, selectedDay)
            }
            allFoodstuffs = foodstuff
            allRecipes = recipe
            // Reapplies whatever query is current, so text entered while loading filters the fresh
            // results.
            filterItems(queryData.value)
        }
    }

    /**
     * Recipes and foodstuffs map to different log events, and quick-kcal items map to null, so
     * tapping them sends nothing.
     */
    private val onItemClicked: (FoodItemVHM) -> Unit = {
        (when {
            it.isRecipe() -> LogRecipeRequestedWithFoodItem(
                it.foodItem,
                selectedCategory,
                selectedDay,
                CrudAction.INSERT,
                eventOrigin = repository.getEventOriginForLogging(queryValue, false)
            )
            it.isQuickKcal -> null
            else -> LogFoodstuffRequestedWithFoodItem(
                it.foodItem,
                selectedCategory,
                CrudAction.INSERT,
                selectedDay,
                eventOrigin = repository.getEventOriginForLogging(queryValue, false),
            )
        })?.let(::sendEvent)
    }

    /**
     * Marks the item logged before the IO call; if it throws, the handler sets the flag back to
     * false and redraws only the list holding the item.
     */
    private val onItemFastLogSelected: (item: FoodItemVHM) -> Unit = { item ->
        val handler = localizedExceptionHandler {
            Timber.e(it)
            item.isFastLogged = false
            if (!item.isRecipe()) {
                redrawFoodstuffsList()
            } else {
                redrawRecipesList()
            }
        }
        viewModelScope.launch(Dispatchers.Main + handler) {
            item.isFastLogged = true
            val eventOrigin =
                    repository.getEventOriginForLogging(queryValue, true)

            val response = withContext(Dispatchers.IO) {
                diary.fastLogFood(item, selectedDay, selectedCategory, eventOrigin)
            }
            if (!item.isRecipe()) {
                redrawFoodstuffsList()
            } else {
                redrawRecipesList()
            }
            // The toast is shown only when the resolver finds no gratification to show for this
            // response.
            gratificationResolver.resolveResponse(
                response,
                doIfNoGratification = {
                    res.showItemLoggedToast(selectedCategory)
                }
            )
        }
    }

    /**
     * Mirror of fast-log selection: the flag is cleared up front and restored to true if the
     * delete throws.
     */
    private val onItemFastLogDeselected: (item: FoodItemVHM) -> Unit = { item ->
        val handler = localizedExceptionHandler {
            Timber.e(it)
            item.isFastLogged = true
            if (!item.isRecipe()) {
                redrawFoodstuffsList()
            } else {
                redrawRecipesList()
            }
        }
        viewModelScope.launch(Dispatchers.Main + handler) {
            item.isFastLogged = false
            withContext(Dispatchers.IO) {
                diary.fastDeleteFood(
                    item,
                    selectedDay,
                    selectedCategory,
                    EventOrigin.button("Fast log @ Commonly logged")
                )
            }
            if (!item.isRecipe()) {
                redrawFoodstuffsList()
            } else {
                redrawRecipesList()
            }
            res.showItemDeletedToast()
        }
    }

    /**
     * map returns the same instances it mutates, so the callbacks are also stored on the objects
     * held in allFoodstuffs and allRecipes; the divider rows are then added by utils.
     */
    private fun prepareFoodItemsModels(itemsToPrepare: List<FoodItemVHM>): List<ViewHolderModel> {
        val mapped = itemsToPrepare.map {
            it.onItemClicked = onItemClicked
            it.onFastLogSelected = onItemFastLogSelected
            it.onFastLogDeselected = onItemFastLogDeselected
            it
        }
        return utils.addSearchResultsDividers(
            mapped
        )
    }

    private fun redrawFoodstuffsList() {
        // Reassigning the same list re-emits it so observers rebind rows and show changed
        // isFastLogged flags; the contents themselves are unchanged.
        foodstuffsData.value = foodstuffsData.value
    }

    private fun redrawRecipesList() {
        recipesData.value = recipesData.value
    }

    fun onErrorActionClicked() {
        loadData()
    }

    private fun filterItems(searchData: SearchField.Query?) {
        // A null, empty or non-Value query yields null, which means both lists pass through
        // unfiltered.
        val searchQuery = if (searchData == null || searchData.isEmpty()) {
            null
        } else {
            (searchData as? SearchField.Query.Value)?.query
        }

        val foodstuffs = this.allFoodstuffs
        val recipes = this.allRecipes

        if (foodstuffs != null && recipes != null) {
            val filteredFoodstuff = searchQuery?.let {
                foodstuffs.filter {
                    val nameContainsQuery = it.name.toLowerCaseCurrentLocale().contains(
                        searchQuery.toLowerCaseCurrentLocale()
                    )
                    // Foodstuffs match on name or brand, recipes on name only; both sides are
                    // lowercased, so a query "MILK" matches the name "Skim milk".
                    val brandContainsQuery = it.foodItem.brandName.toLowerCaseCurrentLocale().contains(searchQuery.toLowerCaseCurrentLocale())
                    return@filter nameContainsQuery || brandContainsQuery
                }
            } ?: foodstuffs

            val filteredRecipes = searchQuery?.let {
                recipes.filter {
                    it.name.toLowerCaseCurrentLocale().contains(
                        searchQuery.toLowerCaseCurrentLocale()
                    )
                }
            } ?: recipes

            foodstuffsData.value = prepareFoodItemsModels(filteredFoodstuff)
            recipesData.value = prepareFoodItemsModels(filteredRecipes)
            // Called only when both lists exist, so the progress state set in loadData ends here.
            showContent()
            // Switch to the tab that still has results when the other one is empty
            if (filteredFoodstuff.isNotEmpty() && filteredRecipes.isEmpty()) {
                // When both lists have results, or both are empty, no switch event is sent and the
                // current tab stays.
                sendEvent(
                    SwitchToTab(
                        CommonlyLoggedFoodFragment.TAB_FOODSTUFFS
                    )
                )
            } else if (filteredFoodstuff.isEmpty() && filteredRecipes.isNotEmpty()) {
                sendEvent(
                    SwitchToTab(
                        CommonlyLoggedFoodFragment.TAB_RECIPES
                    )
                )
            }
        }
    }
}
