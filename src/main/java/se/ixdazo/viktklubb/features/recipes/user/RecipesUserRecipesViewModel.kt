/*
 * Loads the user's own recipes and exposes them as a list of view-holder models for a data-bound
 * screen. loadData fetches on the IO dispatcher and returns to the main thread. It then publishes
 * a list headed by a create-recipe button, followed by the results with dividers added by the
 * utils repository. Clicks on the button or a result are turned into events sent with sendEvent.
 * setInitilData must run before trackScreenView, since the origin it sets is read there.
 */
package se.ixdazo.viktklubb.features.recipes.user

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.CreateRecipeClicked
import se.ixdazo.viktklubb.core.PullToRefreshStopRequested
import se.ixdazo.viktklubb.core.RecipeDetailsRequestedWithRecipeId
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackUserRecipesScreenView
import se.ixdazo.viktklubb.core.databinding.LabeledButtonVHM
import se.ixdazo.viktklubb.core.databinding.RecipeSearchResultItemViewHolderModel
import se.ixdazo.viktklubb.core.databinding.ViewHolderModel
import se.ixdazo.viktklubb.core.repository.FoodRepository
import se.ixdazo.viktklubb.core.repository.SearchRepository
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.core.viewmodel.DataBindingViewModel
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.features.viewtransitions.SharedElementTransitions
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.CategoriesLocal

class RecipesUserRecipesViewModel(
    private val searchRepo: SearchRepository,
    private val foodRepo: FoodRepository,
    private val utils: UtilsRepository
) : DataBindingViewModel() {

    /**
     * Holds only the most recent load, because each loadData call overwrites it; cancelJob
     * therefore cannot reach loads started earlier.
     */
    private var dataJob: Job? = null

    /**
     * Reading this before setInitilData has run throws UninitializedPropertyAccessException.
     */
    private lateinit var origin: EventOrigin

    val itemsData = MutableLiveData<List<ViewHolderModel>>()

    /**
     * One button instance is reused as the head of every list that loadData rebuilds.
     */
    private val createRecipeItem = createCreateRecipeButtonItem()

    /**
     * Attached to each result item. The event it sends uses the fragment's constant origin, not
     * the origin field.
     */
    private val onRecipeClicked =
        { item: RecipeSearchResultItemViewHolderModel, category: SectionCategory, day: Date, transitions: SharedElementTransitions ->
            sendEvent(RecipeDetailsRequestedWithRecipeId(
                recipeId = item.searchResult.id,
                category = category,
                day = day,
                transitions = transitions,
                redirect = Redirect.None(),
                eventOrigin = UserRecipesFragment.EVENT_ORIGIN
            ))
        }

    val onErrorActionClicked: (() -> Unit) = { loadData() }

    init {
        // This works here because createRecipeItem is initialized earlier in declaration order.
        createRecipeItem.onButtonClicked = { onCreateRecipeClicked() }
    }

    private fun createCreateRecipeButtonItem() = LabeledButtonVHM(
        labelText = res.getString(R.string.label_create_food_button_question),
        icon = res.getDrawable(R.drawable.ic_create_black_14dp),
        buttonTitle = res.getString(R.string.action_create_recipe)
    )

    fun onCreateRecipeClicked(): Unit =
        sendEvent(
            CreateRecipeClicked(
                category = CategoriesLocal.withCurrentTimeOfDay(),
                dayDate = Date.now(),
                origin = UserRecipesFragment.EVENT_ORIGIN
            )
        )

    fun setInitilData(origin: EventOrigin) {
        this.origin = origin
    }

    fun trackScreenView() {
        tracking.trackUserRecipesScreenView(origin)
    }

    fun loadData() {
        dataJob = viewModelScope.launch(Dispatchers.Main + defaultExceptionHandler) {
            // The spinner appears only before the first load; on a refresh the existing list stays
            // visible.
            if (itemsData.value == null) showProgress()

            val items: List<RecipeSearchResultItemViewHolderModel> = withContext(Dispatchers.IO) {
                searchRepo.getUserRecipesVHM()
            }

            // For example, three results produce the button followed by those three items, with
            // whatever dividers addSearchResultsDividers inserts.
            if (items.isNotEmpty()) {
                itemsData.value = mutableListOf<ViewHolderModel>(createRecipeItem).apply {
                    addAll(utils.addSearchResultsDividers(items.attachListeners()))
                }
                showContent()
            } else {
                // itemsData is not cleared here, so a list from an earlier load stays in the
                // LiveData.
                showEmptyPlaceholderView()
            }
            // Runs after either branch, so pull-to-refresh stops whether or not any recipes came
            // back.
            sendEvent(PullToRefreshStopRequested)
        }
    }

    fun cancelJob() {
        dataJob?.cancel()
    }

    /**
     * Mutates the given items in place and returns those same objects.
     */
    private fun List<RecipeSearchResultItemViewHolderModel>.attachListeners() =
        map { it.apply { onItemClicked = onRecipeClicked } }
}
