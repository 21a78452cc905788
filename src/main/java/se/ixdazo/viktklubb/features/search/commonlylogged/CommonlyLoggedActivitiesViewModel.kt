/*
 * Loads the activities commonly logged for a chosen day, narrows them by a search query, and lets
 * each row be opened for logging, fast-logged or fast-deleted. loadData fetches the list on the IO
 * dispatcher into allItems, then filterItems matches it against the current query, attaches
 * listeners and publishes it through updateItems with search dividers added. The query observer,
 * registered in init and removed in onCleared, refilters on every change and keeps queryValue for
 * the event origins used when logging. Fast log and fast delete flip isFastLogged before the call
 * and flip it back in their exception handlers. setInitialData must have set selectedDay before
 * the coroutine launched in init reads it.
 */
package se.ixdazo.viktklubb.features.search.commonlylogged

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.core.LogTrainingRequestedWithTrainingSession
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.databinding.ActivityItemViewHolderModel
import se.ixdazo.viktklubb.core.extensions.toLowerCaseCurrentLocale
import se.ixdazo.viktklubb.core.repository.DiaryRepository
import se.ixdazo.viktklubb.core.repository.GratificationResolver
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.core.view.SearchField
import se.ixdazo.viktklubb.core.viewmodel.RecyclerViewBaseViewModel
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory
import timber.log.Timber

class CommonlyLoggedActivitiesViewModel(
    private val repository: CommonlyLoggedRepository,
    private val diary: DiaryRepository,
    private val utils: UtilsRepository,
    private val gratificationResolver: GratificationResolver
) : RecyclerViewBaseViewModel() {

    /**
     * Stays null until the first load finishes, and filterItems does nothing while it is null.
     */
    private var allItems: List<ActivityItemViewHolderModel>? = null
    /**
     * Passed to getEventOriginForLogging, so logged events carry the active search text.
     */
    var queryValue: String? = null
    /**
     * The listener lambdas read this property when they run, not when they are attached.
     */
    private lateinit var selectedDay: Date

    val queryData = MutableLiveData<SearchField.Query>()
    private val queryObserver = Observer<SearchField.Query> { query ->
        when {
            query.isEmpty() -> {
                queryValue = null
                filterItems(null)
            }
            else -> {
                // A non-empty query that is not a Value leaves this null, and filterItems then
                // shows every item.
                queryValue = (query as? SearchField.Query.Value)?.query
                filterItems(query)
            }
        }
    }

    init {
        // observeForever has no lifecycle owner, so without the removal in onCleared the observer
        // would outlive the view model.
        queryData.observeForever(queryObserver)
        loadData()
    }

    override fun onCleared() {
        queryData.removeObserver(queryObserver)
        super.onCleared()
    }

    fun setInitialData(dayDate: Date) {
        this.selectedDay = dayDate;
    }

    private fun loadData() {
        // Load failures go to defaultExceptionHandler, and onErrorClicked retries the whole load.
        viewModelScope.launch(Dispatchers.Main + defaultExceptionHandler) {
            showProgress()
            allItems = withContext(Dispatchers.IO) {
                repository.frequentlyLoggedActivities(selectedDay)
            }

            // The current query is applied again, so text typed while loading is honored.
            filterItems(queryData.value)
        }
    }

    override val onErrorClicked: () -> Unit = {
        loadData()
    }

    private fun fastLogActivity(item: ActivityItemViewHolderModel, dayDate: Date) {
        // Revert the optimistic fast-log state if logging fails
        viewModelScope.launch(Dispatchers.Main + CoroutineExceptionHandler { _, exception ->
            Timber.e(exception)
            // Undoes the flag set at the start of the launch, so the row no longer shows as
            // logged.
            item.isFastLogged = false
            redrawList()
        }) {
            item.isFastLogged = true
            val origin = repository.getEventOriginForLogging(queryValue, fastLog = true)

            val result = diary.logTrainingSession(item.activityItem, dayDate, origin)

            val loggedItem = attachListeners(item.copy(activityItem = result.trainingSession))
            // Rows are matched by equality, so a later refilter shows the logged copy instead of
            // the stale one.
            allItems = allItems?.map { if (it == item) loggedItem else it }
            itemsData.value?.map { vhm ->
                if (vhm == item)
                    // The row, in both the shown and the full list, is replaced by a copy holding
                    // the returned session, so a later deselect deletes that logged entry.
                    // Listeners are attached again on the new instance.
                    loggedItem
                else
                    vhm
            }?.let { updateItems(it) }

            // The logged toast is shown only through the resolver's doIfNoGratification callback.
            gratificationResolver.resolveResponse(result, doIfNoGratification = {
                repository.showItemLoggedToast(SectionCategory.MOTION)
            })

        }
    }

    private fun fastDeleteActivity(item: ActivityItemViewHolderModel, dayDate: Date) {
        // Revert the optimistic fast-delete state if deleting fails
        viewModelScope.launch(Dispatchers.Main + CoroutineExceptionHandler { _, exception ->
            Timber.e(exception)
            // Restores the logged state when the delete throws.
            item.isFastLogged = true
            redrawList()
        }) {
            item.isFastLogged = false

            diary.deleteActivityItem(
                item.activityItem,
                dayDate,
                EventOrigin.button("Fast log @ Commonly logged")
            )

            itemsData.value?.map { vhm ->
                if (vhm == item)
                    // The shown row becomes a copy whose activity id is set to -1L, with listeners
                    // attached to the new instance.
                    attachListeners(
                        item.copy(
                            activityItem = item.activityItem.copy(id = -1L)
                        )
                    )
                else
                    vhm
            }?.let { updateItems(it) }

            repository.showItemDeletedToast()
        }
    }

    /**
     * apply changes the given instance in place and returns it.
     */
    private fun attachListeners(vhm: ActivityItemViewHolderModel): ActivityItemViewHolderModel = vhm.apply {
        onItemClicked = { item, _ ->
            sendEvent(
                LogTrainingRequestedWithTrainingSession(
                    item.activityItem,
                    CrudAction.INSERT,
                    selectedDay,
                    Redirect.none,
                    repository.getEventOriginForLogging(queryValue, fastLog = false)
                )
            )
        }

        onFastLogSelected = { item, _ ->
            fastLogActivity(item, selectedDay)
        }

        onFastLogDeselected = { item, _ ->
            fastDeleteActivity(item, selectedDay)
        }
    }

    private fun filterItems(query: SearchField.Query?) {
        // An empty query or one that is not a Value gives null, which means no filtering.
        val queryStr = query?.takeIf { !it.isEmpty() }?.let {
            (it as? SearchField.Query.Value)?.query
        }

        allItems?.let { items ->
            val filteredItems = queryStr?.let { queryTerm ->
                items.filter {
                    // Case-insensitive substring match in the current locale: the term "run" keeps
                    // "Running" and drops "Cycling".
                    it.name.toLowerCaseCurrentLocale().contains(queryTerm.toLowerCaseCurrentLocale())
                }
            } ?: items

            // Listeners are attached to every shown row before utils adds the dividers.
            updateItems(filteredItems.map { attachListeners(it) }.let(utils::addSearchResultsDividers))
            showContent()
        }
    }
}
