/*
 * Shows the user's favourite foodstuffs as a list and filters them locally as the user types a
 * search. loadData fetches the favourites on IO into foodstuffs, then either reapplies the current
 * query through search or shows the whole list. search filters that cached list on Default by name
 * or brand. Both paths end in onResultsUpdated, which builds the row models, records their count
 * for the tab title and lays them out with a browse-all button. query, foodstuffs and
 * foodstuffsPresented are shared state that the click handlers and getTabTitle also read.
 */
package se.ixdazo.viktklubb.features.search.favourites

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.BrowseAllFoodstuffsClicked
import se.ixdazo.viktklubb.core.FoodstuffSearchFieldCleared
import se.ixdazo.viktklubb.core.FoodstuffSearchResultsLoaded
import se.ixdazo.viktklubb.core.LogFoodstuffRequestedWithFoodstuffId
import se.ixdazo.viktklubb.core.databinding.FoodSearchResultVHM
import se.ixdazo.viktklubb.core.databinding.LabeledButtonVHM
import se.ixdazo.viktklubb.core.extensions.toLowerCaseCurrentLocale
import se.ixdazo.viktklubb.core.repository.SearchRepository
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.core.viewmodel.RecyclerViewBaseViewModel
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.features.viewtransitions.SharedElementTransitions
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.FoodSearchResult
import se.ixdazo.viktklubb.core.databinding.ViewHolderModel

