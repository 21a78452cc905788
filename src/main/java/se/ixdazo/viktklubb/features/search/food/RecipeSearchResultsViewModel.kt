/*
 * Drives a recipe search list. Before a query, it shows the latest recipe searches for the current
 * meal category, or a lone create-recipe button when there are none. After a query, it shows
 * repository results separated by dividers and ending in a create button. Result and latest-search
 * clicks record analytics, update the stored latest search and emit
 * LogRecipeRequestedWithRecipeId. The shared query and recipesPresented fields decide whether the
 * latest-search list may replace what is shown and what count the tab title carries.
 */
package se.ixdazo.viktklubb.features.search.food

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.CreateRecipeOnSearchResultsClicked
import se.ixdazo.viktklubb.core.LogRecipeRequestedWithRecipeId
import se.ixdazo.viktklubb.core.RecipeSearchResultsLoaded
import se.ixdazo.viktklubb.core.ScrollToPosition
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackLatestSearchResultClicked
import se.ixdazo.viktklubb.core.analytics.events.trackLatestSearchesDisplayed
import se.ixdazo.viktklubb.core.analytics.events.trackSearchCompleted
import se.ixdazo.viktklubb.core.analytics.events.trackSearchResultClicked
import se.ixdazo.viktklubb.core.databinding.DividerItemViewHolderModel
import se.ixdazo.viktklubb.core.databinding.FoodSearchResultVHM
import se.ixdazo.viktklubb.core.databinding.LabeledButtonVHM
import se.ixdazo.viktklubb.core.databinding.LatestFoodSearchResultVHM
import se.ixdazo.viktklubb.core.databinding.Margins
import se.ixdazo.viktklubb.core.databinding.Title20ViewHolderModel
import se.ixdazo.viktklubb.core.localdatabase.LatestFoodSearch
import se.ixdazo.viktklubb.core.repository.SearchRepository
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.core.viewmodel.RecyclerViewBaseViewModel
import se.ixdazo.viktklubb.features.leatestsearches.LatestSearchesRepository
import se.ixdazo.viktklubb.features.viewtransitions.SharedElementTransitions
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.FoodSearchResult
import se.ixdazo.viktklubb.model.SearchResourceType
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.core.databinding.ViewHolderModel

