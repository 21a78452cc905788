/*
 * Drives a recipe search screen. The query text lives in a state flow that the init block
 * collects, deciding for each value whether to search or return to the initial content. Each
 * search cancels the one before it, maps repository results into recipe UI models off the main
 * thread and publishes them through Compose state along with a counter text. Filter changes
 * rebuild chip models through the filters setter. Clicks on results, latest searches and popular
 * filters record analytics and send navigation events. setInitialData must run before any click
 * handler or trackScreenView, because those read the lateinit day, category and origin.
 */
package se.ixdazo.viktklubb.features.search.recipes.search

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.random.Random
import se.ixdazo.viktklubb.core.FiltersPickerRequested
import se.ixdazo.viktklubb.core.RecipeDetailsRequestedWithRecipeId
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackLatestSearchResultClicked
import se.ixdazo.viktklubb.core.analytics.events.trackLatestSearchesDisplayed
import se.ixdazo.viktklubb.core.analytics.events.trackRecipeFiltersSet
import se.ixdazo.viktklubb.core.analytics.events.trackRecipeSearchScreenView
import se.ixdazo.viktklubb.core.analytics.events.trackSearchResultClicked
import se.ixdazo.viktklubb.core.compose.components.searchFieldValueFlow
import se.ixdazo.viktklubb.core.compose.components.searchresults.FoodSearchResultUIModel
import se.ixdazo.viktklubb.core.compose.components.searchresults.LatestFoodSearchUiModel
import se.ixdazo.viktklubb.core.repository.SearchRepository
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.features.leatestsearches.LatestSearchesRepository
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Filters
import se.ixdazo.viktklubb.model.SearchResourceType
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.UnitFormatter