class FavouriteFoodstuffsViewModel(
    private val repository: FavouritesRepository,
    private val searchRepo: SearchRepository,
    private val utils: UtilsRepository
) : RecyclerViewBaseViewModel() {

    /**
     * Size of the last list passed to onResultsUpdated; while it is null, getTabTitle returns the
     * plain title.
     */
    private var foodstuffsPresented: Int? = null
    /**
     * Retrying after an error reloads the favourites with the progress indicator shown.
     */
    override val onErrorClicked = {
        loadData(showProgress = true)
    }
    /**
     * Null means no search is active; loadData checks it to reapply the filter after a reload.
     */
    private var query: String? = null
    /**
     * Kept so a newer search can cancel an older filter before its stale result overwrites the
     * list.
     */
    private var searchJob: Job? = null
    private var foodstuffs: List<FoodSearchResult> = listOf()

    private val onBrowseAllButtonCLicked: () -> Unit = {
        sendEvent(BrowseAllFoodstuffsClicked(query.orEmpty()))
    }

    /**
     * The transition argument is ignored; the click asks to log the tapped foodstuff as an insert,
     * with an origin derived from the current query.
     */
    private val onResultClicked: (FoodSearchResultVHM, SharedElementTransitions) -> Unit =
        { vhm, _ ->
            sendEvent(
                LogFoodstuffRequestedWithFoodstuffId(
                    foodstuffId = vhm.searchResult.id,
                    crudAction = CrudAction.INSERT,
                    redirect = Redirect.none,
                    eventOrigin = repository.getEventOriginForLogging(query)
                )
            )
        }

    init {
        loadData(showProgress = true)
    }

    fun loadData(showProgress: Boolean) {
        if (showProgress) showProgress()

        // Runs on Main so the cached list and the UI are updated on the main thread; only the
        // fetch itself moves to IO.
        viewModelScope.launch(Dispatchers.Main + defaultExceptionHandler) {
            foodstuffs = withContext(Dispatchers.IO) {
                repository.getFavouriteFoodstuffs()
            }
            val currentQuery = query
            // query is copied into a local first because it is a mutable property, which cannot be
            // smart-cast after the null check.
            if (currentQuery != null) search(currentQuery) else onResultsUpdated(foodstuffs)
        }
    }

    fun search(query: String) {
        // Cancelling before the new query is stored stops a slower earlier filter from publishing
        // after this one.
        searchJob?.cancel()
        this.query = query
        searchJob = viewModelScope.launch(Dispatchers.Main + defaultExceptionHandler) {
            val results = withContext(Dispatchers.Default) {
                foodstuffs.filter {
                    // The match is case-insensitive on either field, e.g. "OAT" matches a result
                    // whose name is "Oat porridge".
                    it.name.toLowerCaseCurrentLocale().contains(query.toLowerCaseCurrentLocale()) ||
                            it.brandName.toLowerCaseCurrentLocale()
                                .contains(query.toLowerCaseCurrentLocale())
                }
            }
            onResultsUpdated(results)
        }
    }

    /**
     * Clearing cancels any pending filter so it cannot reapply the old query after the full list
     * is shown.
     */
    fun onSearchCleared() {
        query = null
        searchJob?.cancel()
        onResultsUpdated(foodstuffs)
        sendEvent(FoodstuffSearchFieldCleared)
        sendEvent(FoodstuffSearchResultsLoaded(foodstuffs.size, getTabTitle()))
    }

    private fun isSearchFilled(): Boolean {
        return !query.isNullOrEmpty()
    }

    private fun onResultsUpdated(list: List<FoodSearchResult>) {
        foodstuffsPresented = list.size
        val models = list.mapIndexed { index: Int, searchResult: FoodSearchResult ->
            searchRepo.makeViewHolderModel(searchResult, index).also { vhm ->
                vhm.onItemClicked = onResultClicked
            }
        }

        // An empty query counts as unfilled, so the full-list layout is used.
        if (isSearchFilled()) {
            displaySearchResults(models)
        } else {
            displayAllItems(models)
        }

        sendEvent(FoodstuffSearchResultsLoaded(models.size, getTabTitle()))
    }

    private fun displayAllItems(models: List<FoodSearchResultVHM>) {
        val result: MutableList<ViewHolderModel> = mutableListOf()
        // Type 1 is used for an empty list with no query, type 3 for a search with no matches, and
        // type 2 after any non-empty list.
        if (models.isEmpty()) {
            result.add(getBrowseFoodstuffsButton(type = 1))
        } else {
            result.addAll(utils.addSearchResultsDividers(models))
            result.add(getBrowseFoodstuffsButton(type = 2))
        }
        sendEvent(FoodstuffSearchResultsLoaded(models.size, getTabTitle()))
        updateItems(result)
    }

    private fun getTabTitle(): String {
        var title = res.getString(R.string.tab_search_foodstuffs)
        val resultCount = foodstuffsPresented

        // Without a non-blank query or a recorded count, no count is appended.
        if (query.isNullOrBlank() || resultCount == null) { return title }

        // Counts are capped in the label, e.g. 25 results gives " (20+)" and 7 gives " (7)".
        title += if (resultCount > 20) {
            " (20+)"
        } else {
            " ($resultCount)"
        }

        return title
    }

    private fun displaySearchResults(models: List<FoodSearchResultVHM>) {
        val result: MutableList<ViewHolderModel> = mutableListOf()
        if (models.isEmpty()) {
            result.add(getBrowseFoodstuffsButton(type = 3))
        } else {
            result.addAll(utils.addSearchResultsDividers(models))
            result.add(getBrowseFoodstuffsButton(type = 2))
        }
        sendEvent(FoodstuffSearchResultsLoaded(models.size, getTabTitle()))
        updateItems(result)
    }

    private fun getBrowseFoodstuffsButton(type: Int): LabeledButtonVHM {
        val buttonTitle = res.getString(R.string.button_title_browse_foodstuffs)
        val buttonText = repository.getBrowseAllButtonLabelText(type)
        val buttonIcon = res.getDrawable(R.drawable.ic_search_black_18dp)

        return LabeledButtonVHM(
            labelText = buttonText,
            icon = buttonIcon,
            buttonTitle = buttonTitle
        ).also {
            // The handler reads query when the button is clicked, so it reflects the search active
            // at that moment.
            it.onButtonClicked = onBrowseAllButtonCLicked
        }
    }

}
