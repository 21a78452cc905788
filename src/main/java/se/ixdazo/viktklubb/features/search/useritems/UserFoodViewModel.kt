/*
 * Holds the screen's category, day and analytics origin, which are set together by setInitialData.
 * It also watches the query LiveData so that an emptied search field sends cleared events. The
 * observer is attached forever in init and detached in onCleared.
 */
package se.ixdazo.viktklubb.features.search.useritems

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import se.ixdazo.viktklubb.core.FoodstuffSearchFieldCleared
import se.ixdazo.viktklubb.core.RecipeSearchFieldCleared
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackUserFoodScreenView
import se.ixdazo.viktklubb.core.view.SearchField.Query
import se.ixdazo.viktklubb.core.viewmodel.DataBindingViewModel
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.CategoriesLocal

class UserFoodViewModel : DataBindingViewModel() {
    /**
     * These defaults apply until setInitialData runs: the category comes from the current time of
     * day, and the date is today.
     */
    var category: SectionCategory = (CategoriesLocal.withCurrentTimeOfDay())
        private set
    var dayDate: Date = Date.now()
        private set
    var origin: EventOrigin? = null
        private set
    var queryData: MutableLiveData<Query> = MutableLiveData()
    /**
     * Every empty query sends the foodstuff event and then the recipe event, so listeners for both
     * tabs are told.
     */
    private val queryObserver = Observer<Query> {
        if (it.isEmpty()) {
            sendEvent(FoodstuffSearchFieldCleared)
            sendEvent(RecipeSearchFieldCleared)
        }
    }

    init {
        // observeForever has no lifecycle owner, so only the removal in onCleared stops this
        // observer.
        queryData.observeForever(queryObserver)
    }

    override fun onCleared() {
        super.onCleared()
        queryData.removeObserver(queryObserver)
    }

    fun setInitialData(category: SectionCategory, dayDate: Date, origin: EventOrigin) {
        this.category = category
        this.dayDate = dayDate
        this.origin = origin
    }

    /**
     * If setInitialData has not run yet, origin is still null when it is tracked.
     */
    fun trackScreen() {
        tracking.trackUserFoodScreenView(origin)
    }

    companion object {
        val userFoodOrigin = EventOrigin.page("User items")
    }
}
