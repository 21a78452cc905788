/*
 * Turns cardio-activity search queries into recycler rows and keeps a tab title with a result
 * count in step with them. search cancels any running job, fetches results off the main thread,
 * tracks completion, then hands them to onResultsUpdated. That step builds result rows with
 * dividers, or a no-results label, stores the count and emits a loaded event carrying the title
 * before replacing the items. Construction and clearing reset to an empty list and a title without
 * a count. Clicking a result tracks the click and requests a training log insert.
 */
package se.ixdazo.viktklubb.features.search.activity

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.CardioActivitySearchResultsLoaded
import se.ixdazo.viktklubb.core.LogTrainingRequestedWithTrainingId
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackSearchCompleted
import se.ixdazo.viktklubb.core.analytics.events.trackSearchResultClicked
import se.ixdazo.viktklubb.core.databinding.ActivitySearchResultViewHolderModel
import se.ixdazo.viktklubb.core.databinding.DividerItemViewHolderModel
import se.ixdazo.viktklubb.core.databinding.Margins
import se.ixdazo.viktklubb.core.databinding.NoResultsLabelViewHolderModel
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.core.viewmodel.RecyclerViewBaseViewModel
import se.ixdazo.viktklubb.model.ActivitySearchResult
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.SearchResourceType
import se.ixdazo.viktklubb.core.databinding.ViewHolderModel

class CardioActivitySearchResultsViewModel(
    private val searchRepo: ActivitySearchRepository,
    private val utils: UtilsRepository
) : RecyclerViewBaseViewModel() {
    /**
     * Holds the running search; a new search or reset cancels it so an older query's results do
     * not replace newer ones.
     */
    private var searchJob: Job? = null
    /**
     * Kept so the error retry can rerun the last query; while null, retry only shows content.
     */
    private var query: String? = null

    override val onErrorClicked: () -> Unit = {
        showContent()
        query?.let { search(it) }
    }

    /**
     * Count shown in the tab title; null means the title carries no count, as in the initial or
     * cleared state.
     */
    private var activitiesPresented: Int? = null

    /**
     * position is the index among results, not the row index including dividers.
     */
    private val onResultClicked: (ActivitySearchResultViewHolderModel) -> Unit = { searchResult ->
        tracking.trackSearchResultClicked(
            query,
            searchResult.name,
            position = searchResult.position,
            searchResourceType = SearchResourceType.ACTIVITY,
            origin = EventOrigin.page("Activity search")
        )
        sendEvent(
            LogTrainingRequestedWithTrainingId(
                trainingId = searchResult.searchResult.id,
                crudAction = CrudAction.INSERT,
                eventOrigin = ActivitySearchViewModel.EVENT_ORIGIN,
            )
        )
    }

    init {
        // Emits count 0 and a bare title, since activitiesPresented is still null here.
        showInitialEmptyState()
    }

    fun search(query: String) {
        searchJob?.cancel()
        // Stored before launching so a retry after a failure reruns this query.
        this.query = query
        searchJob = viewModelScope.launch(Dispatchers.Main + defaultExceptionHandler) {
            // The repository call runs on IO, then tracking and the list update resume on Main.
            val searchResults = withContext(Dispatchers.IO) {
                searchRepo.searchForCardioActivity(query)
            }
            tracking.trackSearchCompleted(query, searchResults.size, "activity")
            onResultsUpdated(searchResults)
        }
    }

    fun onSearchCleared() {
        // Reset before showing the empty state so getTabTitle returns the title without a count.
        activitiesPresented = null
        showInitialEmptyState()
    }

    private fun showInitialEmptyState() {
        // Cancelling here stops an in-flight search from refilling the list after it was cleared.
        searchJob?.cancel()
        updateItems(listOf())
        sendEvent(CardioActivitySearchResultsLoaded(0, getTabTitle()))
    }

    @Suppress("IMPLICIT_CAST_TO_ANY")
    private fun onResultsUpdated(results: List<ActivitySearchResult>) {
        val uiSearchResults = results.mapIndexed { i, searchResult ->
            ActivitySearchResultViewHolderModel(
                searchResult,
                position = i,
                description = utils.getActivitySearchResultItemDescriptionHtml(searchResult),
            ).apply { onItemClicked = onResultClicked }
        }
        val rows = mutableListOf<ViewHolderModel>()
        if (uiSearchResults.isEmpty()) {
            rows.add(
                NoResultsLabelViewHolderModel(
                    title = res.getString(R.string.label_search_no_results)
                )
            )
        } else {
            uiSearchResults.forEachIndexed { i, uiSearchResult ->
                rows.add(uiSearchResult)
                // Dividers go only between results: 3 results give rows R0, D0, R1, D1, R2.
                if (i < uiSearchResults.size - 1) {
                    rows.add(getSearchResultItemDivider(i))
                }
            }
        }
        // Set before sendEvent because getTabTitle reads it for the event's title.
        activitiesPresented = uiSearchResults.size
        sendEvent(CardioActivitySearchResultsLoaded(uiSearchResults.size, getTabTitle()))

        updateItems(rows)
    }

    /**
     * The divider id is the index of the result above it, so ids are unique within one list.
     */
    private fun getSearchResultItemDivider(position: Int) =
        DividerItemViewHolderModel(
            id = position.toString(),
            margins = Margins(
                marginStart = res.getDimension(R.dimen.margin_large),
                marginEnd = res.getDimension(R.dimen.margin_large)
            )
        )

    private fun getTabTitle(): String {
        var title = res.getString(R.string.tab_search_activities_cardio)
        // Counts above 20 are shown as "20+"
        activitiesPresented?.let {
            title += if (it > 20) {
                " (20+)"
            } else {
                " ($it)"
            }
        }
        return title
    }
}
