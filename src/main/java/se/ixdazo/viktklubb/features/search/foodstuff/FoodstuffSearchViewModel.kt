/*
 * Drives a foodstuff search screen. Query edits go into a state flow, which init collects through
 * searchFieldValueFlow and hands each emitted text to search. Search cancels the previous job,
 * fetches results on IO, maps them to UI models and picks a content state. setInitialData supplies
 * the meal, the code to connect, ingredient mode and origin, which later searches and clicks read.
 * A clicked result is loaded in full, optionally connected to the scanned code and returned as a
 * ReturnFoodstuffRequested event; a newly created foodstuff takes the same return path.
 */
package se.ixdazo.viktklubb.features.search.foodstuff

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.CloseActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackSearchResultClicked
import se.ixdazo.viktklubb.core.compose.components.searchFieldValueFlow
import se.ixdazo.viktklubb.core.compose.components.searchresults.FoodSearchResultUIModel
import se.ixdazo.viktklubb.core.repository.FoodRepository
import se.ixdazo.viktklubb.core.repository.SearchRepository
import se.ixdazo.viktklubb.core.repository.UnitsProvider
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.features.create.foodstuff.FoodstuffCreatorRequested
import se.ixdazo.viktklubb.model.Foodstuff
import se.ixdazo.viktklubb.model.SearchResourceType
import se.ixdazo.viktklubb.model.SectionCategory

class FoodstuffSearchViewModel(
    private val searchRepository: SearchRepository,
    private val foodRepository: FoodRepository,
    private val unitsProvider: UnitsProvider
) : ComposeViewModel() {
    /**
     * These four fields stay null or false until setInitialData runs, so any search that runs
     * before then uses the plain foodstuff search.
     */
    private var meal: SectionCategory? = null
    private var ingredientSearch: Boolean = false
    private var codeToConnect: String? = null
    private var origin: EventOrigin? = null

    private val searchQueryMutableFlow = MutableStateFlow(value = TextFieldValue(text = ""))
    /**
     * Read-only view for the UI; writes go only through onQueryChanged.
     */
    val searchFlow = searchQueryMutableFlow as StateFlow<TextFieldValue>

    private val searchQuery: String
        get() = searchFlow.value.text

    /**
     * Keeps the latest search so a new query can cancel it; a cancelled job throws when its
     * withContext resumes, so a stale query never assigns searchResults.
     */
    private var searchJob: Job? = null

    /**
     * Compose state that only search replaces.
     */
    var searchResults by mutableStateOf<List<FoodSearchResultUIModel.Foodstuff>>(emptyList())
        private set

    init {
        viewModelScope.launch {
            searchQueryMutableFlow
                .searchFieldValueFlow()
                .collect { searchQuery -> search(searchQuery.text) }
        }
    }

    fun setInitialData(
        meal: SectionCategory?,
        codeToConnect: String?,
        ingredientSearch: Boolean,
        origin: EventOrigin
    ) {
        this.meal = meal
        this.ingredientSearch = ingredientSearch
        this.codeToConnect = codeToConnect
        this.origin = origin

        showContent("initial")
    }

    fun onUpNavigationClicked() {
        sendEvent(CloseActivity())
    }

    fun onQueryChanged(query: TextFieldValue) {
        searchQueryMutableFlow.value = query
    }

    fun onConsentGranted() {
        showContent("initial")
    }

    fun onSearchResultClicked(searchResult: FoodSearchResultUIModel.Foodstuff, position: Int) {
        tracking.trackSearchResultClicked(
            query = searchQuery,
            itemName = searchResult.contentName,
            position = position,
            searchResourceType = SearchResourceType.FOODSTUFF,
            isGenericFoodstuff = searchResult.searchResult.isGenericFoodstuff(),
            isUserFood = searchResult.searchResult.isUserFood(),
            isFavourite = searchResult.searchResult.isFavourite,
            origin = EventOrigin.page("Foodstuff code connection search")
        )

        // A failed fetch or connect goes to defaultApiExceptionHandler, whose fallback shows the
        // "search results" state; no foodstuff is returned then.
        viewModelScope.launch(
            Dispatchers.Main + defaultApiExceptionHandler { showContent("search results") }
        ) {
            var foodstuff: Foodstuff = withContext(Dispatchers.IO) {
                foodRepository.getFoodstuff(searchResult.id)
            }
            // Runs only when a scanned code was supplied: the connected foodstuff replaces the
            // fetched one and a toast confirms it; otherwise the fetched foodstuff is returned as
            // is.
            codeToConnect?.let {
                foodstuff = withContext(Dispatchers.IO) { foodRepository.connectFoodstuff(foodstuff, it) }
                res.showInfoToast(
                    iconResId = R.drawable.ic_check_white_24dp,
                    messageResId = R.string.label_barcode_connected_info_toast,
                    isLong = false
                )
            }
            returnFoodstuff(foodstuff)
        }
    }

    private fun search(query: String) {
        // Stops any search still running for an older query before starting this one.
        searchJob?.cancel()

        searchJob = viewModelScope.launch(
            Dispatchers.Main + defaultApiExceptionHandler { showContent("search results") }
        ) {
            val results = withContext(Dispatchers.IO) {
                // ingredientSearch, set in setInitialData, chooses which repository search is
                // used.
                if (ingredientSearch) {
                    searchRepository.searchForRecipeIngredient(query)
                } else {
                    searchRepository.searchForFoodstuff(query)
                }
            }
            searchResults = withContext(Dispatchers.Default) {
                // The list index becomes the model's position, so the third result gets 2.
                results.mapIndexed { i, result -> searchRepository.makeFoodstuffSearchResultUIModel(result, i) }
            }
            // An empty result list shows "no results" instead of the results state.
            showContent(if (searchResults.isNotEmpty()) "search results" else "no results")
        }
    }

    fun onCreateFoodstuffClicked() {
        // Does nothing when no code is waiting to be connected.
        codeToConnect?.let {
            sendEvent(
                FoodstuffCreatorRequested(
                    foodstuffName = searchQuery,
                    origin = EventOrigin.page("Foodstuff search for code connection"),
                    codeToConnect = it
                )
            )
        }
    }

    /**
     * scannedCode is codeToConnect, so it is null when this screen was opened without one.
     */
    private fun returnFoodstuff(foodstuff: Foodstuff) {
        sendEvent(
            ReturnFoodstuffRequested(
                foodstuff = foodstuff,
                meal = meal,
                scannedCode = codeToConnect,
            )
        )
    }

    /**
     * The created foodstuff is returned directly, without fetching or connecting it here.
     */
    fun onFoodstuffCreated(foodstuff: Foodstuff) {
        returnFoodstuff(foodstuff = foodstuff)
    }
}
