/*
 * Holds the search screen's day and redirect target, plus the live query that the activity writes
 * into. An observer registered forever in init sends both cleared events whenever the query
 * becomes empty, and onCleared removes it.
 */
package se.ixdazo.viktklubb.features.search.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import se.ixdazo.viktklubb.core.CardioActivitySearchFieldCleared
import se.ixdazo.viktklubb.core.StrengthActivitySearchFieldCleared
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackSearchActivityToLogScreenView
import se.ixdazo.viktklubb.core.view.SearchField
import se.ixdazo.viktklubb.core.viewmodel.DataBindingViewModel
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.model.Date

class ActivitySearchViewModel : DataBindingViewModel() {

    var dayDate: Date = Date.now()
        private set

    var onLoggedRedirectTo: Redirect = Redirect.none
        private set

    var queryData: MutableLiveData<SearchField.Query> = MutableLiveData<SearchField.Query>()

    /**
     * An empty query emits the cleared events for cardio and then strength; a non-empty query
     * sends nothing from here.
     */
    private val queryObserver = Observer<SearchField.Query> { query: SearchField.Query ->
        if (query.isEmpty()) {
            sendEvent(CardioActivitySearchFieldCleared)
            sendEvent(StrengthActivitySearchFieldCleared)
        }
    }

    init {
        queryData.observeForever(queryObserver)
    }

    fun setInitialData(dayDate: Date, onLoggedRedirectTo: Redirect) {
        this.dayDate = dayDate
        this.onLoggedRedirectTo = onLoggedRedirectTo
    }

    fun trackScreen() {
        tracking.trackSearchActivityToLogScreenView()
    }

    override fun onCleared() {
        super.onCleared()
        // observeForever has no lifecycle owner, so without this removal the LiveData would keep
        // the observer and this view model referenced.
        queryData.removeObserver(queryObserver)
    }

    companion object {
        val EVENT_ORIGIN = EventOrigin.search("Activity")
    }
}
