/*
 * Decides which reward UI to show from up to three inputs and drives the screen through one-shot
 * events and a Compose state value. setInitialData stores the inputs and shows at most one of
 * them: a challenge state popup first, else a gratification popup, else a step-completion
 * notification. Popups are raised with sendEvent and closed when the host calls the matching
 * dismissed method. The step notification is exposed through challengeStepUpdateUIModel and closes
 * itself after three seconds. A pending step update is shown once a gratification is dismissed, so
 * setInitialData must run before any dismissal callback.
 */
package se.ixdazo.viktklubb.features.gratification

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.CloseActivity
import se.ixdazo.viktklubb.core.GetStartedChallengeRequested
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackChallengeCompletedPopupDisplayed
import se.ixdazo.viktklubb.core.analytics.events.trackChallengeFailedPopupDisplayed
import se.ixdazo.viktklubb.core.analytics.events.trackChallengeStepCompletedNotificationDisplayed
import se.ixdazo.viktklubb.core.analytics.events.trackGratificationDisplayed
import se.ixdazo.viktklubb.core.compose.StateValue
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.features.challenges.ChallengeDetailsRequested
import se.ixdazo.viktklubb.features.challenges.ChallengesRepository
import se.ixdazo.viktklubb.features.challenges.model.ChallengeName
import se.ixdazo.viktklubb.features.challenges.model.ChallengeState
import se.ixdazo.viktklubb.features.challenges.model.ChallengeUpdate
import se.ixdazo.viktklubb.features.challenges.popups.ChallengeStepCompletionNotificationUIModel
import se.ixdazo.viktklubb.model.Gratification
import kotlin.time.Duration.Companion.seconds

class GratificationViewModel(
    private val challenges: ChallengesRepository,
) : ComposeViewModel() {
    private var gratification: Gratification? = null
    private var challengeCompletionUpdate: ChallengeUpdate? = null
    /**
     * Kept after setInitialData so the step notification can follow a dismissed gratification and
     * so clicks on the notification can be routed.
     */
    private var challengeStepCompletionUpdate: ChallengeUpdate? = null

    /**
     * Starts empty and is filled only by showChallengeStepUpdateNotification; the notification UI
     * observes it as Compose state.
     */
    var challengeStepUpdateUIModel by mutableStateOf(StateValue.empty<ChallengeStepCompletionNotificationUIModel>())
        private set

    fun setInitialData(
        gratification: Gratification?,
        challengeStateUpdate: ChallengeUpdate?,
        challengeStepCompletionUpdate: ChallengeUpdate?,
    ) {
        this.gratification = gratification
        this.challengeCompletionUpdate = challengeStateUpdate
        this.challengeStepCompletionUpdate = challengeStepCompletionUpdate

        if (challengeStateUpdate != null) {
            showChallengeStateChangedPopup(challengeStateUpdate)
        } else if (gratification != null) {
            showGratificationPopup(gratification)
        } else if (challengeStepCompletionUpdate != null) {
            showChallengeStepUpdateNotification(challengeStepCompletionUpdate)
            // 3.seconds.inWholeMilliseconds is 3000, so the activity closes three seconds after
            // the notification appears.
            scheduleDismiss(3.seconds.inWholeMilliseconds)
        }
    }

    fun onChallengeStepCompletedNotificationClicked() {
        // Only two challenge names lead anywhere; any other name, or a null update, makes the
        // click do nothing.
        when(challengeStepCompletionUpdate?.challengeName) {
            ChallengeName.GET_STARTED_CHALLENGE -> sendEvent(GetStartedChallengeRequested)
            ChallengeName.LOG_FOOD_5X_IN_A_ROW -> sendEvent(ChallengeDetailsRequested(ChallengeName.LOG_FOOD_5X_IN_A_ROW, EventOrigin.button("Step completion notification")))
            else ->  { }
        }
    }

    private fun showGratificationPopup(gratification: Gratification) {
        tracking.trackGratificationDisplayed(gratification)
        sendEvent(GratificationPopupRequested(gratification))
    }

    private fun showChallengeStateChangedPopup(challengeUpdate: ChallengeUpdate) {
        // Only COMPLETED and FAILED are tracked, but the popup event is sent for every state.
        when (challengeUpdate.challengeState) {
            ChallengeState.COMPLETED -> tracking.trackChallengeCompletedPopupDisplayed(challengeUpdate)
            ChallengeState.FAILED -> tracking.trackChallengeFailedPopupDisplayed(challengeUpdate)
            else -> { }
        }
        sendEvent(ChallengeStateChangedPopupRequested(challengeUpdate))
    }

    private fun showChallengeStepUpdateNotification(challengeUpdate: ChallengeUpdate) {
        tracking.trackChallengeStepCompletedNotificationDisplayed(challengeUpdate)

        // The count label passes both numbers to the template as strings, for example 2 completed
        // of 5 steps become "2" and "5".
        challengeStepUpdateUIModel = StateValue.value(
            ChallengeStepCompletionNotificationUIModel(
                challenges.getChallengeName(challengeUpdate.challengeName),
               challenges.getChallengeStepName(challengeUpdate.challengeStepEvent), res.getString(
                    R.string.label_challenge_completed_steps_template,
                   challengeUpdate.completedChallengeSteps.toString(), challengeUpdate.challengeStepsNumber.toString()
                )
            )
        )
    }

    fun onGratificationDismissed() {
        // With a pending step update, the notification follows and closes itself after 3000 ms;
        // otherwise the activity closes at once.
        challengeStepCompletionUpdate?.let {
            showChallengeStepUpdateNotification(it)
            scheduleDismiss(3.seconds.inWholeMilliseconds)
        } ?: sendEvent(CloseActivity())
    }

    /**
     * Unlike a dismissed gratification, this closes immediately even when a step update is
     * pending.
     */
    fun onChallengeCompletedPopupDismissed() {
        sendEvent(CloseActivity())
    }

    private fun scheduleDismiss(delayMillis: Long) {
        // The delay runs on Dispatchers.Default and the close event is then sent back on Main;
        // when the view model is cleared, viewModelScope is cancelled and the pending close never
        // fires.
        viewModelScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.Default) {
                delay(delayMillis)
            }
            sendEvent(CloseActivity())
        }
    }
}
