/*
 * Loads the user's favourite recipes on the IO dispatcher, keeps them in memory and filters them
 * locally by a case-insensitive substring match on the recipe name. Loading, searching and
 * clearing all end in onResultsUpdated. It builds view holder models through the search
 * repository, adds dividers and a trailing browse-recipes button, hands the list to the recycler
 * and emits a results-loaded event titled with a count. The stored query and presented count are
 * shared state read by the tab title and both click handlers.
 */
package se.ixdazo.viktklubb.features.search.favourites

import android.graphics.drawable.Drawable
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.BrowseAllRecipesClicked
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

class FavouriteRecipesViewModel(
    private val repository: FavouritesRepository,
    private val searchRepo: SearchRepository,
    private val utils: UtilsRepository
) :
    RecyclerViewBaseViewModel() {

    /**
     * Each new search or clear cancels the previous filter job, so an older filter cannot post its
     * results after a newer one.
     */
    private var searchJob: Job? = null

    /**
     * Last query given to search, or null after a clear; read by the tab title, the recipe click
     * event and the browse-all event.
     */
    private var query: String? = null
    /**
     * Size of the last list shown; while it is null the tab title shows no count.
     */
    private var recipesPresented: Int? = null

    /**
     * Unfiltered favourites from the latest load; searches filter this list instead of fetching
     * again.
     */
    private var recipes: List<FoodSearchResult> = listOf()

    override val onErrorClicked: () -> Unit = {
        loadData(true)
    }

    /**
     * After a reload, a stored non-empty query is applied again so the user's filter survives;
     * otherwise the full list is shown.
     */
    fun loadData(showProgress: Boolean) {
        if (showProgress) showProgress()
        viewModelScope.launch(Dispatchers.Main + defaultExceptionHandler) {
            withContext(Dispatchers.IO) {
                repository.getFavouriteRecipes()
            }.also {
                recipes = it
            }
            // Copied to a local val so it stays non-null for the search call.
            val currentQuery = query
            if (currentQuery != null && isSearchFilled()) search(currentQuery) else onResultsUpdated(recipes)
        }
    }

    /**
     * Example: the query "pa" matches "Pasta" and "Tapas" because both sides are lowercased in the
     * current locale. An empty query matches every recipe, but isSearchFilled is false, so the
     * list is shown as all items.
     */
    fun search(query: String) {
        searchJob?.cancel()
        this.query = query
        searchJob = viewModelScope.launch(Dispatchers.Main + defaultExceptionHandler) {
            val results = withContext(Dispatchers.Default) {
                mutableListOf<FoodSearchResult>().apply {
                    recipes.forEach {
                        if (it.name.toLowerCaseCurrentLocale()
                            .contains(query.toLowerCaseCurrentLocale())
                        ) {
                            add(it)
                        }
                    }
                }
            }
            onResultsUpdated(results)
        }
    }

    fun onSearchCleared() {
        this.query = null
        searchJob?.cancel()
        onResultsUpdated(recipes)
        sendEvent(RecipeSearchFieldCleared)
        sendEvent(
            RecipeSearchResultsLoaded(
                recipes.size,
                getTabTitle()
            )
        )
    }

    /**
     * Null and the empty string both count as no active search.
     */
    private fun isSearchFilled(): Boolean = query?.isNotEmpty() ?: false

    /**
     * The list position is passed to the model factory, and every item gets the same click
     * handler.
     */
    private fun onResultsUpdated(list: List<FoodSearchResult>) {
        recipesPresented = list.size
        val theList = list.mapIndexed { i, element ->
            searchRepo.makeViewHolderModel(element, i).apply {
                onItemClicked = onResultClicked
            }
        }
        if (isSearchFilled()) displaySearchResults(theList) else displayAllItems(theList)
        sendEvent(RecipeSearchResultsLoaded(theList.size, getTabTitle()))
    }

    private fun displayAllItems(models: List<FoodSearchResultVHM>) {
        val payload = mutableListOf<ViewHolderModel>()
        // Button type 1 is used when there are no favourites at all and type 2 when results
        // precede it; the repository supplies the label text for each type.
        if (models.isEmpty()) {
            payload.add(getBrowseRecipesButton(1))
        } else {
            payload.addAll(utils.addSearchResultsDividers(models))
            payload.add(getBrowseRecipesButton(2))
        }
        sendEvent(RecipeSearchResultsLoaded(models.size, getTabTitle()))
        updateItems(payload)
    }

    private fun displaySearchResults(models: List<FoodSearchResultVHM>) {
        val payload = mutableListOf<ViewHolderModel>()
        // Type 3 marks a search with no matches, as opposed to type 1 for an empty favourites
        // list.
        if (models.isEmpty()) {
            payload.add(getBrowseRecipesButton(3))
        } else {
            payload.addAll(utils.addSearchResultsDividers(models))
            payload.add(getBrowseRecipesButton(2))
        }
        sendEvent(RecipeSearchResultsLoaded(models.size, getTabTitle()))
        updateItems(payload)
    }

    private val onResultClicked: (FoodSearchResultVHM, SharedElementTransitions) -> Unit =
        { item, transitions ->
            sendEvent(
                LogRecipeRequestedWithRecipeId(
                    recipeId = item.searchResult.id,
                    transitions = transitions,
                    redirect = Redirect.None(),
                    eventOrigin = repository.getEventOriginForLogging(query)
                )
            )
        }

    private fun getBrowseRecipesButton(buttonType: Int): LabeledButtonVHM {
        val title = res.getString(R.string.button_title_browse_recipes)
        val text = repository.getBrowseAllButtonLabelText(buttonType)
        val drawable: Drawable? = res.getDrawable(R.drawable.ic_search_black_18dp)
        return LabeledButtonVHM(
                labelText = text,
                icon = drawable,
                buttonTitle = title
        ).apply {
            onButtonClicked = onBrowseAllButtonCLicked
        }
    }

    private val onBrowseAllButtonCLicked: () -> Unit =
            fun() {
                // Sends an empty string when no query is set.
                sendEvent(BrowseAllRecipesClicked(query.orEmpty()))
            }

    /**
     * Placed after the handler properties, which are therefore initialized before the first load
     * can use them.
     */
    init {
        loadData(true)
    }

    private fun getTabTitle(): String {
        var title = res.getString(R.string.tab_search_recipes)
        val foodsPresentedCount = recipesPresented
        // The count appears only while a non-blank query is set. For example, 25 matches give "
        // (20+)" and 7 give " (7)".
        if (query.isNullOrBlank() || foodsPresentedCount == null) return title
        title += if (foodsPresentedCount > 20) {
            " (20+)"
        } else {
            " ($foodsPresentedCount)"
        }
        return title
    }
}
