/*
 * Builds fixed ChallengeUpdate and Gratification values so challenge screens can be previewed
 * without live data. Each function returns a new object for one outcome: a finished get-started
 * challenge, one step completed midway, a finished five-day challenge, and a failed one. The
 * whole-challenge mocks pair challenge step id -1 with NONE step event and step state, and set
 * their step counts to 7 of 7.
 */
package se.ixdazo.viktklubb.features.developerpreview

import se.ixdazo.viktklubb.features.challenges.model.ChallengeName
import se.ixdazo.viktklubb.features.challenges.model.ChallengeState
import se.ixdazo.viktklubb.features.challenges.model.ChallengeStepEvent
import se.ixdazo.viktklubb.features.challenges.model.ChallengeStepState
import se.ixdazo.viktklubb.features.challenges.model.ChallengeUpdate
import se.ixdazo.viktklubb.model.Gratification

fun gratificationMock(): Gratification {
    return Gratification.mock(Gratification.Type.FIRST_LOGGED_DAY_COMPLETED)
}

fun getStartedCompletedChallengeUpdateMock(): ChallengeUpdate {
    return ChallengeUpdate(
            challengeId = 1,
            userChallengeId = 1,
            challengeName = ChallengeName.GET_STARTED_CHALLENGE,
            challengeStepId = -1,
            challengeStepEvent = ChallengeStepEvent.NONE,
            challengeStepState = ChallengeStepState.NONE,
            challengeState = ChallengeState.COMPLETED,
            completedChallengeSteps = 7,
            challengeStepsNumber = 7
    )
}

/**
 * Describes step 3 being completed by scanning a foodstuff while the challenge stays ONGOING, so
 * the counts read 3 of 7 for partial progress.
 */
fun getStartedStepCompletedChallengeUpdateMock(): ChallengeUpdate {
    return ChallengeUpdate(
            challengeId = 1,
            userChallengeId = 1,
            challengeName = ChallengeName.GET_STARTED_CHALLENGE,
            challengeStepId = 3,
            challengeStepEvent = ChallengeStepEvent.LOG_FOODSTUFF_WITH_SCANNING,
            challengeStepState = ChallengeStepState.COMPLETED,
            challengeState = ChallengeState.ONGOING,
            completedChallengeSteps = 3,
            challengeStepsNumber = 7
    )
}

/**
 * This has the same shape as the get-started completion mock, but it is named
 * LOG_FOOD_5X_IN_A_ROW, with 7 of 7 steps.
 */
fun fiveDaysCompletedChallengeUpdateMock(): ChallengeUpdate {
    return ChallengeUpdate(
            challengeId = 1,
            userChallengeId = 1,
            challengeName = ChallengeName.LOG_FOOD_5X_IN_A_ROW,
            challengeStepId = -1,
            challengeStepEvent = ChallengeStepEvent.NONE,
            challengeStepState = ChallengeStepState.NONE,
            challengeState = ChallengeState.COMPLETED,
            completedChallengeSteps = 7,
            challengeStepsNumber = 7
    )
}

/**
 * This differs from fiveDaysCompletedChallengeUpdateMock only in challengeState FAILED, and its
 * step counts still read 7 of 7.
 */
fun challengeFailedChallengeUpdateMock(): ChallengeUpdate {
    return ChallengeUpdate(
            challengeId = 1,
            userChallengeId = 1,
            challengeName = ChallengeName.LOG_FOOD_5X_IN_A_ROW,
            challengeStepId = -1,
            challengeStepEvent = ChallengeStepEvent.NONE,
            challengeStepState = ChallengeStepState.NONE,
            challengeState = ChallengeState.FAILED,
            completedChallengeSteps = 7,
            challengeStepsNumber = 7
    )
}
