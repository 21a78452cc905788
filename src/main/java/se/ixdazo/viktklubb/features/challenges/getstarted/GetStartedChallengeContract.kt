package se.ixdazo.viktklubb.features.challenges.getstarted

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import se.ixdazo.viktklubb.core.compose.StateValue
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.features.challenges.model.ChallengeStep
import se.ixdazo.viktklubb.features.challenges.model.ChallengeUIModel

/**
 * Contract interface that fully defines all UI states and callbacks
 */
interface GetStartedChallengeContract {
    /**
     * The current chosen challenge for the user to start, or null if not loaded
     */
    val challenge: ChallengeUIModel?
        get() = this.challengeStateFlow.value.valueOrNull

    /**
     * State holder for the current chosen challenge
     */
    val challengeStateFlow: MutableStateFlow<StateValue<ChallengeUIModel>>

    /**
     * The current ui state for loading and error states
     */
    val viewStateFlow: StateFlow<ViewState>

    /**
     * Handle user tap on the back navigation button
     */
    fun onNavigationActionTapped()

    /**
     * Handle user tap on a step with story
     */
    fun onStepWithStoryTapped(challengeStep: ChallengeStep)
}
