/*
 * Fetches favourite recipe item models from SearchRepository on the IO dispatcher, gives each item
 * a click handler that requests recipe details, adds dividers through UtilsRepository and
 * publishes the result in itemsData. setInitilData must run before trackScreenView, because origin
 * is lateinit and reading it unset throws. The error action calls loadData again, and cancelJob
 * stops the load that was started last.
 */
package se.ixdazo.viktklubb.features.recipes.favorite

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.core.PullToRefreshStopRequested
import se.ixdazo.viktklubb.core.RecipeDetailsRequestedWithRecipeId
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackFavouriteRecipesScreenView
import se.ixdazo.viktklubb.core.databinding.RecipeSearchResultItemViewHolderModel
import se.ixdazo.viktklubb.core.databinding.ViewHolderModel
import se.ixdazo.viktklubb.core.repository.SearchRepository
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.core.viewmodel.DataBindingViewModel
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.features.viewtransitions.SharedElementTransitions
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory

class FavoriteRecipesViewModel(
    internal val searchRepo: SearchRepository,
    private val utils: UtilsRepository
) : DataBindingViewModel() {

    val itemsData = MutableLiveData<List<ViewHolderModel>>()
    /**
     * Holds only the most recently started load, so cancelJob can reach just that one.
     */
    private var dataJob: Job? = null

    private lateinit var origin: EventOrigin

    /**
     * Every item shares this one lambda, which passes the section, day and transitions through and
     * takes only the id from the item's search result.
     */
    private val onRecipeClicked =
        { recipeVHM: RecipeSearchResultItemViewHolderModel,
          sectionCategory: SectionCategory,
          day: Date,
          transitions: SharedElementTransitions ->
            val recipeId = recipeVHM.searchResult.id
            sendEvent(
                RecipeDetailsRequestedWithRecipeId(
                    recipeId,
                    sectionCategory,
                    day,
                    transitions,
                    Redirect.None(),
                    eventOrigin = EventOrigin.button("Favourites item view")
                )
            )
        }

    fun setInitilData(origin: EventOrigin) {
        this.origin = origin
    }

    fun trackScreenView() = tracking.trackFavouriteRecipesScreenView(origin)

    val onErrorActionClicked = { -> loadData() }

    fun loadData() {
        dataJob = viewModelScope.launch(Dispatchers.Main + defaultExceptionHandler) {
            // The progress state shows only before the first list arrives, so reloads keep the
            // current list visible while fetching.
            if (itemsData.value == null) showProgress()

            val items = withContext(Dispatchers.IO) {
                searchRepo.getFavouriteRecipesVHM()
            }

            val itemsWithListener = attachListeners(items)
            // Dividers are added after the listeners, so only recipe items get the click handler.
            val mixedItemsList = utils.addSearchResultsDividers(itemsWithListener)

            itemsData.value = mixedItemsList
            // Emptiness is judged on the fetched items, not on the list with dividers.
            if (items.isEmpty()) {
                showEmptyPlaceholderView()
            } else {
                showContent()
            }

            // Sent for both empty and non-empty results, but not reached if the fetch throws.
            sendEvent(PullToRefreshStopRequested)
        }
    }

    fun cancelJob() {
        dataJob?.cancel()
    }

    /**
     * Sets the handler on each item in place and returns the items in the same order.
     */
    private fun attachListeners(items: List<RecipeSearchResultItemViewHolderModel>) =
        items.map { item ->
            item.onItemClicked = onRecipeClicked
            return@map item
        }
}