class RecipesSearchViewModel(
    private val recipesSearchRepository: RecipesSearchRepository,
    private val searchRepository: SearchRepository,
    private val latestSearchesRepository: LatestSearchesRepository,
    private val uf: UnitFormatter,
) : ComposeViewModel() {
    /**
     * Set only by setInitialData; reading day, category or origin before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var day: Date
    private lateinit var category: SectionCategory
    private lateinit var origin: EventOrigin
    /**
     * Holds the running search coroutine so the next search can cancel it, leaving only the newest
     * request able to write results.
     */
    private var searchJob: Job? = null

    private val searchQueryMutableFlow = MutableStateFlow(TextFieldValue(""))
    /**
     * Same object as the mutable flow, exposed under the read-only Flow type so callers cannot set
     * the query directly.
     */
    val searchFlow = searchQueryMutableFlow as Flow<TextFieldValue>

    /**
     * Changes to a fresh random number after every non-empty result set, so observers can react to
     * the change and scroll back to the top.
     */
    var resetResultsListPositionToTopTrigger by mutableStateOf(0)
        private set

    private var filters: Filters = Filters.empty()
        /**
         * Each assignment also rebuilds filtersModels, keeping the displayed filter chips in step
         * with the stored filters; display names and icons come from the repository.
         */
        private set(value) {
            field = value
            filtersModels = value.allFilters.map {
                ClickableFilterUiModel(
                    name = it.value,
                    displayedName = recipesSearchRepository.getFilterDisplayName(it),
                    category = it.category,
                    leadingIconResId = recipesSearchRepository.getFilterLeadingIcon(it),
                )
            }
        }

    var filtersModels by mutableStateOf<List<ClickableFilterUiModel>>(listOf())
        private set

    var recipesSearchResults: List<FoodSearchResultUIModel.Recipe> by mutableStateOf(listOf())
        private set

    var resultsCounterText by mutableStateOf("")
        private set

    var popularFilters by mutableStateOf<List<Filters>>(emptyList())
        private set

    var latestSearches: List<LatestFoodSearchUiModel> by mutableStateOf(emptyList())
        private set

    var requestSearchFieldFocus by mutableStateOf(false)
        private set

    init {
        viewModelScope.launch(Dispatchers.Main) {
            // Each emitted query is checked against the current filters, so an active filter still
            // allows a search with a short or blank query.
            searchQueryMutableFlow.searchFieldValueFlow(0).collect {
                // Perform new search only when there are 2+ chars in the search query or applied
                // filters.
                if ((it.text.length >= 2 && !it.text.isBlank()) || filters.isNotEmpty()) {
                    // The search gets the trimmed text, so "ab " searches for "ab". A single
                    // character such as "a" with no filters matches neither branch, and the
                    // previous results stay on screen.
                    search(it.text.trim())
                } else if (it.text.isEmpty()) {
                    // Only a fully empty query returns to the initial content; a blank query such
                    // as "  " changes nothing.
                    showInitialContent()
                }
            }
        }
    }

    fun setInitialData(
        day: Date,
        category: SectionCategory,
        searchQuery: String = "",
        filters: Filters,
        requestSearchFieldFocus: Boolean,
        origin: EventOrigin
    ) {
        this.day = day
        this.category = category
        this.origin = origin
        // The selection is placed at the end of the text so the cursor follows any prefilled
        // query; this emission reaches the collector in init.
        searchQueryMutableFlow.value = TextFieldValue(
            text = searchQuery,
            selection = TextRange(searchQuery.length)
        )
        this.filters = filters
        this.requestSearchFieldFocus = requestSearchFieldFocus
        // When neither a query nor filters are given, the collector will not search, so the
        // initial content is shown here directly.
        if (filters.isEmpty() && searchQuery.isBlank()) {
            showInitialContent()
        }
    }

    private fun showInitialContent() {
        showContent("initial")
    }

    private fun showNoResultsPlaceholder() {
        showPlaceholderView("no results")
    }

    /**
     * The defaults read the current query and filters when the call is made, so search() with no
     * arguments repeats the search for the present state.
     */
    private fun search(searchQuery: String = searchQueryMutableFlow.value.text, searchFilters: Filters = filters) {
        searchJob?.cancel()
        // The exception handler's retry calls search() with defaults, so it uses the current query
        // and filters rather than the arguments of the failed call.
        searchJob = viewModelScope.launch(
            Dispatchers.Main + defaultApiExceptionHandler { search() }
        ) {

            val searchParams = RecipesSearchParams(
                filters = searchFilters,
                query = searchQuery
            )
            // Returns to the initial content when the params are not reported as non-empty, which
            // covers an empty query together with empty filters.
            if (!searchParams.isNotEmpty()) {
                showInitialContent()
                return@launch
            }
            // Results are fetched and mapped on the IO dispatcher; the index of each item becomes
            // its position in the list, and the result is assigned on Main.
            recipesSearchResults = withContext(Dispatchers.IO) {
                searchRepository.searchForRecipe(searchParams)
                    .mapIndexed { index, searchResult ->
                        FoodSearchResultUIModel.Recipe(
                            searchResult.id,
                            searchResult,
                            searchResult.name,
                            index,
                            searchResult.image?.thumbnailUrl,
                            searchResult.ratingAverage,
                            uf.port(searchResult.amount),
                            uf.kcal(searchResult.kcal),
                            true
                        )
                    }
            }
            // The counter text is built from the number of mapped results, including zero.
            resultsCounterText = recipesSearchRepository.getRecipesCounterText(recipesSearchResults.size)
            if (recipesSearchResults.isEmpty()) {
                showNoResultsPlaceholder()
            } else {
                showContent()
                resetResultsListPositionToTopTrigger = Random.nextInt()
            }
        }
    }

    fun onHealthDataConsentGranted() {
        search()
    }

    fun onSearchQueryChanged(query: TextFieldValue) {
        // The copy keeps the text but moves the cursor to the end, discarding any selection the
        // field reported.
        searchQueryMutableFlow.value = query.copy(text = query.text, selection = TextRange(query.text.length))
    }

    /**
     * The stored filters become the repository's sorted merge of the old and new lists, while the
     * search below uses updatedFilters unchanged.
     */
    fun onFiltersChanged(updatedFilters: Filters) {
        filters = Filters(
            recipesSearchRepository
                .prepareSortedFilters(filters.allFilters, updatedFilters.allFilters)
        )
        // Results are cleared right away, because an empty filter set with a short query may not
        // produce a new result list.
        if (updatedFilters.isEmpty()) {
            clearSearchResultsList()
        }
        search(searchFilters = updatedFilters)
        // Runs before the launched search finishes, so the content view shows while results are
        // still loading.
        showContent()
    }

    fun onSetFiltersClicked(eventOrigin: EventOrigin) {
        sendEvent(FiltersPickerRequested(filters, searchQueryMutableFlow.value.text, eventOrigin))
    }

    private fun clearSearchResultsList() {
        recipesSearchResults = listOf()
        resultsCounterText = ""
    }

    /**
     * Removes every stored filter whose value and category both match the chip, so duplicates are
     * all dropped.
     */
    fun onFilterClicked(filter: ClickableFilterUiModel) {
        val updatedFilters = filters.allFilters.toMutableList().also {
            it.removeAll { it.value == filter.name && it.category == filter.category }
        }
        onFiltersChanged(filters.copy(allFilters = updatedFilters))
    }

    /**
     * The result is persisted to latest searches before tracking and navigation, which happen in
     * that order on Main.
     */
    fun onSearchResultClicked(itemPosition: Int, searchResult: FoodSearchResultUIModel.Recipe) {
        viewModelScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.Default) {
                latestSearchesRepository.persistFoodSearchResult(searchResult.searchResult)
            }

            tracking.trackSearchResultClicked(
                query = searchQueryMutableFlow.value.text,
                itemName = searchResult.contentName,
                position = itemPosition,
                searchResourceType = SearchResourceType.RECIPE,
                origin = EventOrigin.page("Recipe search"),
                isUserFood = searchResult.foodStatuses.userFood,
                isFavourite = searchResult.foodStatuses.favourite,
            )
            sendEvent(
                RecipeDetailsRequestedWithRecipeId(
                    recipeId = searchResult.searchResult.id,
                    category = category,
                    day = day,
                    redirect = Redirect.None(),
                    eventOrigin = EventOrigin.search("Recipe"),
                )
            )
        }
    }

    fun updateLatestSearches() {
        // Latest searches are read on the Default dispatcher and capped at 10, and the displayed
        // event is tracked only when at least one exists.
        viewModelScope.launch(Dispatchers.Main + localizedExceptionHandler {}) {
            latestSearches = withContext(Dispatchers.Default) {
                latestSearchesRepository
                    .getLatestFoodSearches(SearchResourceType.RECIPE).take(10)
            }.also {
                if (it.isNotEmpty()) {
                    tracking.trackLatestSearchesDisplayed(SearchResourceType.RECIPE)
                }
            }.mapIndexed { index, searchedFood ->
                LatestFoodSearchUiModel.Recipe(
                    searchedFood.foodId,
                    index,
                    searchedFood,
                    searchedFood.name,
                    searchedFood.imageUrl,
                    descriptionPortion = uf.port(1), //TODO get it
                    descriptionKcal = uf.kcal(searchedFood.kcal), //TODO get it
                    showRating = false,
                )
            }
            // We want to show more popular filters if we don't have any latest searches to show.
            val top = if (latestSearches.isNotEmpty()) 3 else 5
            // Runs after latestSearches is assigned; for example, with no latest searches it keeps
            // up to 5 popular filters, otherwise up to 3.
            popularFilters = recipesSearchRepository.getCountrySpecificPopularFilters().take(top)
        }
    }

    fun onLatestSearchTapped(
        model: LatestFoodSearchUiModel
    ) {
        // Tracking happens first, then the entry's display date is bumped on Default, then the
        // recipe details event is sent.
        viewModelScope.launch(Dispatchers.Main) {
            tracking.trackLatestSearchResultClicked(
                query = searchQueryMutableFlow.value.text,
                itemName = model.contentName,
                position = model.position,
                searchResourceType = SearchResourceType.RECIPE,
                origin = EventOrigin.page("Recipe search"),
                isGenericFoodstuff = model.foodStatuses?.genericFoodstuff,
                isUserFood = model.foodStatuses?.userFood,
                isFavourite = model.foodStatuses?.favourite,
            )
            withContext(Dispatchers.Default) {
                latestSearchesRepository.bumpUpDisplayDate(model.latestSearch)
            }
            sendEvent(
                RecipeDetailsRequestedWithRecipeId(
                    recipeId = model.latestSearch.foodId,
                    category = category,
                    day = day,
                    redirect = Redirect.None(),
                    eventOrigin = EventOrigin.item("Latest search result"),
                )
            )
        }
    }

    /**
     * The event is tracked as a popular filter selection; the filters are then applied as if they
     * came from the filter picker.
     */
    fun onPopularFiltersTapped(filters: Filters) {
        tracking.trackRecipeFiltersSet(filters.allFilters, popularFilters = true)
        onFiltersChanged(filters)
    }

    fun trackScreenView() {
        // Needs origin, so it must follow setInitialData.
        tracking.trackRecipeSearchScreenView(origin)
    }
}
