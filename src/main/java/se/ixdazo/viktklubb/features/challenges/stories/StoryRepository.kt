/*
 * Builds the UI model for a story and records, for each story, whether its tap indicator has
 * already been shown. buildStory chooses a builder by StoryId. The NO ids use the imported
 * vektklubb classes, and the SE ids use the same-named classes in the wellobe package; each
 * builder is given the context from ContextResourcesProvider. The tap-indicator flags are kept in
 * that provider's shared preferences.
 */
package se.ixdazo.viktklubb.features.challenges.stories

import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.features.challenges.model.StoryId
import se.ixdazo.viktklubb.features.challenges.stories.model.StoryUIModel
import se.ixdazo.viktklubb.features.challenges.stories.vektklubb.CheckCommunityStoryUIModel
import se.ixdazo.viktklubb.features.challenges.stories.vektklubb.CheckMenuStoryUIModel
import se.ixdazo.viktklubb.features.challenges.stories.vektklubb.LogMealStoryUIModel
import se.ixdazo.viktklubb.features.challenges.stories.vektklubb.LogTrainingStoryUIModel
import se.ixdazo.viktklubb.features.challenges.stories.vektklubb.ScanAndLogStoryUIModel

class StoryRepository(private val res: ContextResourcesProvider) {

    fun buildStory(
        storyId: StoryId,
        showTapIndicator: Boolean = false
    ): StoryUIModel = when (storyId) {
        StoryId.LOG_MEAL_NO -> LogMealStoryUIModel.build(res.context, showTapIndicator)
        StoryId.LOG_MEAL_SE -> se.ixdazo.viktklubb.features.challenges.stories.wellobe.LogMealStoryUIModel.build(res.context, showTapIndicator)
        StoryId.SCAN_AND_LOG_NO -> ScanAndLogStoryUIModel.build(res.context, showTapIndicator)
        StoryId.SCAN_AND_LOG_SE -> se.ixdazo.viktklubb.features.challenges.stories.wellobe.ScanAndLogStoryUIModel.build(res.context, showTapIndicator)
        StoryId.LOG_TRAINING_NO -> LogTrainingStoryUIModel.build(res.context, showTapIndicator)
        StoryId.LOG_TRAINING_SE -> se.ixdazo.viktklubb.features.challenges.stories.wellobe.LogTrainingStoryUIModel.build(res.context, showTapIndicator)
        StoryId.DISCOVER_MENU_NO -> CheckMenuStoryUIModel.build(res.context, showTapIndicator)
        StoryId.DISCOVER_MENU_SE -> se.ixdazo.viktklubb.features.challenges.stories.wellobe.CheckMenuStoryUIModel.build(res.context, showTapIndicator)
        StoryId.VISIT_COMMUNITY_NO -> CheckCommunityStoryUIModel.build(res.context, showTapIndicator)
        StoryId.VISIT_COMMUNITY_SE -> se.ixdazo.viktklubb.features.challenges.stories.wellobe.CheckCommunityStoryUIModel.build(res.context, showTapIndicator)
    }

    /**
     * The key is built from storyId's string form, so each story id gets its own flag.
     */
    private fun storyIdLocalStorageKey(storyId: StoryId): String = "key_$storyId"

    /**
     * A missing key reads as false, so a story shows its indicator until setStoryTapIndicatorShown
     * has run for it. After that, this returns false.
     */
    fun shouldShowStoryTapIndicator(storyId: StoryId): Boolean {
        return !res.sharedPreferences.getBoolean(storyIdLocalStorageKey(storyId), false)
    }

    fun setStoryTapIndicatorShown(storyId: StoryId) {
        // commit writes synchronously, so a later shouldShowStoryTapIndicator call sees the new
        // value. Its boolean result is not checked.
        res.sharedPreferences
            .edit()
            .putBoolean(storyIdLocalStorageKey(storyId), true)
            .commit()
    }
}
