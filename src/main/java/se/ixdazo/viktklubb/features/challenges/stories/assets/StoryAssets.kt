/*
 * Declares the drawable resource ids the story feature draws from, one read-only Int property per
 * image, so story code can depend on this contract rather than on R directly. The companion
 * factory is the entry point that yields the resource-backed implementation.
 */
package se.ixdazo.viktklubb.features.challenges.stories.assets

import android.content.Context

interface StoryAssets {
    val andreasSquareResId: Int

    val appBackgroundResId: Int

    val heartSquareResId: Int

    val scannerSquareResId: Int
    val siljeSquareResId: Int

    val stepsSquareResId: Int

    val storyImageCommunity1ResId: Int

    val storyImageCommunity2ResId: Int

    val storyImageCommunity3ResId: Int
    val storyImageLunchBoxesResId: Int
    val storyImageMeasurePastaResId: Int
    val storyImageTreatsResId: Int
    val storyImageLogbookCalendarResId: Int
    val storyImageMealResId: Int

    val storyImageTraining2ResId: Int
    val storyImageTrainingResId: Int

    val storyImageOatmealResId: Int

    val storyImageRawFoodResId: Int

    val storyImageSmoothieResId: Int


    /**
     * The last ten ids pair up: each of the five flows has a guide image and an introduction
     * image.
     */
    val scanAndLogStoryGuideResId: Int
    val logTrainingStoryGuideResId: Int
    val logMealStoryGuideResId: Int
    val checkMenuStoryGuideResId: Int
    val checkCommunityStoryGuideResId: Int
    val scanAndLogFoodStoryIntroductionImageResId: Int
    val logFoodStoryIntroductionImageResId: Int
    val checkMenuStoryIntroductionImageResId: Int
    val checkCommunityStoryIntroductionImageResId: Int
    val logTrainingStoryIntroductionImageResId: Int
    
    companion object {
        /**
         * getLocal builds a fresh LocalStoryAssets on every call. Its getters return fixed ids, so
         * separate instances answer identically.
         */
        fun getLocal(context: Context): StoryAssets = LocalStoryAssets(context)
    }
}
