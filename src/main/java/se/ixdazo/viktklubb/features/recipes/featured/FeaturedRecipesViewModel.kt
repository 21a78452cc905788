/*
 * Loads featured recipes and exposes them as a LiveData list of view-holder models. loadData
 * starts a main-thread coroutine that may first swap the list for a single progress row. It then
 * reads an experiment variant and the recipes on the IO dispatcher, attaches click handlers,
 * publishes the list and asks for pull-to-refresh to stop. Failures reach showError, which shows
 * one retryable error row.
 */
package se.ixdazo.viktklubb.features.recipes.featured

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.PullToRefreshStopRequested
import se.ixdazo.viktklubb.core.RecipeDetailsRequestedWithRecipeId
import se.ixdazo.viktklubb.core.RecipesSearchClicked
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackFeaturedRecipeClicked
import se.ixdazo.viktklubb.core.analytics.events.trackFeaturedRecipesScreenView
import se.ixdazo.viktklubb.core.databinding.EmptySpaceItemViewHolderModel
import se.ixdazo.viktklubb.core.databinding.ErrorViewHolderModel
import se.ixdazo.viktklubb.core.databinding.LabeledButtonVHM
import se.ixdazo.viktklubb.core.databinding.ProgressViewHolderModel
import se.ixdazo.viktklubb.core.databinding.ViewHolderModel
import se.ixdazo.viktklubb.core.repository.SearchRepository
import se.ixdazo.viktklubb.core.viewmodel.DataBindingViewModel
import se.ixdazo.viktklubb.features.error.LocalizedException
import se.ixdazo.viktklubb.features.experiments.ExperimentsRepository
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.features.viewtransitions.SharedElementTransitions

class FeaturedRecipesViewModel(
    private val searchRepo: SearchRepository,
    private val experiments: ExperimentsRepository,
) : DataBindingViewModel() {

    /**
     * Must be set through setInitilData before trackScreenView runs; reading this lateinit field
     * earlier throws.
     */
    private lateinit var origin: EventOrigin

    /**
     * Each loadData call overwrites this, so cancelJob cancels only the most recently started
     * load.
     */
    private var dataJob: Job? = null

    fun setInitilData(origin: EventOrigin) {
        this.origin = origin
    }

    fun trackScreenView() {
        tracking.trackFeaturedRecipesScreenView(origin)
    }

    val itemsData = MutableLiveData<List<ViewHolderModel>>()

    private val searchItem: LabeledButtonVHM = LabeledButtonVHM(
        labelText = res.getString(R.string.label_featured_recipes_last_row_header),
        buttonTitle = res.getString(R.string.button_title_featured_recipes_last_row_search_more),
        icon = res.getDrawable(R.drawable.ic_search_black_24dp)
    ).apply {
        onButtonClicked = {
            sendEvent(RecipesSearchClicked)
        }
    }

    private val progressItem: ProgressViewHolderModel = ProgressViewHolderModel()

    @Suppress("BlockingMethodInNonBlockingContext")
    fun loadData() {
        dataJob = viewModelScope.launch(Dispatchers.Main + defaultExceptionHandler) {
            // Show large progress
            if (shouldShowFullscreenProgress()) {
                showProgress()
            }

            val experiment = withContext(Dispatchers.IO) {
                experiments.getExperiment("recipe_rec_aws1")
            }
            // A missing experiment falls back to the "default" variant for the repository call.
            val variant = experiment?.variant ?: "default"

            val items = withContext(Dispatchers.IO) {
                searchRepo.getFeaturedRecipesVHM(variant)
            }
            // Every returned recipe model gets the shared click handler before the list is
            // published.
            items.forEach {
                it.onClicked = onRecipeClicked
            }
            val emptyViewHolderModel = EmptySpaceItemViewHolderModel(
                heightPx = res.getDimension(R.dimen.margin_large)
            )
            // The published order is one spacer row, then the recipes, then the search row last.
            itemsData.value = (listOf(emptyViewHolderModel) + items + searchItem)
            sendEvent(PullToRefreshStopRequested)
        }
    }

    private val onRecipeClicked = { clicked: FeaturedRecipeViewHolderModel, sharedElements: SharedElementTransitions ->
        tracking.trackFeaturedRecipeClicked(clicked.position)
        sendEvent(
            RecipeDetailsRequestedWithRecipeId(
                recipeId = clicked.recipeId,
                transitions = sharedElements,
                eventOrigin = EventOrigin.featured(),
                redirect = Redirect.None()
            )
        )
    }

    /**
     * Because the elvis operator binds tighter than ==, this computes (count ?: 0) == 0. A null
     * list gives 0, so it returns true. A list holding only an error row also gives 0 and returns
     * true. Any recipe rows give a count above 0 and return false, so a refresh keeps them on
     * screen.
     */
    private fun shouldShowFullscreenProgress(): Boolean {
        return itemsData.value?.count {
            it !is ErrorViewHolderModel
        } ?: 0 == 0
    }

    override fun showProgress() {
        super.showProgress()
        itemsData.value = listOf(progressItem)
    }

    override fun showError(exception: LocalizedException) {
        sendEvent(PullToRefreshStopRequested)
        // Retry calls loadData again; since the list then holds only this error row, the retry
        // shows fullscreen progress.
        val errorViewModel = ErrorViewHolderModel(exception) {
            loadData()
        }
        itemsData.value = listOf(errorViewModel)
    }

    fun cancelJob() {
        dataJob?.cancel()
    }

    /**
     * A swipe reloads while existing recipes stay visible, because shouldShowFullscreenProgress is
     * then false.
     */
    val onRefreshListener = SwipeRefreshLayout.OnRefreshListener {
        loadData()
    }
}
