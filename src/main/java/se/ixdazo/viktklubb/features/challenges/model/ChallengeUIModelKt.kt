/*
 * Builds fixed ChallengeUIModel instances with hardcoded text and drawables, for previews. The
 * five-day mock reuses the step list of the get-started mock. Both mocks therefore show the same
 * six steps, and changing that list changes both.
 */
@file:JvmName("ChallengeUIModelKt")

package se.ixdazo.viktklubb.features.challenges.model

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.features.challenges.composable.challengeStepMock

/**
 * Each call returns a new ongoing challenge with six steps, in a fixed order. Two steps are marked
 * COMPLETED and four ONGOING. Its active and inactive descriptions are the same text.
 */
fun makeGetStartedChallengePreviewMock(): ChallengeUIModel {
    // Only the first step sets a description, and it calls challengeStepMock with its defaults.
    // The other steps each pass their own event and story id.
    return ChallengeUIModel(
        challengeId = 1,
        name = "Get started challenge",
        state = ChallengeState.ONGOING,
        inactiveDescription = "6 tasks to motivate and make your weight journey easier. Are you up for the challenge?",
        activeDescription = "6 tasks to motivate and make your weight journey easier. Are you up for the challenge?",
        imageResId = R.drawable.image_challenge_default,
        badgeResId = R.drawable.illustration_challenge_badge_5,
        rejoinedAllowed = true,
        steps = listOf(
            ChallengeStepUIModel(
                challengeStep = challengeStepMock(),
                name = "Weight program started",
                description = "Your weight journey has begun.",
                stepState = ChallengeStepState.COMPLETED
            ),
            ChallengeStepUIModel(
                challengeStep = challengeStepMock(ChallengeStepEvent.LOG_MEAL, StoryId.LOG_MEAL_SE),
                name = "Log a meal in log book",
                stepState = ChallengeStepState.COMPLETED
            ),
            ChallengeStepUIModel(
                challengeStep = challengeStepMock(ChallengeStepEvent.LOG_FOODSTUFF_WITH_SCANNING, StoryId.SCAN_AND_LOG_SE),
                name = "Register a foodstuff by scanning",
                stepState = ChallengeStepState.ONGOING
            ),
            ChallengeStepUIModel(
                challengeStep = challengeStepMock(ChallengeStepEvent.VISIT_MENU, StoryId.DISCOVER_MENU_SE),
                name = "Discover weekly menu",
                stepState = ChallengeStepState.ONGOING
            ),
            ChallengeStepUIModel(
                challengeStep = challengeStepMock(ChallengeStepEvent.LOG_EXERCISE, StoryId.LOG_TRAINING_SE),
                name = "Log an activity",
                stepState = ChallengeStepState.ONGOING
            ),
            ChallengeStepUIModel(
                challengeStep = challengeStepMock(ChallengeStepEvent.VISIT_COMMUNITY, StoryId.VISIT_COMMUNITY_SE),
                name = "Check out our community",
                stepState = ChallengeStepState.ONGOING
            )
        )
    )
}

/**
 * The caller picks the state, so one mock can show any ChallengeState. Steps come from a freshly
 * built get-started mock, so this challenge lists those six tasks rather than steps of its own.
 * Unlike the get-started mock, its inactive and active descriptions differ.
 */
fun make5DayLoggingChallengeUIModelMock(state: ChallengeState) = ChallengeUIModel(
    challengeId = 2,
    name = "5 day logging",
    state = state,
    inactiveDescription = "The more you log, the more you learn about your trends and patterns and how to improve your eating habits. The result? A nice surprise on the scale. Can you log 5 days in a row?",
    activeDescription = "Log at least one meal 5 days in a row.",
    imageResId = R.drawable.image_challenge_default,
    badgeResId = R.drawable.illustration_challenge_badge_5,
    rejoinedAllowed = true,
    steps = makeGetStartedChallengePreviewMock().steps
)
