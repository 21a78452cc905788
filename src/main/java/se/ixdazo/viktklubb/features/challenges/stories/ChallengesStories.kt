/*
 * Maps a challenge step event to the story that explains it, picking the Swedish or Norwegian
 * story from the country of the current app variant. findStoryIdForStep is the only entry point.
 * Each private helper reads CountryVariants.currentVariant when it is called, so the result
 * follows whichever variant is active at that moment.
 */
package se.ixdazo.viktklubb.features.challenges.stories

import se.ixdazo.viktklubb.core.variants.Country
import se.ixdazo.viktklubb.core.variants.CountryVariants
import se.ixdazo.viktklubb.features.challenges.model.ChallengeStepEvent
import se.ixdazo.viktklubb.features.challenges.model.StoryId

object ChallengesStories {

    /**
     * Only the five events listed have a story. Any other event yields null, so callers must
     * handle a step that has no story.
     */
    fun findStoryIdForStep(stepEvent: ChallengeStepEvent): StoryId? =
        when (stepEvent) {
            ChallengeStepEvent.LOG_MEAL -> logMealStoryId()
            ChallengeStepEvent.LOG_EXERCISE -> logTrainingStoryId()
            ChallengeStepEvent.LOG_FOODSTUFF_WITH_SCANNING -> scanAndLogStoryId()
            ChallengeStepEvent.VISIT_COMMUNITY -> visitCommunityStoryId()
            ChallengeStepEvent.VISIT_MENU -> discoverMenuStoryId()
            else -> null
        }

    private fun logMealStoryId(): StoryId =
        when (CountryVariants.currentVariant.country) {
            Country.SWEDEN -> StoryId.LOG_MEAL_SE
            Country.NORWAY -> StoryId.LOG_MEAL_NO
        }

    private fun logTrainingStoryId(): StoryId =
        when (CountryVariants.currentVariant.country) {
            Country.SWEDEN -> StoryId.LOG_TRAINING_SE
            Country.NORWAY -> StoryId.LOG_TRAINING_NO
        }

    private fun scanAndLogStoryId(): StoryId =
        when (CountryVariants.currentVariant.country) {
            Country.SWEDEN -> StoryId.SCAN_AND_LOG_SE
            Country.NORWAY -> StoryId.SCAN_AND_LOG_NO
        }

    private fun visitCommunityStoryId(): StoryId =
        when (CountryVariants.currentVariant.country) {
            Country.SWEDEN -> StoryId.VISIT_COMMUNITY_SE
            Country.NORWAY -> StoryId.VISIT_COMMUNITY_NO
        }

    private fun discoverMenuStoryId(): StoryId =
        when (CountryVariants.currentVariant.country) {
            Country.SWEDEN -> StoryId.DISCOVER_MENU_SE
            Country.NORWAY -> StoryId.DISCOVER_MENU_NO
        }
}
