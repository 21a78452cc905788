/*
 * Holds the weekday selection that the activity and the fragment both bind to, and saves it
 * through the repository. setInitialData must run before any tracking or saving, because
 * eventOrigin is lateinit. Picking starts a save and shows progress. Success shows a toast and
 * sends KcalRestrictedDaysChanged, which the activity turns into its result. Failure shows a
 * localized error.
 */
package se.ixdazo.viktklubb.features.kcalrestricted

import androidx.lifecycle.MutableLiveData

import io.reactivex.disposables.Disposable

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.KcalRestrictedDaysChanged
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackChangeKcalRestrictedDaysView
import se.ixdazo.viktklubb.core.viewmodel.DataBindingViewModel
import se.ixdazo.viktklubb.model.Weekday

class ChangeKcalRestrictedDaysViewModel(private val repository: KcalRestrictedDaysRepository) :
    DataBindingViewModel(),
    KcalRestrictedDaysSharedViewModel {

    private lateinit var initialCheckedWeekdays: List<Weekday>
    override val kcalRestrictedDaysData = MutableLiveData<List<Weekday>>()
    /**
     * This reads res while the object is being built, so the base class must supply it before this
     * initializer runs.
     */
    override val kcalRestrictedDaysButtonTitle: String = res.getString(R.string.action_save)

    private lateinit var eventOrigin: EventOrigin

    /**
     * This is the save in flight. It is disposed before a new save starts and when the view model
     * is cleared.
     */
    private var disposable: Disposable? = null

    fun setInitialData(initialCheckedWeekdays: List<Weekday>, origin: EventOrigin) {
        this.initialCheckedWeekdays = initialCheckedWeekdays
        eventOrigin = origin

        kcalRestrictedDaysData.value = initialCheckedWeekdays

        showContent()
    }

    override fun onCleared() {
        super.onCleared()

        disposable?.dispose()
    }

    override fun onKcalRestrictedDaysFragmentResumed() {
    }

    override fun trackKcalRestrictedDaysScreen() {
        tracking.trackChangeKcalRestrictedDaysView(eventOrigin)
    }

    override fun onKcalRestrictedDaysPicked() {
        // If no list has been set, nothing is saved and no progress is shown.
        kcalRestrictedDaysData.value?.let {
            showProgress()

            // Disposing first means a second tap drops the earlier save's callbacks, so only the
            // latest result is delivered.
            disposable?.dispose()

            val single = repository.changeFastDays(it)
            disposable = single.subscribe({ dayList ->
                res.showInfoToast(
                    R.drawable.ic_check_white_24dp,
                    R.string.label_fast_days_updated_info_toast,
                    false
                )
                // The event carries the list the repository returned, not the local selection.
                sendEvent(KcalRestrictedDaysChanged(dayList))
            }, { throwable ->
                showError(exceptions.getLocalizedException(throwable))
            })
        }
    }

    fun onErrorActionClicked() {
        // Leaving the error state keeps the selection, so the user can retry.
        showContent()
    }
}
