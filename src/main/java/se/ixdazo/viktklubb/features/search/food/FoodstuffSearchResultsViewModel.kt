/*
 * Compose state for the foodstuff search tab. With no query it shows the user's latest searches
 * for the meal category; otherwise it runs one cancellable search at a time and filters the
 * results by the generic-foodstuff toggle. Each result set is reported to the tab as a count and a
 * title through events, and clicks become log requests. setInitialData must run first, because
 * mealCategory is lateinit and is read when loading and saving latest searches.
 */
package se.ixdazo.viktklubb.features.search.food

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.FoodstuffSearchResultsLoaded
import se.ixdazo.viktklubb.core.LogFoodstuffRequestedWithFoodstuffId
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackGenericFoodstuffToggleToggled
import se.ixdazo.viktklubb.core.analytics.events.trackLatestSearchResultClicked
import se.ixdazo.viktklubb.core.analytics.events.trackLatestSearchesDisplayed
import se.ixdazo.viktklubb.core.analytics.events.trackSearchCompleted
import se.ixdazo.viktklubb.core.analytics.events.trackSearchResultClicked
import se.ixdazo.viktklubb.core.compose.components.searchresults.FoodSearchResultUIModel
import se.ixdazo.viktklubb.core.compose.components.searchresults.LatestFoodSearchUiModel
import se.ixdazo.viktklubb.core.repository.SearchRepository
import se.ixdazo.viktklubb.core.repository.UnitsProvider
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.features.create.foodstuff.FoodstuffCreatorRequested
import se.ixdazo.viktklubb.features.leatestsearches.LatestSearchesRepository
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.FoodSearchResult
import se.ixdazo.viktklubb.model.SearchResourceType
import se.ixdazo.viktklubb.model.SectionCategory

/**
 * Screen state lives in Compose mutable state, so writes from the Main dispatcher redraw the UI;
 * the repositories do the fetching and build the UI models.
 */
