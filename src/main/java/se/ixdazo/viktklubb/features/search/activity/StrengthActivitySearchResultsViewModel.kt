/*
 * Turns strength-activity search results into recycler rows and keeps the search tab title in step
 * with the result count. search replaces any running job, fetches results on the IO dispatcher,
 * tracks completion, then onResultsUpdated builds rows with dividers between them (or one
 * no-results label), records the count and announces it before updating the items. Clearing the
 * search resets the count and cancels pending work. Clicking a row tracks the click and requests a
 * training insert for that result's id.
 */
package se.ixdazo.viktklubb.features.search.activity

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.LogTrainingRequestedWithTrainingId
import se.ixdazo.viktklubb.core.StrengthActivitySearchResultsLoaded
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

class StrengthActivitySearchResultsViewModel(
    private val repository: ActivitySearchRepository,
    private val utils: UtilsRepository
) :
    RecyclerViewBaseViewModel() {
    /**
     * Kept so the error retry and click tracking can reuse the latest query.
     */
    private var query: String? = null
    /**
     * Null means no results are shown, and getTabTitle then leaves the count out of the title.
     */
    private var activitiesPresented: Int? = null
    private var searchJob: Job? = null

    /**
     * Retry reruns the last query; if nothing was searched yet, only the content is shown again.
     */
    override val onErrorClicked: () -> Unit = {
        showContent()
        query?.let { search(it) }
    }

    private val onResultClicked: (ActivitySearchResultViewHolderModel) -> Unit = {
        tracking.trackSearchResultClicked(
            query = query,
            itemName = it.name,
            position = it.position,
            searchResourceType = SearchResourceType.ACTIVITY,
            origin = EventOrigin.page("Activity search")
        )
        sendEvent(
            LogTrainingRequestedWithTrainingId(
                it.searchResult.id,
                CrudAction.INSERT,
                eventOrigin = ActivitySearchViewModel.EVENT_ORIGIN
            )
        )
    }

    init {
        showInitialEmptyState()
    }

    fun search(query: String) {
        // Cancelling first keeps a slower earlier search from overwriting newer results.
        searchJob?.cancel()
        this.query = query
        searchJob = viewModelScope.launch(Dispatchers.Main + defaultExceptionHandler) {
            val results = withContext(Dispatchers.IO) {
                repository.searchForStrengthActivity(query)
            }
            results.size.let { tracking.trackSearchCompleted(query, numberOfResults = it, category = "activity") }
            onResultsUpdated(list = results)
        }
    }

    fun onSearchCleared() {
        activitiesPresented = null
        showInitialEmptyState()
    }

    private fun showInitialEmptyState() {
        searchJob?.cancel()
        updateItems(listOf())
        // Called at init and after clearing, when activitiesPresented is null, so the title sent
        // carries no count.
        sendEvent(StrengthActivitySearchResultsLoaded(0, getTabTitle()))
    }

    private fun onResultsUpdated(list: List<ActivitySearchResult>) {
        val models = list.mapIndexed { index, searchResult ->
            ActivitySearchResultViewHolderModel(
                searchResult = searchResult,
                position = index,
                description = utils.getActivitySearchResultItemDescriptionHtml(searchResult)
            ).apply {
                onItemClicked = onResultClicked
            }
        }

        val items = mutableListOf<ViewHolderModel>()
        // An empty result list still produces one row, the no-results label, so the list is never
        // blank after a search.
        if (models.isEmpty()) {
            items.add(NoResultsLabelViewHolderModel(res.getString(R.string.label_search_no_results)))
        } else {
            models.forEachIndexed { index, model ->
                items.add(model)
                // Dividers go only between results: 3 models give model, divider, model, divider,
                // model, 5 items.
                if (index < models.size - 1) {
                    items.add(getSearchResultItemDivider(index))
                }
            }
        }
        // Set before sendEvent because getTabTitle reads it to build the title sent with the
        // event.
        activitiesPresented = models.size
        sendEvent(StrengthActivitySearchResultsLoaded(models.size, getTabTitle()))
        updateItems(items)
    }

    /**
     * The divider id comes from the index of the result above it, so each divider in one list has
     * a distinct id.
     */
    private fun getSearchResultItemDivider(position: Int): DividerItemViewHolderModel =
        DividerItemViewHolderModel(
            id = position.toString(),
            margins = Margins(
                marginStart = res.getDimension(R.dimen.margin_large),
                marginEnd = res.getDimension(R.dimen.margin_large)
            )
        )

    private fun getTabTitle(): String {
        var title = res.getString(R.string.tab_search_activities_strength)
        // Counts above 20 are capped in the label: 25 gives "title (20+)", 0 gives "title (0)".
        activitiesPresented?.let { count ->
            title = if (count > 20) {
                "$title (20+)"
            } else {
                "$title ($count)"
            }
        }
        return title
    }
}
