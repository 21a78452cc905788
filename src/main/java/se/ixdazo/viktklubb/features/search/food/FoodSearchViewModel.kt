/*
 * Holds the setup state for the food search screen: the meal category, day and post-logging
 * redirect passed in through setInitialData, plus which generic-foodstuff control variant to show,
 * read asynchronously from an experiment. It also watches the query LiveData and, whenever the
 * query becomes empty, sends cleared events for both the foodstuff and the recipe search fields.
 * The observer is attached in init and detached in onCleared, so it lives as long as the view
 * model.
 */
package se.ixdazo.viktklubb.features.search.food

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import se.ixdazo.viktklubb.core.FoodstuffSearchFieldCleared
import se.ixdazo.viktklubb.core.RecipeSearchFieldCleared
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackSearchFoodToLogScreenView
import se.ixdazo.viktklubb.core.view.SearchField
import se.ixdazo.viktklubb.core.viewmodel.DataBindingViewModel
import se.ixdazo.viktklubb.features.experiments.ExperimentsRepository
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.CategoriesLocal

class FoodSearchViewModel(
    private val experiments: ExperimentsRepository,
) : DataBindingViewModel() {
    var category: SectionCategory = CategoriesLocal.withCurrentTimeOfDay()
        private set
    var dayDate: Date = Date.now()
        private set
    var onLoggedRedirectTo: Redirect = Redirect.none
        private set
    /**
     * Compose state, so composables that read it recompose when the experiment result arrives; it
     * stays NONE until then.
     */
    var genericFoodstuffControls: GenericFoodstuffControls by mutableStateOf(GenericFoodstuffControls.NONE)
        private set

    var queryData = MutableLiveData<SearchField.Query>()
    private val queryObserver: Observer<SearchField.Query> =
        Observer { query ->
            if (query.isEmpty()) {
                sendEvent(FoodstuffSearchFieldCleared)
                sendEvent(RecipeSearchFieldCleared)
            }
        }

    init {
        // observeForever is needed because the view model has no lifecycle owner; without the
        // removal in onCleared the LiveData would keep referencing this view model.
        queryData.observeForever(queryObserver)
    }

    override fun onCleared() {
        super.onCleared()
        queryData.removeObserver(queryObserver)
    }

    fun setInitialData(
        category: SectionCategory,
        dayDate: Date,
        redirect: Redirect,
    ) {
        this.category = category
        this.dayDate = dayDate
        onLoggedRedirectTo = redirect

        // Runs on the main dispatcher because it writes Compose state; a failing lookup goes to
        // the exception handler and leaves the controls at their previous value.
        viewModelScope.launch(Dispatchers.Main + localizedExceptionHandler {}) {
            // A missing experiment or variant falls back to no extra controls
            val variant = experiments.getExperiment("generic_foodstuff_search")?.variant ?: "no_extras"
            // Example: variant "toggle" gives TOGGLE, while "no_extras" or any unknown name gives
            // NONE.
            genericFoodstuffControls = when (variant) {
                "info_label" -> GenericFoodstuffControls.LABEL
                "toggle" -> GenericFoodstuffControls.TOGGLE
                else -> GenericFoodstuffControls.NONE
            }
        }
    }

    fun trackScreen() {
        tracking.trackSearchFoodToLogScreenView()
    }

    companion object {
        val EVENT_ORIGIN: EventOrigin = EventOrigin.search("Food")
    }
}
