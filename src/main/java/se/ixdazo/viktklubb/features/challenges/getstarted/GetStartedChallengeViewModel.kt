/*
 * Shows the get-started challenge screen once setInitialData is called; until then the challenge
 * flow holds an empty state. loadData fetches the challenge and the user data in parallel. It then
 * stores the challenge and the user's challenge in two fields and publishes the UI model, or
 * closes the activity when either is missing. Story taps read the stored challenge, so they only
 * produce events after a load has succeeded.
 */
package se.ixdazo.viktklubb.features.challenges.getstarted

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import se.ixdazo.viktklubb.core.CloseActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackGetStartedChallengeScreenView
import se.ixdazo.viktklubb.core.compose.StateValue
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.features.challenges.ChallengesRepository
import se.ixdazo.viktklubb.features.challenges.model.ChallengeGeneralInfo
import se.ixdazo.viktklubb.features.challenges.model.ChallengeName
import se.ixdazo.viktklubb.features.challenges.model.ChallengeStep
import se.ixdazo.viktklubb.features.challenges.model.ChallengeUIModel
import se.ixdazo.viktklubb.features.challenges.model.UserChallenge
import se.ixdazo.viktklubb.features.challenges.stories.ChallengeStoryRequested

class GetStartedChallengeViewModel(
    private val repository: ChallengesRepository,
) : ComposeViewModel(), GetStartedChallengeContract {

    /**
     * Both fields stay null until a load finishes, and both are overwritten on each load.
     */
    private var challengeGeneralInfo: ChallengeGeneralInfo? = null
    private var userChallenge: UserChallenge? = null

    override val challengeStateFlow: MutableStateFlow<StateValue<ChallengeUIModel>> = MutableStateFlow(
        StateValue.empty()
    )

    /**
     * A non-null challenge is used in place of the fetched challenge's latestChallenge.
     */
    fun setInitialData(challenge: UserChallenge?, origin: EventOrigin) {
        if (challenge != null) loadData(challenge, origin) else loadData(origin = origin)
    }

    private fun loadData(preloadedChallenge: UserChallenge? = null, origin: EventOrigin) {
        // On an API error, the handler lambda calls loadData again with only the origin, so that
        // retry uses the fetched latestChallenge.
        viewModelScope.launch(
            Dispatchers.Main + defaultApiExceptionHandler {
                loadData(origin = origin)
            }
        ) {
            showProgress()
            // Both requests start before either is awaited, so they run concurrently on IO.
            val challengeDeferred = async(Dispatchers.IO) { repository.getGetStartedChallenge() }
            val userDataDeferred = async(Dispatchers.IO) { repository.getUserData() }

            val challenge = challengeDeferred.await()
            val userData = userDataDeferred.await()

            // For example, with no preloaded challenge and a fetched challenge whose
            // latestChallenge is null, userChallenge is null and the activity closes.
            userChallenge = preloadedChallenge ?: challenge?.latestChallenge
            challengeGeneralInfo = challenge
            val currentChallenge = userChallenge
            // Both values are required; a null fetched challenge closes the screen even when a
            // preloaded challenge was given.
            if (challenge != null && currentChallenge != null) {
                updateUI(currentChallenge)
                trackScreenView(currentChallenge,
                    challenge.challengeName,
                    userData.newUserInGetStartedChallengeContext,
                    origin)
                showContent()
            } else {
                sendEvent(CloseActivity())
            }
        }
    }

    private fun updateUI(challenge: UserChallenge) {
        // This runs on the Main dispatcher of the launching coroutine.
        val uiContent = repository.getGetStartedChallengeUIModel(challenge)
        challengeStateFlow.value = StateValue.value(uiContent)
    }

    override fun onStepWithStoryTapped(challengeStep: ChallengeStep) {
        val storyId = challengeStep.storyId
        // Steps without a story id, or taps made before a successful load, send nothing.
        if (challengeGeneralInfo != null && storyId != null) {
            sendEvent(
                ChallengeStoryRequested(
                    storyId = storyId,
                    challenge = challengeGeneralInfo!!,
                    challengeStep = challengeStep,
                    origin = EventOrigin.item("Challenge step @ Challenge view")))
        }
    }

    override fun onNavigationActionTapped() {
        sendEvent(CloseActivity())
    }

    /**
     * Forwards to the tracking extension with the user's challenge, the fetched challenge's name
     * and the new-user flag.
     */
    fun trackScreenView(
        challenge: UserChallenge,
        challengeName: ChallengeName,
        newUser: Boolean,
        origin: EventOrigin,
    ) {
        tracking.trackGetStartedChallengeScreenView(
            challenge, challengeName, newUser, origin
        )
    }
}