internal class FoodstuffSearchResultsViewModel(
    private val repository: FoodSearchRepository,
    private val searchRepo: SearchRepository,
    private val utils: UtilsRepository,
    private val latestSearchesRepository: LatestSearchesRepository,
    private val unitsProvider: UnitsProvider
) : ComposeViewModel() {

    /**
     * Reading this before setInitialData throws UninitializedPropertyAccessException.
     */
    private lateinit var mealCategory: SectionCategory

    /**
     * Null or empty means latest-searches mode; refreshLatestSearches reads it to decide whether
     * to run.
     */
    private var query: String? = null
    /**
     * Holds the one search in flight, so a newer search or a refresh of latest searches can cancel
     * it.
     */
    private var searchJob: Job? = null

    internal var searchResults: List<FoodSearchResultUIModel.Foodstuff> by mutableStateOf(emptyList())
        private set

    /**
     * Unfiltered results from the last search, kept so the toggle can filter again without a new
     * request.
     */
    private var allResults = emptyList<FoodSearchResult>()

    internal var latestSearchResults: List<LatestFoodSearchUiModel.Foodstuff> by mutableStateOf(emptyList())
        private set

    internal var createFoodLabelText: String by mutableStateOf("")
        private set
    internal var genericFoodstuffToggleChecked: Boolean by mutableStateOf(false)
        private set
    internal var genericFoodstuffControlsVisible: Boolean by mutableStateOf(false)
        private set
    internal var showLatestSearches: Boolean by mutableStateOf(true)
        private set

    /**
     * Sets the category that later latest-search loads and saves use, then shows the empty state.
     */
    fun setInitialData(mealCategory: SectionCategory) {
        this.mealCategory = mealCategory

        showInitialEmptyState()
    }

    private fun showInitialEmptyState() {
        refreshLatestSearches()
        // Report an empty result set to the foodstuff tab
        sendEvent(
            FoodstuffSearchResultsLoaded(
                0,
                repository.getTabTitle(res.getString(R.string.tab_search_foodstuffs))
            )
        )
    }

    /**
     * Errors are handled by an empty handler, so a failed load leaves the previous state
     * unchanged.
     */
    fun refreshLatestSearches() {
        viewModelScope.launch(Dispatchers.Main + localizedExceptionHandler { }) {
            // Latest searches are only shown while there is no query
            if (!query.isNullOrEmpty()) {
                return@launch
            }
            // Cancels a running search, for example one for an empty query, so its results do not
            // replace the latest searches.
            searchJob?.cancel()
            val latestSearches = withContext(Dispatchers.Default) {
                latestSearchesRepository.getLatestFoodSearches(
                    SearchResourceType.FOODSTUFF,
                    mealCategory
                )
            }
            // The query is checked again after the background load because a search may have
            // started while it ran, and that search's results take priority.
            if (!query.isNullOrEmpty()) return@launch
            showLatestSearches = latestSearches.isNotEmpty()
            // With no history, the latest-searches list is hidden and the create button is shown
            // alone, with its initial label.
            if (latestSearches.isEmpty()) {
                showStandaloneCreateButton()
            } else {
                latestSearchResults =
                    latestSearches.mapIndexed { i, search ->
                        latestSearchesRepository.makeLatestFoodstuffSearchUIModel(
                            search,
                            i
                        )
                    }
                tracking.trackLatestSearchesDisplayed(SearchResourceType.FOODSTUFF)
            }
        }
    }

    private fun showStandaloneCreateButton() {
        createFoodLabelText =
            repository.getCreateFoodLabelText("ID_CREATE_FOOD_INITIAL")
    }

    /**
     * Clearing the query to null before showInitialEmptyState is needed; otherwise
     * refreshLatestSearches would return early and the history would not appear.
     */
    fun onSearchCleared() {
        searchResults = emptyList()
        allResults = emptyList()
        genericFoodstuffControlsVisible = false
        query = null
        showInitialEmptyState()
    }

    /**
     * The query is stored before launching, so a refresh of latest searches started meanwhile sees
     * it and steps aside. On an API error the handler calls showContent.
     */
    fun search(query: String) {

        searchJob?.cancel()

        this.query = query

        searchJob = viewModelScope.launch(
            Dispatchers.Main
                    +
                    defaultApiExceptionHandler { showContent() }
        ) {
            val foodstuffs = withContext(Dispatchers.IO) {
                searchRepo.searchForFoodstuff(query)
            }

            // Tracking reports the full count, including results the generic toggle will hide.
            tracking.trackSearchCompleted(
                query,
                foodstuffs.size,
                "foodstuff",
                foodstuffs.count { it.isGenericFoodstuff() })

            allResults = foodstuffs
            // A search for an empty string keeps the latest searches visible.
            showLatestSearches = query.isEmpty()
            updateResults()
        }
    }

    /**
     * When the toggle is off, every result passes the filter; when it is on, only generic ones do.
     * Positions are numbered after filtering. For example, 5 results with 2 generic and the toggle
     * on give two models at positions 0 and 1. The create label reads the "no results" text for an
     * empty list and the "last item" text otherwise.
     */
    private fun updateResults() {
        searchResults = allResults.filter { !genericFoodstuffToggleChecked || it.isGenericFoodstuff() }
            .mapIndexed { i, result ->
                searchRepo.makeFoodstuffSearchResultUIModel(
                    result,
                    i
                )
            }

        if (searchResults.isEmpty()) {
            createFoodLabelText =
                repository.getCreateFoodLabelText("ID_CREATE_FOOD_NO_RESULTS")
        } else {
            createFoodLabelText =
                repository.getCreateFoodLabelText("ID_CREATE_FOOD_LAST_ITEM")
        }

        // Visibility is computed from the filtered list, not from allResults.
        val hasGenericStuff = searchResults.filter { it.searchResult.isGenericFoodstuff() }.isNotEmpty()
        genericFoodstuffControlsVisible = hasGenericStuff

        // Report the result count to the foodstuff tab
        sendEvent(
            FoodstuffSearchResultsLoaded(
                searchResults.size,
                repository.getTabTitle(
                    res.getString(R.string.tab_search_foodstuffs),
                    searchResults.size
                )
            )
        )
    }

    /**
     * The query can be null here, for example after the search was cleared.
     */
    fun onCreateFoodClicked() {
        sendEvent(
            FoodstuffCreatorRequested(
                foodstuffName = query,
                origin = FoodSearchViewModel.EVENT_ORIGIN
            )
        )
    }

    /**
     * The click is tracked, the result is saved to the latest searches in the background, and the
     * log request is sent at once without waiting for the save.
     */
    fun onSearchResultClicked(model: FoodSearchResultUIModel.Foodstuff) {

        tracking.trackSearchResultClicked(
            query,
            model.contentName,
            model.position,
            SearchResourceType.FOODSTUFF,
            model.searchResult.isGenericFoodstuff(),
            model.searchResult.isUserFood(),
            model.searchResult.isFavourite,
            EventOrigin.page("Food search")
        )
        viewModelScope.launch(Dispatchers.Default) {
            latestSearchesRepository.persistFoodSearchResult(model.searchResult, mealCategory)
        }

        sendEvent(LogFoodstuffRequestedWithFoodstuffId(foodstuffId = model.searchResult.id, crudAction = CrudAction.INSERT, eventOrigin = FoodSearchViewModel.EVENT_ORIGIN))
    }

    /**
     * Because withContext suspends, the display date is bumped before the log request is sent.
     */
    fun onLatestSearchResultClicked(model: LatestFoodSearchUiModel.Foodstuff) {
        viewModelScope.launch(Dispatchers.Main) {
            tracking.trackLatestSearchResultClicked(
                query,
                model.latestSearch.name,
                null,
                model.position,
                SearchResourceType.FOODSTUFF,
                model.foodStatuses?.genericFoodstuff,
                model.foodStatuses?.userFood,
                model.foodStatuses?.favourite,
                EventOrigin.page("Food search")
            )
            withContext(Dispatchers.Default) {
                latestSearchesRepository.bumpUpDisplayDate(model.latestSearch)
            }
            // Send event to tab
            sendEvent(
                LogFoodstuffRequestedWithFoodstuffId(
                    foodstuffId = model.latestSearch.foodId,
                    crudAction = CrudAction.INSERT,
                    eventOrigin = EventOrigin.item("Latest search result")
                )
            )
        }
    }

    /**
     * Filtering again runs on the cached allResults, so toggling makes no network request.
     */
    fun onGenericFoodstuffToggleCheckedChanged(checked: Boolean) {
        genericFoodstuffToggleChecked = checked
        tracking.trackGenericFoodstuffToggleToggled(checked)
        updateResults()
    }
}
