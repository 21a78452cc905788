/*
 * Supplies the story feature's images as Android drawable resource ids by implementing StoryAssets
 * with fixed references into the generated R class. Every property is a getter that returns a
 * compile-time constant, so nothing is loaded here, and turning an id into an image is left to the
 * caller.
 */
package se.ixdazo.viktklubb.features.challenges.stories.assets

import android.content.Context
import se.ixdazo.viktklubb.R

/**
 * No getter reads any state, so every instance returns the same ids. The ids resolve against the
 * app's resources only when they are displayed, so configuration-specific drawable variants take
 * effect at that point.
 */
class LocalStoryAssets(private val context: Context) : StoryAssets {
    /**
     * Each square property points at its own drawable, unlike several of the larger story images
     * further down, which share one file.
     */
    override val heartSquareResId: Int
        get() = R.drawable.story_image_no_square_heart

    override val scannerSquareResId: Int
        get() = R.drawable.story_image_no_scan

    override val siljeSquareResId: Int
        get() = R.drawable.story_square_image_silje

    override val andreasSquareResId: Int
        get() = R.drawable.story_square_image_andreas

    override val stepsSquareResId: Int
        get() = R.drawable.story_square_image_steps

    override val storyImageCommunity1ResId: Int
        get() = R.drawable.story_image_no_community1

    override val storyImageCommunity2ResId: Int
        get() = R.drawable.story_image_no_community2

    /**
     * image_story_big backs five properties: this one, storyImageTraining2ResId,
     * storyImageRawFoodResId, storyImageSmoothieResId and storyImageMeasurePastaResId. Replacing
     * that drawable changes all five, and giving any one of them its own image means pointing only
     * that getter at a new resource.
     */
    override val storyImageCommunity3ResId: Int
        get() = R.drawable.image_story_big

    override val storyImageMealResId: Int
        get() = R.drawable.story_image_meal

    override val appBackgroundResId: Int
        get() = R.drawable.background

    override val storyImageTraining2ResId: Int
        get() = R.drawable.image_story_big

    override val storyImageTrainingResId: Int
        get() = R.drawable.story_image_training

    override val storyImageOatmealResId: Int
        get() = R.drawable.story_image_no_oatmeal

    override val storyImageRawFoodResId: Int
        get() = R.drawable.image_story_big

    override val storyImageSmoothieResId: Int
        get() = R.drawable.image_story_big

    override val storyImageLunchBoxesResId: Int
        get() = R.drawable.story_image_lunch_boxes

    override val storyImageMeasurePastaResId: Int
        get() = R.drawable.image_story_big

    override val storyImageTreatsResId: Int
        get() = R.drawable.story_image_treats

    override val storyImageLogbookCalendarResId: Int
        get() = R.drawable.story_image_logbook_calendar

    /**
     * Guide images for the five story flows, one per flow: scan and log, training, meal, menu and
     * community.
     */
    override val scanAndLogStoryGuideResId: Int
        get() = R.drawable.story_guide_no_scan_and_log

    override val logTrainingStoryGuideResId: Int
        get() = R.drawable.story_guide_no_log_training

    override val logMealStoryGuideResId: Int
        get() = R.drawable.story_guide_no_log_meal

    override val checkMenuStoryGuideResId: Int
        get() = R.drawable.story_guide_no_menu

    override val checkCommunityStoryGuideResId: Int
        get() = R.drawable.story_guide_no_community

    /**
     * Introduction images for the same five flows, drawn from the story_background drawables
     * rather than the story_guide ones.
     */
    override val scanAndLogFoodStoryIntroductionImageResId: Int
        get() = R.drawable.story_background_no_scan_and_log

    override val logFoodStoryIntroductionImageResId: Int
        get() = R.drawable.story_background_no_log_meal

    override val checkMenuStoryIntroductionImageResId: Int
        get() = R.drawable.story_background_menu

    override val checkCommunityStoryIntroductionImageResId: Int
        get() = R.drawable.story_background_no_community

    override val logTrainingStoryIntroductionImageResId: Int
        get() = R.drawable.story_background_no_log_training
}
