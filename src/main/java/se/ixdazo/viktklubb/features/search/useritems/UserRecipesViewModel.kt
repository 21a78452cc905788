/*
 * Shows the user's own recipes as a list, filtered by a search query, and sends events for clicks
 * and loaded results. The init block calls loadData, which fetches the recipes on IO into the
 * recipes cache. It then either reapplies the stored query through search or renders everything
 * through onResultsUpdated. onResultsUpdated builds the row models and picks the search layout or
 * the all-items layout from the current query. The query and recipesPresented fields it sets feed
 * the tab title and click events.
 */
package se.ixdazo.viktklubb.features.search.useritems

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.CreateRecipeOnSearchResultsClicked
import se.ixdazo.viktklubb.core.LogRecipeRequestedWithRecipeId
import se.ixdazo.viktklubb.core.RecipeSearchFieldCleared
import se.ixdazo.viktklubb.core.RecipeSearchResultsLoaded
import se.ixdazo.viktklubb.core.databinding.FoodSearchResultVHM
import se.ixdazo.viktklubb.core.databinding.LabeledButtonVHM
import se.ixdazo.viktklubb.core.extensions.toLowerCaseCurrentLocale
import se.ixdazo.viktklubb.core.repository.SearchRepository
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.core.viewmodel.RecyclerViewBaseViewModel
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.features.viewtransitions.SharedElementTransitions
import se.ixdazo.viktklubb.model.FoodSearchResult
import se.ixdazo.viktklubb.core.databinding.ViewHolderModel

class UserRecipesViewModel(
    private val repository: UserFoodRepository,
    internal val searchRepo: SearchRepository,
    private val utils: UtilsRepository
) : RecyclerViewBaseViewModel() {

    /**
     * Null when no search is active; a non-null value is reapplied after every reload.
     */
    private var query: String? = null    
    
    private var recipes: List<FoodSearchResult> = listOf()
    /**
     * Size of the last rendered result, null until the first render; getTabTitle reads it for the
     * count suffix.
     */
    private var recipesPresented: Int? = null  
    /**
     * Only the latest filter job is kept, so a slower earlier filter cannot overwrite newer
     * results.
     */
    private var searchJob: Job? = null

    fun loadData(showProgress: Boolean) {
        if (showProgress) {
            showProgress()
        }

        viewModelScope.launch(Dispatchers.Main + defaultExceptionHandler) {
            recipes = withContext(Dispatchers.IO) {
                searchRepo.getUserRecipesAsFoodSearchResults()
            }
            // Reapplying the stored query keeps the list filtered after a retry or reload instead
            // of showing every recipe.
            query?.let { search(it) } ?: onResultsUpdated(recipes)
        }
    }

    override val onErrorClicked = { loadData(showProgress = true) }

    fun search(query: String) {
        searchJob?.cancel()
        // Stored before launching so that isSearchFilled and getTabTitle see the new query when
        // results arrive.
        this.query = query

        searchJob = viewModelScope.launch(Dispatchers.Main + defaultExceptionHandler) {
            val result = withContext(Dispatchers.Default) {
                // Case-insensitive substring match in the current locale, so an empty query keeps
                // every recipe.
                recipes.filter { it.name.toLowerCaseCurrentLocale().contains(query.toLowerCaseCurrentLocale()) }
            }
            onResultsUpdated(result)
        }
    }

    fun onSearchCleared() {
        // Cleared before onResultsUpdated runs so that it picks the all-items layout.
        query = null
        searchJob?.cancel()
        onResultsUpdated(recipes)
        sendEvent(RecipeSearchFieldCleared)
        sendEvent(RecipeSearchResultsLoaded(recipes.size, getTabTitle()))
    }

    private fun isSearchFilled(): Boolean {
        // A query of only spaces counts as filled here and gets the search layout.
        return query?.isNotEmpty() == true
    }

    private fun onResultsUpdated(result:  List<FoodSearchResult>) {
        recipesPresented = result.size
        // Each row gets its list position and the shared click handler.
        val vhms = result.mapIndexed { index, searchResult -> searchRepo.makeViewHolderModel(searchResult, index).apply {
            this.onItemClicked = onResultClicked
        } }

        if (isSearchFilled()) {
            displaySearchResults(vhms)
        } else {
            displayAllItems(vhms)
        }

        sendEvent(RecipeSearchResultsLoaded(vhms.size, getTabTitle()))
    }

    private fun displayAllItems(vhms: List<FoodSearchResultVHM>) {
        val list: MutableList<ViewHolderModel> = mutableListOf()

        // With nothing to list, only the create button is shown; the id selects its label text.
        if (vhms.isEmpty()) {
            list.add(getCreateFoodButton("ID_CREATE_FOODSTUFF_BUTTON_INITIAL_NO_ITEMS"))
        } else {
            list.add(getCreateFoodButton("ID_CREATE_FOODSTUFF_BUTTON_INITIAL"))
            list.addAll(utils.addSearchResultsDividers(vhms))
        }

        updateItems(list)
    }

    private fun displaySearchResults(vhms: List<FoodSearchResultVHM>) {
        val list: MutableList<ViewHolderModel> = mutableListOf()

        if (vhms.isEmpty()) {
            list.add(getCreateFoodButton("ID_CREATE_FOODSTUFF_BUTTON_NO_RESULTS"))
        } else {
            // In search results the create button comes after the matches rather than before.
            list.addAll(utils.addSearchResultsDividers(vhms))
            list.add(getCreateFoodButton("ID_CREATE_RECIPE_BUTTON_LAST_ITEM"))
        }

        updateItems(list)
    }

    /**
     * The event origin is derived from the query at click time, so it reflects the active search.
     */
    private val onResultClicked: (FoodSearchResultVHM, SharedElementTransitions) -> Unit = { item, sharedTransitions ->
        sendEvent(
            LogRecipeRequestedWithRecipeId(
                recipeId = item.searchResult.id,
                transitions = sharedTransitions,
                redirect = Redirect.None(),
                eventOrigin = repository.getEventOriginForLogging(query)
            )
        )
    }

    private val onCreateFoodClicked = {
        sendEvent(CreateRecipeOnSearchResultsClicked)
    }

    init {
        loadData(showProgress = true)
    }

    private fun getCreateFoodButton(id: String): LabeledButtonVHM {
        return LabeledButtonVHM(
            id = id,
            labelText = repository.getCreateFoodLabelText(id),
            icon = repository.getCreateButtonIcon(),
            buttonTitle = res.getString(R.string.action_create_recipe)
        ).apply {
            onButtonClicked = onCreateFoodClicked
        }
    }

    private fun getTabTitle(): String {
        var title = res.getString(R.string.tab_search_recipes)

        val itemsCount = recipesPresented
        val q = query

        // The count is appended only while a non-blank query is set: 25 results give " (20+)", 20
        // give " (20)" and 7 give " (7)".
        if (q != null && q.isNotBlank()) itemsCount?.let {
            title += if (it > 20) {
                " (20+)"
            } else {
                " ($it)"
            }
        }
        return title
    }
}
