/*
 * Backs the screen for searching foodstuffs to add as recipe ingredients. search records the
 * query, cancels any running search and fetches results on the IO dispatcher, then updateList
 * turns them into list items. A create-foodstuff button is always appended, or shown alone when
 * nothing matches. Tapping a result logs the click and sends an event that requests the foodstuff
 * as a new ingredient.
 */
package se.ixdazo.viktklubb.features.create.recipe.ingredients.search

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import no.oblera.vektklubb.R

import se.ixdazo.viktklubb.core.CreateFoodstuffClicked
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.analytics.events.trackSearchIngredientsToAddToRecipeScreenView
import se.ixdazo.viktklubb.core.analytics.events.trackSearchResultClicked
import se.ixdazo.viktklubb.core.databinding.FoodSearchResultViewHolderModel
import se.ixdazo.viktklubb.core.databinding.LabeledButtonVHM
import se.ixdazo.viktklubb.core.repository.DefaultRepository
import se.ixdazo.viktklubb.core.viewmodel.RecyclerViewBaseViewModel
import se.ixdazo.viktklubb.features.recipe.ingredients.IngredientRequestedWithFoodstuffId
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.FoodSearchResult
import se.ixdazo.viktklubb.model.SearchResourceType

class IngredientSearchViewModel(private val repository: DefaultRepository, tracking: Tracking) : RecyclerViewBaseViewModel() {
    /**
     * Latest text passed to search, even null or blank; retry and click tracking both read it.
     */
    private var query: String? = null

    /**
     * Every new search or clear cancels this job, so a slow older response cannot overwrite the
     * list for a newer query.
     */
    private var searchJob: Job? = null

    private val onCreateFoodstuffClicked: () -> Unit = {
        sendEvent(CreateFoodstuffClicked(origin = IngredientSearchActivity.CREATE_FOODSTUFF_BUTTON_ORIGIN))
    }

    /**
     * Cancelling first stops a response that is still pending from filling the list after it has
     * been cleared.
     */
    val clearSearchListener: () -> Unit = {
        searchJob?.cancel()
        showEmptyState()
    }

    /**
     * Re-runs the last query if one was ever given; with no query, only the content view is
     * restored.
     */
    override val onErrorClicked: () -> Unit = {
        query?.let { search(it) }
        showContent()
    }

    fun search(query: String?) {
        this.query = query
        searchJob?.cancel()
        // The coroutine runs on Main so list updates happen on the main thread, while the network
        // call switches to IO.
        searchJob = viewModelScope.launch(Dispatchers.Main + defaultExceptionHandler) {
            // A blank query such as "  " clears the list without calling the API.
            if (query.isNullOrBlank()) {
                showEmptyState()
            } else {
                val result = withContext(Dispatchers.IO) {
                    repository.api.searchForRecipeIngredient(query)
                }
                updateList(result)
            }
        }
    }

    private fun getCreateFoodstuffButtonItem(label: String) = LabeledButtonVHM(
        labelText = label,
        buttonTitle = res.getString(R.string.action_create_foodstuff),
        icon = res.getDrawable(R.drawable.ic_create_black_14dp)
    ).also { item ->
        item.onButtonClicked = onCreateFoodstuffClicked
    }

    private fun updateList(searchResults: List<FoodSearchResult>) {
        // For 3 results, items get positions 0 to 2, the utils insert dividers, and the button
        // with the scrolled-to-bottom label goes last.
        val items = if (searchResults.isNotEmpty())
           searchResults.mapIndexed { index, result ->
            FoodSearchResultViewHolderModel(result, index, repository.utils.getFoodSearchResultItemDescriptionSpanned(result)).also { vhm ->
                vhm.onItemClicked = { item, _ ->
                    tracking.trackSearchResultClicked(
                        query = query,
                        itemName = item.searchResult.name,
                        position = item.position,
                        searchResourceType = SearchResourceType.FOODSTUFF,
                        origin = EventOrigin.createRecipe()
                    )
                    sendEvent(
                        IngredientRequestedWithFoodstuffId(
                            foodstuffId = item.searchResult.id,
                            portions = 1f,
                            crudAction = CrudAction.INSERT,
                            origin = EventOrigin.createRecipe()
                        )
                    )
                }
            }
        }.let {
            // The click handler above requests one portion as an INSERT with the create-recipe
            // origin.
            repository.utils.addSearchResultsDividers(it) + getCreateFoodstuffButtonItem(
                res.getString(
                    R.string.label_scrolled_to_the_bottom_question
                )
            )
        }
        else listOf(
            getCreateFoodstuffButtonItem(
                res.getString(R.string.label_no_user_food_found_button_question)
            )
        )

        updateItems(items)
    }

    private fun showEmptyState() {
        updateItems(emptyList())
    }

    /**
     * Logs the screen view; the view model does not call this itself.
     */
    fun trackScreenView() {
        tracking.trackSearchIngredientsToAddToRecipeScreenView()
    }
}
