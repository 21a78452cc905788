/*
 * Backs the change-pace screen and shares its pace state with the fragment through
 * GoalPaceSharedViewModel's LiveData fields. When a pace is saved, it compares the selected level
 * with the initial one: if they match it only asks to navigate up, and otherwise it calls the
 * repository. On success it shows a toast, tracks the change and emits GoalPaceChanged for the
 * activity; on failure it shows a localized error until onErrorActionClicked restores the content.
 * setInitialData should run before trackGoalPaceScreen so the screen-view event gets the origin.
 */
package se.ixdazo.viktklubb.features.goal.pace

import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.Disposable
import se.ixdazo.viktklubb.core.GoalPaceChanged
import se.ixdazo.viktklubb.core.NavigationUpClicked
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackGoalChangePaceScreenView
import se.ixdazo.viktklubb.core.analytics.events.trackGoalPaceChanged
import se.ixdazo.viktklubb.core.viewmodel.DataBindingViewModel
import se.ixdazo.viktklubb.model.PaceLevel
import se.ixdazo.viktklubb.model.PaceLevels
import se.ixdazo.viktklubb.R
import timber.log.Timber

class ChangeGoalPaceActivityViewModel(private val repository: GoalPaceRepository) :
    DataBindingViewModel(),
    GoalPaceSharedViewModel
{
    // region VARIABLES
    private var shipEventOrigin: EventOrigin? = null
    // Holds the subscription to the repository's pace change so onCleared can dispose it.
    private var disposable: Disposable? = null
    // endregion VARIABLES

    // region PUBLIC INTERFACE
    override fun onGoalPaceFragmentResumed()
    {
    }

    override fun onCleared()
    {
        super.onCleared()

        // Unsubscribe to update event (if any)
        disposable?.dispose()
    }
    // endregion PUBLIC INTERFACE

    // region OBSERVABLES
    override val paceActionButtonTitle: String = res.getString(R.string.action_save) // Constant, no need to update

    // None of these fields is filled in this class; other code that reads and writes them through
    // the shared interface sets their values.
    override val paceLevelsData = MutableLiveData<PaceLevels>()
    override val paceLevelData = MutableLiveData<PaceLevel>()

    override val initialPaceData = MutableLiveData<PaceLevel>()
    // endregion OBSERVABLES

    fun setInitialData(origin: EventOrigin?)
    {
        this.shipEventOrigin = origin
    }

    // region PACES
    override fun onGoalPaceSelected()
    {
        // With no pace selected, saving does nothing.
        val paceLevel = paceLevelData.value ?: return
        // If initialPaceData was never set, its value is null, so any selected level counts as
        // changed.
        val paceLevelIsUnchanged = paceLevel == initialPaceData.value

        when {
            // User wants to set the pace already chosen: just navigate up
            paceLevelIsUnchanged -> sendEvent(NavigationUpClicked)
            else -> {
                // Progress stays up until a success event or showError replaces it.
                showProgress()

                disposable = repository.changePace(paceLevel).subscribe(
                    { updatedPaceLevel ->
                        res.showInfoToast(R.drawable.ic_check_white_24dp,
                                          R.string.label_goal_pace_updated_info_toast,
                                          false)
                        // The unchanged case was already filtered out, so tracking is skipped here
                        // only when the repository returns the initial level, for example when
                        // level A was sent but A-initial came back.
                        trackGoalPaceChanged(updatedPaceLevel)
                        sendEvent(GoalPaceChanged(updatedPaceLevel))
                    },
                    { e ->
                        Timber.e(e)
                        // The exception is logged and then converted into a localized message for
                        // the error state.
                        showError(exceptions.getLocalizedException(e))
                    }
                )
            }
        }
    }

    override fun trackGoalPaceScreen()
    {
        // The origin is null if setInitialData has not run or if the intent had none.
        tracking.trackGoalChangePaceScreenView(shipEventOrigin)
    }

    private fun trackGoalPaceChanged(newPace: PaceLevel)
    {
        // Only track if the new pace differs from the initial one
        if (initialPaceData.value != newPace) {
            tracking.trackGoalPaceChanged(newPace.pacePerWeek)
        }
    }
    // endregion PACES

    fun onErrorActionClicked()
    {
        // Leaves the error state without retrying the save; the user must select again.
        showContent()
    }
}
