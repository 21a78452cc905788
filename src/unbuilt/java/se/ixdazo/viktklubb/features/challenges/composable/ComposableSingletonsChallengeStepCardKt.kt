/*
 * Holds three composable lambdas that each render a ChallengeStepCard from mock step data,
 * differing only in the fields overridden on the mock. Each is a var, so it can be reassigned.
 */
package se.ixdazo.viktklubb.features.challenges.composable

import androidx.compose.runtime.Composable

import se.ixdazo.viktklubb.features.challenges.model.ChallengeStepEvent
import se.ixdazo.viktklubb.features.challenges.model.ChallengeStepState
import se.ixdazo.viktklubb.features.challenges.model.StoryId

object ComposableSingletonsChallengeStepCardKt {
    /**
     * Renders the card with stepUIDataMock exactly as built, with no overrides.
     */
    internal var lambda1: @Composable () -> Unit = {
        ChallengeStepCard(stepUIDataMock())
    }

    /**
     * Uses copy so that only step and state change, to a LOG_MEAL step with story LOG_MEAL_SE
     * marked COMPLETED.
     */
    internal var lambda2: @Composable () -> Unit = {
        ChallengeStepCard(
            item =
            stepUIDataMock()
                .copy(
                    step =
                    challengeStepMock(
                        event = ChallengeStepEvent.LOG_MEAL,
                        storyId = StoryId.LOG_MEAL_SE,
                    ),
                    state = ChallengeStepState.COMPLETED,
                ),
        )
    }

    /**
     * Matches lambda2 except that imageUrl is also replaced with an empty string.
     */
    internal var lambda3: @Composable () -> Unit = {
        ChallengeStepCard(
            item =
            stepUIDataMock()
                .copy(
                    step =
                    challengeStepMock(
                        event = ChallengeStepEvent.LOG_MEAL,
                        storyId = StoryId.LOG_MEAL_SE,
                    ),
                    imageUrl = "",
                    state = ChallengeStepState.COMPLETED,
                ),
        )
    }
}
