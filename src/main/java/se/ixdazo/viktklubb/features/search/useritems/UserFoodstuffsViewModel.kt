/*
 * Shows the user's own foodstuffs as a list, filters it by a typed query and surrounds it with a
 * create-foodstuff button. loadData fetches the full list on the IO dispatcher into the cached
 * foodstuffs field. search and the add, update and delete methods filter that cache again instead
 * of fetching. Every path ends in onResultsUpdated, which builds view holder models and picks a
 * layout by whether query is non-empty. That step also sends a results-loaded event and calls
 * updateItems. The foodstuffs cache and query are shared state read by most methods.
 */
package se.ixdazo.viktklubb.features.search.useritems

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.FoodstuffSearchFieldCleared
import se.ixdazo.viktklubb.core.FoodstuffSearchResultsLoaded
import se.ixdazo.viktklubb.core.LogFoodstuffRequestedWithFoodstuffId
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.databinding.FoodSearchResultVHM
import se.ixdazo.viktklubb.core.databinding.LabeledButtonVHM
import se.ixdazo.viktklubb.core.extensions.toLowerCaseCurrentLocale
import se.ixdazo.viktklubb.core.repository.SearchRepository
import se.ixdazo.viktklubb.core.repository.UnitsProvider
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.core.viewmodel.RecyclerViewBaseViewModel
import se.ixdazo.viktklubb.features.create.foodstuff.FoodstuffCreatorRequested
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.features.viewtransitions.SharedElementTransitions
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.FoodSearchResult
import se.ixdazo.viktklubb.model.Foodstuff
import se.ixdazo.viktklubb.core.databinding.ViewHolderModel

