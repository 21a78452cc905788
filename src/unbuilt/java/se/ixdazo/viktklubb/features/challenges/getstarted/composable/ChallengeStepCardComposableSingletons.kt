/*
 * Three preview bodies, each rendering ChallengeStepCard from stepUIDataMock(). The second and
 * third swap in a LOG_MEAL step with the LOG_MEAL_SE story, copied with its state set to
 * COMPLETED.
 */
package se.ixdazo.viktklubb.features.challenges.getstarted.composable

import androidx.compose.runtime.Composable
import se.ixdazo.viktklubb.features.challenges.model.ChallengeStepEvent
import se.ixdazo.viktklubb.features.challenges.model.ChallengeStepState
import se.ixdazo.viktklubb.features.challenges.model.StoryId

// Preview contents for ChallengeStepCard: default, completed, and completed without a title.
internal val lambda1: @Composable () -> Unit = {
      ChallengeStepCard(stepUIDataMock())
}

/**
 * Only the step's state differs from the default mock, so this isolates how completion changes the
 * card.
 */
internal val lambda2: @Composable () -> Unit = {
      ChallengeStepCard(stepUIDataMock()
          .copy(
              stepMock = challengeStepMock(
                  eventName = ChallengeStepEvent.LOG_MEAL, storyId = StoryId.LOG_MEAL_SE
              ).copy(state = ChallengeStepState.COMPLETED)
          ))
}

/**
 * The step is the same as in lambda2, but the title is blanked to show the card with no title
 * text.
 */
internal val lambda3: @Composable () -> Unit = {
      ChallengeStepCard(stepUIDataMock()
          .copy(
              title = "",
              stepMock = challengeStepMock(
                  eventName = ChallengeStepEvent.LOG_MEAL, storyId = StoryId.LOG_MEAL_SE
              ).copy(state = ChallengeStepState.COMPLETED)
          ))
}
