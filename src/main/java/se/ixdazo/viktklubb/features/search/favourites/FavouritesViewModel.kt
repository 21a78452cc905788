/*
 * Holds the favourites screen's state: a section category, day and analytics origin, plus a live
 * search query. Category and day default to the current time of day and today, while origin starts
 * as null; setInitialData replaces all three. An observer registered forever in init sends both
 * the foodstuff and recipe cleared events whenever the query becomes empty, and onCleared removes
 * it. trackScreen reports whatever origin is set at the time.
 */
package se.ixdazo.viktklubb.features.search.favourites

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import se.ixdazo.viktklubb.core.FoodstuffSearchFieldCleared
import se.ixdazo.viktklubb.core.RecipeSearchFieldCleared
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackFavouritesScreenView
import se.ixdazo.viktklubb.core.view.SearchField
import se.ixdazo.viktklubb.core.viewmodel.DataBindingViewModel
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.CategoriesLocal

class FavouritesViewModel : DataBindingViewModel() {

    var origin: EventOrigin? = null
        private set

    var category = CategoriesLocal.withCurrentTimeOfDay()
        private set

    var dayDate = Date.now()
        private set

    var queryData = MutableLiveData<SearchField.Query>()

    /**
     * Runs for every value set on queryData, including repeated empty queries, so the cleared
     * events can be sent more than once.
     */
    private val queryObserver = Observer<SearchField.Query> { query ->
        if (query.isEmpty()) {
            sendEvent(FoodstuffSearchFieldCleared)
            sendEvent(RecipeSearchFieldCleared)
        }
    }

    init {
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

    fun trackScreen() {
        tracking.trackFavouritesScreenView(origin)
    }
}
