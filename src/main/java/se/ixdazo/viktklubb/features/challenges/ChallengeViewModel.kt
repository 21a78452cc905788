/*
 * Loads and drives the screen for one challenge. setInitialData must be called first: it fills the
 * lateinit name and origin and starts loadData. loadData fetches the challenge on the IO
 * dispatcher, stores its details, tracks the screen view and publishes a UI model into Compose
 * state. The join, confirm-leave and rejoin actions read those stored details and then reload,
 * except rejoin, which only edits state locally. Leaving takes two steps: a popup is shown, then
 * confirmed.
 */
package se.ixdazo.viktklubb.features.challenges

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.core.FinishActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackChallengeCancelButtonClicked
import se.ixdazo.viktklubb.core.analytics.events.trackChallengeCanceled
import se.ixdazo.viktklubb.core.analytics.events.trackChallengeScreenView
import se.ixdazo.viktklubb.core.analytics.events.trackJoinChallengeClicked
import se.ixdazo.viktklubb.core.compose.StateValue
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.features.challenges.model.ChallengeGeneralInfo
import se.ixdazo.viktklubb.features.challenges.model.ChallengeName
import se.ixdazo.viktklubb.features.challenges.model.ChallengeState
import se.ixdazo.viktklubb.features.challenges.model.ChallengeUIModel

class ChallengeViewModel(
    private val repository: ChallengesRepository,
) : ComposeViewModel() {

    /**
     * Reading any of these lateinit fields before setInitialData, or before a load succeeds for
     * challengeDetails, throws UninitializedPropertyAccessException.
     */
    private lateinit var challengeName: ChallengeName
    private lateinit var challengeDetails: ChallengeGeneralInfo
    private lateinit var origin: EventOrigin

    /**
     * Stays empty until the first successful load; join and confirm-leave return early while
     * valueOrNull is null.
     */
    var challengeState: StateValue<ChallengeUIModel> by mutableStateOf(
        StateValue.empty()
    )
        private set

    var leaveChallengePopupVisible by mutableStateOf(false)
        private set

    override val onNavigationUpClicked: () -> Unit = {
        sendEvent(FinishActivity())
    }

    fun setInitialData(challengeName: ChallengeName, origin: EventOrigin) {
        this.challengeName = challengeName
        this.origin = origin
        loadData()
    }

    private fun loadData() {
        // loadData passes itself as the lambda given to defaultApiExceptionHandler.
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler { loadData() }) {
            // A null result from the repository becomes a NullPointerException inside the
            // coroutine, so no state is published for a missing challenge.
            val challengeDetails = withContext(Dispatchers.IO) {
                repository.getAvailableChallenge(challengeName)
            } ?: throw NullPointerException("Challenge with name: $challengeName was not loaded")
            // The qualified this is needed because the local val shadows the field of the same
            // name.
            this@ChallengeViewModel.challengeDetails = challengeDetails

            trackScreenView(challengeDetails, origin)

            challengeState = StateValue.value(repository.getChallengeUIModel(challengeDetails))
            showContent()
        }
    }

    fun onJoinChallengeClicked(startFromMonday: Boolean = false) {
        viewModelScope.launch(
            Dispatchers.Main + defaultApiExceptionHandler { onJoinChallengeClicked(startFromMonday) }
        ) {
            // This local shadows the property. If nothing is loaded yet, the join is neither
            // tracked nor sent.
            val challengeState = challengeState.valueOrNull ?: return@launch
            tracking.trackJoinChallengeClicked(challengeName, startFromMonday)
            withContext(Dispatchers.IO) {
                repository.joinChallenge(challengeState.challengeId, startFromMonday)
            }
            // The display flags are reset only after the join call returns; a failed join leaves
            // them untouched.
            setChallengeDisplayStates(challengeDetails.challengeName)
            loadData()
        }
    }

    fun onLeaveChallengeClicked() {
        // Runs outside any coroutine and handler. It needs loaded details with a non-null
        // latestAttempt, or the !! throws on the caller's thread.
        tracking.trackChallengeCancelButtonClicked(challengeDetails.latestAttempt!!, challengeName)
        leaveChallengePopupVisible = true
    }

    fun onConfirmLeavingChallengeClicked() {
        viewModelScope.launch(
            Dispatchers.Main + defaultApiExceptionHandler { onLeaveChallengeClicked() }
        ) {
            // The popup is hidden before the emptiness check, so confirming always closes it.
            leaveChallengePopupVisible = false

            if (challengeState.valueOrNull == null) return@launch
            withContext(Dispatchers.IO) {
                repository.cancelChallenge(challengeDetails.latestAttempt!!.id)
            }
            // Cancellation is tracked only after the IO call returns, so a failed cancel is not
            // recorded.
            tracking.trackChallengeCanceled(challengeDetails.latestAttempt!!, challengeName)
            loadData()
        }
    }

    fun onRejoinChallengeClicked() {
        // This makes no repository call. It marks the current model INACTIVE and rebuilds its
        // steps from the stored challenge steps. It does nothing while the state is empty.
        challengeState.valueOrNull?.let {
            challengeState =
                StateValue.value(
                    it.copy(
                        state = ChallengeState.INACTIVE,
                        steps = repository.makeStepUIModelFromChallengeSteps(
                            challengeDetails.challengeSteps
                        )
                    )
                )
        }
    }

    fun onDismissPopupClicked() {
        leaveChallengePopupVisible = false
    }

    /**
     * Reloads through the same path as the initial load.
     */
    fun onHDC() {
        loadData()
    }

    fun trackScreenView(
        challenge: ChallengeGeneralInfo,
        origin: EventOrigin
    ) {
        // The name sent is the challengeName field, not a value taken from the challenge argument.
        tracking.trackChallengeScreenView(
            challenge.latestChallenge,
            challengeName,
            origin
        )
    }

    /**
     * Resets the stored card display flags of a challenge after joining it.
     */
    private fun setChallengeDisplayStates(challengeName: ChallengeName) {
        // Only LOG_FOOD_5X_IN_A_ROW writes flags. Its card and completed/failed flags become false
        // and its inactive-card flag true. commit writes synchronously on the calling thread.
        when (challengeName) {
            ChallengeName.LOG_FOOD_5X_IN_A_ROW ->
                res.sharedPreferences
                    .edit()
                    .putBoolean(
                        "com.oblera.ship_was_log_food_5x_in_a_row_challenge_card_dismissed",
                        false
                    )
                    .putBoolean(
                        "com.oblera.ship_was_log_food_5x_in_a_row_challenge_inactive_card_dismissed",
                        true
                    )
                    .putBoolean(
                        "com.oblera.ship_was_log_food_5x_in_a_row_challenge_completed_displayed",
                        false
                    )
                    .putBoolean(
                        "com.oblera.ship_was_log_food_5x_in_a_row_challenge_failed_displayed",
                        false
                    )
                    .commit()
            // Not all challenges needs this
            else -> return
        }
    }
}