class UserFoodstuffsViewModel(
    private val repository: UserFoodRepository,
    val searchRepo: SearchRepository,
    private val utils: UtilsRepository,
    private val unitsProvider: UnitsProvider
) : RecyclerViewBaseViewModel() {

    /**
     * Size of the list last passed to onResultsUpdated; null until results arrive, and getTabTitle
     * then leaves the count out.
     */
    private var foodstuffsPresented: Int? = null
    private var query: String? = null
    private var searchJob: Job? = null
    /**
     * The unfiltered list every filter runs against; it is replaced on reload and edited in place
     * by the create, update and delete callbacks.
     */
    private var foodstuffs: List<FoodSearchResult> = listOf()
    /**
     * Retrying after an error reloads with the progress indicator shown.
     */
    override val onErrorClicked: () -> Unit = { loadData(true) }

    private val onResultClicked = { vhm: FoodSearchResultVHM, _: SharedElementTransitions ->
        sendEvent(
            LogFoodstuffRequestedWithFoodstuffId(
                vhm.searchResult.id,
                crudAction = CrudAction.INSERT,
                redirect = Redirect.none,
                eventOrigin = repository.getEventOriginForLogging(query)
            )
        )
    }

    private val onCreateFoodClicked = {
        sendEvent(FoodstuffCreatorRequested(foodstuffName = query, origin = EventOrigin.button("User food")))
    }

    init {
        loadData(true)
    }

    /**
     * Reloads the data when there is no query, otherwise re-runs the search for the given query.
     * @param query The query to search for
     */
    fun refresh(query: String?) {
        if (query == null) loadData(false) else search(query)
    }

    fun loadData(showProgress: Boolean) {
        if (showProgress) showProgress()

        // A fetch started here is not stored in searchJob, so search and onSearchCleared cannot
        // cancel it.
        viewModelScope.launch(Dispatchers.Main + defaultExceptionHandler) {
            foodstuffs = withContext(Dispatchers.IO) {
                searchRepo.getUserFoodstuffsAsFoodSearchResults()
            }

            // If a query is active when the fetch finishes, the fresh list is filtered rather than
            // shown whole, so a refresh keeps the user's filter.
            if (query == null) {
                onResultsUpdated(foodstuffs)
            } else {
                filterForSearchedResults(query!!)
            }
        }
    }

    /**
     * Sets the current query and filters the loaded foodstuffs by it, cancelling any
     * search that is still running.
     *
     * @param query The new query from user text input
     */
    fun search(query: String) {
        // Cancelling first stops an older filter from publishing its results after a newer one.
        searchJob?.cancel()
        // Qualified because the parameter shadows the field.
        this@UserFoodstuffsViewModel.query = query
        searchJob = viewModelScope.launch(Dispatchers.Main + defaultExceptionHandler) {
            filterForSearchedResults(query)
        }
    }

    private suspend fun filterForSearchedResults(query: String) {
        val searchResults = withContext(Dispatchers.Default) {
            // Case-insensitive substring match on name or brand in the current locale; for
            // example, query "Mjöl" matches a foodstuff named "mjölk".
            foodstuffs.filter {
                it.name.toLowerCaseCurrentLocale().contains(query.toLowerCaseCurrentLocale()) ||
                    it.brandName.toLowerCaseCurrentLocale().contains(query.toLowerCaseCurrentLocale())
            }
        }
        onResultsUpdated(searchResults)
    }

    fun onSearchCleared() {
        // Clearing query first makes onResultsUpdated choose the full-list layout.
        query = null
        searchJob?.cancel()
        onResultsUpdated(foodstuffs)
        // The cleared event is sent before the final results-loaded event, which carries the full
        // count and an uncounted tab title.
        sendEvent(FoodstuffSearchFieldCleared)
        sendEvent(FoodstuffSearchResultsLoaded(foodstuffs.size, getTabTitle()))
    }

    /**
     * An empty query counts as not filled, so "" matches every item and is shown in the full-list
     * layout.
     */
    private fun isSearchFilled(): Boolean = query?.isNotEmpty() == true

    private fun onResultsUpdated(results: List<FoodSearchResult>) {
        foodstuffsPresented = results.size
        val vhms = results.mapIndexed { index, item ->
            searchRepo.makeViewHolderModel(item, index).apply { onItemClicked = onResultClicked }
        }

        if (isSearchFilled()) {
            displaySearchResults(vhms)
        } else {
            displayAllItems(vhms)
        }
    }

    /**
     * With no search, the create button sits on top, and its id marks whether the list is empty.
     */
    private fun displayAllItems(vhms: List<FoodSearchResultVHM>) {
        val items = mutableListOf<ViewHolderModel>()
        if (vhms.isEmpty()) {
            items.add(getCreateFoodButton("ID_CREATE_FOODSTUFF_BUTTON_INITIAL_NO_ITEMS"))
        } else {
            items.add(getCreateFoodButton("ID_CREATE_FOODSTUFF_BUTTON_INITIAL"))
            items.addAll(utils.addSearchResultsDividers(vhms))
        }
        sendEvent(FoodstuffSearchResultsLoaded(vhms.size, getTabTitle()))
        updateItems(items)
    }

    /**
     * During a search, the button follows the results, or stands alone with a no-results id when
     * nothing matches.
     */
    private fun displaySearchResults(vhms: List<FoodSearchResultVHM>) {
        val items = mutableListOf<ViewHolderModel>()
        if (vhms.isEmpty()) {
            items.add(getCreateFoodButton("ID_CREATE_FOODSTUFF_BUTTON_NO_RESULTS"))
        } else {
            items.addAll(utils.addSearchResultsDividers(vhms))
            items.add(getCreateFoodButton("ID_CREATE_FOODSTUFF_BUTTON_LAST_ITEM"))
        }
        sendEvent(FoodstuffSearchResultsLoaded(vhms.size, getTabTitle()))
        updateItems(items)
    }

    /**
     * The id also selects the label text through the repository.
     */
    private fun getCreateFoodButton(id: String): LabeledButtonVHM {
        val text = res.getString(R.string.action_create_foodstuff)
        val labelText = repository.getCreateFoodLabelText(id)
        val icon = repository.getCreateButtonIcon()
        return LabeledButtonVHM(id, labelText, icon, text).apply { onButtonClicked = onCreateFoodClicked }
    }

    /**
     * For example, 25 matches with query "ost" give "title (20+)" and 3 matches give "title (3)".
     * A blank query, or no results yet, gives the plain title.
     */
    private fun getTabTitle(): String {
        var title = res.getString(R.string.tab_search_foodstuffs)
        val count = foodstuffsPresented
        if (query.isNullOrBlank() || count == null) return title

        title = if (count > 20) "$title (20+)" else "$title ($count)"
        return title
    }

    fun addCreatedFoodstuff(foodstuff: Foodstuff) {
        // add created foodstuff in front and filter
        val newResult = foodstuff.toSearchResult()
        // Inserted at index 0 so the new entry leads the unfiltered list.
        foodstuffs = foodstuffs.toMutableList().apply { add(0, newResult) }.toList()
        // With a query set, the whole filter runs again, which may hide the new item; otherwise
        // the whole list is shown.
        query?.let { search(it) } ?: onResultsUpdated(foodstuffs)
    }

    fun updateFoodstuff(foodstuff: Foodstuff) {
        // Replaces every entry whose id matches; an unknown id leaves the list unchanged.
        foodstuffs = foodstuffs.map { result ->
            if (result.id == foodstuff.id) foodstuff.toSearchResult() else result
        }
        query?.let { search(it) } ?: onResultsUpdated(foodstuffs)
    }

    fun deleteFoodstuff(foodstuff: Foodstuff) {
        // remove deleted and filter the list if needed
        foodstuffs = foodstuffs.filter { it.id != foodstuff.id }
        query?.let { search(it) } ?: onResultsUpdated(foodstuffs)
    }
}
