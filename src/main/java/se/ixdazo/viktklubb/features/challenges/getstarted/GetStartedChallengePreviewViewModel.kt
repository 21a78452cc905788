/*
 * Supplies fixed data for previews. The challenge flow starts out holding a mock challenge model,
 * and every read of viewStateFlow builds a new flow already in the content state. Navigation and
 * story taps do nothing.
 */
package se.ixdazo.viktklubb.features.challenges.getstarted

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import se.ixdazo.viktklubb.core.compose.StateValue
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.features.challenges.model.ChallengeStep
import se.ixdazo.viktklubb.features.challenges.model.ChallengeUIModel
import se.ixdazo.viktklubb.features.challenges.model.makeGetStartedChallengePreviewMock

class GetStartedChallengePreviewViewModel : GetStartedChallengeContract {
    private val challengeMock = makeGetStartedChallengePreviewMock()

    override val challengeStateFlow: MutableStateFlow<StateValue<ChallengeUIModel>> = MutableStateFlow(
        StateValue.value(challengeMock)
    )

    override val viewStateFlow: StateFlow<ViewState>
        get() = MutableStateFlow(ViewState.Content())

    override fun onNavigationActionTapped() {}

    override fun onStepWithStoryTapped(challengeStep: ChallengeStep) {

    }

}
