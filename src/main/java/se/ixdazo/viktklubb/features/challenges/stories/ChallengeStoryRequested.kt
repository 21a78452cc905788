/*
 * Carries the four values StoryActivity needs to open a challenge story, so a caller can pass them
 * as one object to StoryActivity.start.
 */
package se.ixdazo.viktklubb.features.challenges.stories

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.features.challenges.model.ChallengeGeneralInfo
import se.ixdazo.viktklubb.features.challenges.model.ChallengeStep
import se.ixdazo.viktklubb.features.challenges.model.StoryId

class ChallengeStoryRequested(
    val storyId: StoryId,
    val challenge: ChallengeGeneralInfo,
    val challengeStep: ChallengeStep,
    val origin: EventOrigin,
)
