/*
 * Runs the activity search for one day and turns a tapped result into a request to log that
 * training. Each call to search cancels any running search, fetches results on the IO dispatcher,
 * stores them in Compose state, switches between content and empty views, and records the search
 * in analytics. setInitialData should be called before any result is clicked. Otherwise the
 * logging event carries the defaults, today's date and Redirect.none.
 */
package se.ixdazo.viktklubb.features.search.activity

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.core.LogTrainingRequestedWithTrainingId
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackSearchActivityToLogScreenView
import se.ixdazo.viktklubb.core.analytics.events.trackSearchCompleted
import se.ixdazo.viktklubb.core.analytics.events.trackSearchResultClicked
import se.ixdazo.viktklubb.core.compose.components.searchresults.TrainingSessionSearchResultUIModel
import se.ixdazo.viktklubb.core.repository.SearchRepository
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SearchResourceType

public class TrainingSessionSearchViewModel(private val repository: SearchRepository) :
    ComposeViewModel() {
    public var dayDate: Date = Date.now()
        private set
    public var onLoggedRedirectTo: Redirect = Redirect.none
        private set
    /**
     * The results are held in Compose state, so composables that read results recompose whenever a
     * search or clearResults assigns to it.
     */
    private val resultsState = mutableStateOf(emptyList<TrainingSessionSearchResultUIModel>())
    public var results: List<TrainingSessionSearchResultUIModel>
        get() = resultsState.value
        private set(value) {
            resultsState.value = value
        }
    /**
     * This is set inside the coroutine, so it holds the query of the last search that started
     * running. Click tracking reports results against it.
     */
    private var latestQuery = ""
    private var searchJob: Job? = null

    public fun setInitialData(dayDate: Date, onLoggedRedirectTo: Redirect) {
        this.dayDate = dayDate
        this.onLoggedRedirectTo = onLoggedRedirectTo
    }

    public fun search(query: String) {
        // Cancelling first stops a slower, older request from overwriting the results of a newer
        // query.
        searchJob?.cancel()
        // On failure the handler retries the same search
        searchJob = viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler { search(query) }) {
            latestQuery = query
            // The repository call runs off the main thread, but the assignment to results happens
            // back on Main, where the Compose state is written.
            results = withContext(Dispatchers.IO) {
                repository.getActivitySearchResults(query)
            }

            if (results.isNotEmpty()) {
                showContent()
            } else {
                showEmptyPlaceholderView()
            }

            // For example, the query "run" with 3 hits is tracked as ("run", 3, "activity").
            tracking.trackSearchCompleted(query, results.size, "activity")
        }
    }

    public fun onSearchResultClicked(result: TrainingSessionSearchResultUIModel, position: Int) {
        tracking.trackSearchResultClicked(
            query = latestQuery,
            itemName = result.name,
            position = position,
            searchResourceType = SearchResourceType.ACTIVITY,
            origin = EventOrigin.page("Activity search")
        )

        sendEvent(
            LogTrainingRequestedWithTrainingId(
                trainingId = result.trainingId,
                day = dayDate,
                redirect = onLoggedRedirectTo,
                eventOrigin = EventOrigin.search("Activity")
            )
        )
    }

    public fun trackScreen() {
        tracking.trackSearchActivityToLogScreenView()
    }

    public fun clearResults() {
        results = emptyList()
        // After clearing, the content view is shown rather than the empty placeholder, so a
        // cleared search does not look like a search with no matches.
        showContent()
    }
}