class RecipeSearchResultsViewModel(
    private val repository: FoodSearchRepository,
    private val searchRepo: SearchRepository,
    private val utils: UtilsRepository,
    private val latestSearchesRepository: LatestSearchesRepository,
) :
    RecyclerViewBaseViewModel() {

    /**
     * Lateinit and read inside the latest-search coroutines, so setInitialData must have run
     * before those coroutines execute, or the read throws.
     */
    internal lateinit var mealCategory: SectionCategory

    /**
     * Number of results from the last completed search, used by getTabTitle; null means no search
     * is shown, so the title has no count.
     */
    private var recipesPresented: Int? = null
    /**
     * Last submitted query; while it is not blank, the latest-search loaders leave the list alone,
     * and onErrorClicked reruns it.
     */
    private var query: String? = null
    /**
     * Holds the running search so that a new search, a clear or a latest-search reload can cancel
     * it first.
     */
    private var searchJob: Job? = null

    fun setInitialData(mealCategory: SectionCategory) {
        this.mealCategory = mealCategory
    }

    /**
     * Restores the content view and repeats the last query; with no query, only the content is
     * restored.
     */
    override val onErrorClicked: () -> Unit = {
        showContent()
        query?.let { search(it) }
    }

    /**
     * Persists the chosen result in a coroutine that is not awaited, so the navigation event is
     * sent right away, carrying the shared element transitions.
     */
    private val onResultClicked: (FoodSearchResultVHM, SharedElementTransitions) -> Unit =
        { item, transitions ->
            tracking.trackSearchResultClicked(
                query = query,
                position = item.position,
                searchResourceType = SearchResourceType.RECIPE,
                origin = EventOrigin.page("Food search"),
                itemName = item.name,
                isUserFood = item.searchResult.isUserFood(),
                isFavourite = item.searchResult.isFavourite
            )

            viewModelScope.launch(Dispatchers.Default) {
                latestSearchesRepository.persistFoodSearchResult(
                    searchResult = item.searchResult,
                    mealCategory = mealCategory
                )
            }
            sendEvent(
                LogRecipeRequestedWithRecipeId(
                    recipeId = item.searchResult.id,
                    crudAction = CrudAction.INSERT,
                    transitions = transitions,
                    eventOrigin = FoodSearchViewModel.EVENT_ORIGIN
                )
            )
        }

    /**
     * Unlike a result click, this waits for bumpUpDisplayDate to finish before sending the event,
     * so the entry's date is updated before navigation happens.
     */
    private val onLatestSearchClicked: (LatestFoodSearchResultVHM) -> Unit = { vhm ->
        viewModelScope.launch(Dispatchers.Main) {
            val foodStatuses = vhm.foodStatuses

            tracking.trackLatestSearchResultClicked(
                query = query,
                itemName = vhm.name,
                position = vhm.position,
                origin = EventOrigin.page("Food search"),
                searchResourceType = SearchResourceType.RECIPE,
                isGenericFoodstuff = foodStatuses.genericFoodstuff,
                isUserFood = foodStatuses.userFood,
                isFavourite = foodStatuses.favourite
            )

            withContext(Dispatchers.Default) {
                latestSearchesRepository.bumpUpDisplayDate(vhm.latestSearch)
            }
            sendEvent(
                LogRecipeRequestedWithRecipeId(
                    recipeId = vhm.foodId,
                    crudAction = CrudAction.INSERT,
                    eventOrigin = EventOrigin.item("Latest search result")
                )
            )
        }
    }

    private val onCreateFoodClicked: () -> Unit = {
        sendEvent(CreateRecipeOnSearchResultsClicked)
    }

    /**
     * Starts with the latest-search view; the list loads asynchronously after construction.
     */
    init {
        showInitialEmptyState()
    }

    fun search(query: String) {
        // Cancelling first means results from an older query can never overwrite those of a newer
        // one.
        searchJob?.cancel()
        this.query = query
        // Failures of the fetch go to defaultExceptionHandler; onErrorClicked provides the retry.
        searchJob = viewModelScope.launch(Dispatchers.Main + defaultExceptionHandler) {
            val searchResults = withContext(Dispatchers.IO) {
                searchRepo.searchForRecipe(query)
            }

            tracking.trackSearchCompleted(
                query = query,
                numberOfResults = searchResults.size,
                category = "recipe"
            )

            onResultsUpdated(searchResults)
        }
    }

    /**
     * Clearing recipesPresented removes the count from the tab title sent with the next loaded
     * event.
     */
    fun onSearchCleared() {
        query = null
        recipesPresented = null
        showInitialEmptyState()
    }

    private fun showInitialEmptyState() {
        viewModelScope.launch(Dispatchers.Main) {
            // Cancels any pending search so its results cannot land on top of the latest-search
            // list.
            searchJob?.cancel()

            val latestSearches = withContext(Dispatchers.Default) {
                latestSearchesRepository.getLatestFoodSearches(
                    SearchResourceType.RECIPE,
                    mealCategory
                )
            }
            // A search may have started while the lookup ran; in that case the latest searches are
            // dropped and no loaded event is sent.
            if (!query.isNullOrBlank()) return@launch
            val latestSearchesCount = latestSearches.size

            if (latestSearches.isEmpty()) {
                showStandaloneCreateButton()
            } else {
                updateLatestSearchesList(latestSearches)
                tracking.trackLatestSearchesDisplayed(SearchResourceType.RECIPE)
            }

            // Sent for both the empty and the filled state; the count is the number of latest
            // searches, while the title count still comes from recipesPresented.
            sendEvent(RecipeSearchResultsLoaded(latestSearchesCount, getTabTitle()))
        }
    }

    private fun showStandaloneCreateButton() {
        updateItems(listOf(getCreateFoodButton("ID_CREATE_FOOD_INITIAL")))
    }

    private fun updateLatestSearchesList(latestSearches: List<LatestFoodSearch>) {
        // Checked again because this is also reached from refreshLatestSearches.
        if (query.isNullOrBlank()) {
            val title = Title20ViewHolderModel(
                title = res.getString(R.string.label_latest_searches),
                margins = Margins(
                    marginTop = res.getDimension(R.dimen.margin_large),
                    marginStart = res.getDimension(R.dimen.margin_large),
                    marginEnd = res.getDimension(R.dimen.margin_large),
                    marginBottom = res.getDimension(R.dimen.margin_small)
                )
            )

            // The index becomes each item's position, which onLatestSearchClicked reports to
            // tracking.
            val vhms = latestSearches.mapIndexed { index, latestSearch ->
                latestSearchesRepository.makeViewHolderModel(latestSearch, index).apply {
                    onItemClicked = onLatestSearchClicked
                }
            }
            updateItems(
                listOf(title) + utils.addDividers(
                    vhms,
                    margins = Margins(
                        res.getDimension(R.dimen.margin_large),
                        res.getDimension(R.dimen.margin_large)
                    )
                )
            )
        }
    }

    /**
     * Reloads the latest-search list without tracking or a loaded event; the query is checked only
     * before the lookup, not after it.
     */
    fun refreshLatestSearches() {
        viewModelScope.launch(
            Dispatchers.Main
                    + localizedExceptionHandler {}
        ) {
            if (query.isNullOrEmpty()) {
                searchJob?.cancel()
                val latestSearches = withContext(Dispatchers.Default) {
                    latestSearchesRepository.getLatestFoodSearches(
                        SearchResourceType.RECIPE,
                        mealCategory
                    )
                }
                if (latestSearches.isEmpty()) {
                    showStandaloneCreateButton()
                } else {
                    updateLatestSearchesList(latestSearches)
                }
            }
        }
    }

    /**
     * For example, 3 results give r0, d0, r1, d1, r2 and a button, six items in all; 0 results
     * give only the button with id ID_CREATE_FOOD_NO_RESULTS.
     */
    private fun onResultsUpdated(searchResults: List<FoodSearchResult>) {
        val vhms = searchResults.mapIndexed { index, foodSearchResult ->
            searchRepo.makeViewHolderModel(foodSearchResult, index).apply {
                onItemClicked = onResultClicked
            }
        }

        val items = mutableListOf<ViewHolderModel>()

        if (vhms.isEmpty()) {
            items.add(getCreateFoodButton("ID_CREATE_FOOD_NO_RESULTS"))
        } else {
            vhms.forEachIndexed { index, vhm ->
                items += vhm
                // No divider follows the last result, because the create button comes after it.
                if (index < vhms.lastIndex) {
                    items += getFoodItemDivider(index)
                }
            }

            items += getCreateFoodButton("ID_CREATE_FOOD_LAST_ITEM")
        }

        // Stored before sendEvent so that getTabTitle already sees the new count.
        recipesPresented = vhms.size
        sendEvent(RecipeSearchResultsLoaded(vhms.size, getTabTitle()))

        updateItems(items)
        // Sent after updateItems so the scroll applies to the new list.
        sendEvent(ScrollToPosition())
    }

    /**
     * The id serves both as the item id and as the key that selects the label text from the
     * repository.
     */
    private fun getCreateFoodButton(id: String) = LabeledButtonVHM(
        id = id,
        labelText = repository.getCreateFoodLabelText(id),
        icon = repository.getCreateButtonIcon(),
        buttonTitle = res.getString(R.string.action_create_recipe)
    ).apply {
        onButtonClicked = onCreateFoodClicked
    }

    /**
     * The id is the index of the result above the divider, for example "0" for the divider after
     * the first result.
     */
    private fun getFoodItemDivider(position: Int) = DividerItemViewHolderModel(
        id = position.toString(),
        margins = Margins(
            res.getDimension(R.dimen.margin_large),
            res.getDimension(R.dimen.margin_large)
        )
    )

    /**
     * Examples: recipesPresented null gives the plain title, 5 gives " (5)", 20 gives " (20)" and
     * 25 gives " (20+)".
     */
    private fun getTabTitle(): String {
        var title = res.getString(R.string.tab_search_recipes)
        recipesPresented?.let {
            title += if (it > 20) " (20+)" else " ($it)"
        }
        return title
    }
}
