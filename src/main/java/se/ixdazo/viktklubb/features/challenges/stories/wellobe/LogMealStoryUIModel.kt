/*
 * Builds the fixed seven-page log-meal story for the challenges feature: an image-backed intro
 * page, five content pages and a closing page with two button titles. The companion's build reads
 * every title and text from string resources through the given Context. Each page helper takes its
 * image ids from StoryAssets.getLocal, and build puts the pages in a fixed order inside a
 * LogMealStoryUIModel. The constructor is private, so build is the factory the code offers.
 * Changes to the first page go through updateFirstPage, which returns a copy and leaves the
 * original as it was.
 */
package se.ixdazo.viktklubb.features.challenges.stories.wellobe

import android.content.Context
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.features.challenges.model.StoryId
import se.ixdazo.viktklubb.features.challenges.stories.assets.StoryAssets
import se.ixdazo.viktklubb.features.challenges.stories.model.FinalPageUIModel
import se.ixdazo.viktklubb.features.challenges.stories.model.PhotoTextBoxUIModel
import se.ixdazo.viktklubb.features.challenges.stories.model.RoundImageTextBoxUIModel
import se.ixdazo.viktklubb.features.challenges.stories.model.StoryBackground
import se.ixdazo.viktklubb.features.challenges.stories.model.StoryContentAlignment
import se.ixdazo.viktklubb.features.challenges.stories.model.StoryGuideUIModel
import se.ixdazo.viktklubb.features.challenges.stories.model.StoryPageUIModel
import se.ixdazo.viktklubb.features.challenges.stories.model.StoryUIModel
import se.ixdazo.viktklubb.features.challenges.stories.model.TextBoxUIModel
import se.ixdazo.viktklubb.model.UIMode

/**
 * build never passes id, so every instance it makes carries StoryId.LOG_MEAL_SE. All four values
 * are also handed to the StoryUIModel base constructor.
 */
data class LogMealStoryUIModel private constructor(
    override val id: StoryId = StoryId.LOG_MEAL_SE,
    override val title: String,
    override val subtitle: String,
    override val pages: List<StoryPageUIModel>,
) : StoryUIModel(
    id = id,
    title = title,
    subtitle = subtitle,
    pages = pages
) {
    /**
     * Only the page list changes here. copy keeps id, title and subtitle, and the new list comes
     * from the inherited getUpdatedPages applied to the page passed in. Callers must use the
     * returned model, because this instance is not modified.
     */
    override fun updateFirstPage(updatedPage: StoryPageUIModel): StoryUIModel {
        return copy(pages = getUpdatedPages(updatedPage))
    }

    companion object {
        /**
         * showTapIndicator reaches only page1, and the other pages are built without it. With the
         * default false, the intro page gets false.
         */
        fun build(context: Context, showTapIndicator: Boolean = false): StoryUIModel {
            val mainTitle = context.getString(R.string.label_get_started_challenge)
            val subtitle = context.getString(R.string.story_name_log_food)

            // The list order is the page order. The intro page, flagged firstPage, comes first,
            // and finalPage, flagged finalPage, comes last, so reordering them would put those
            // flags out of step with their positions. The backgrounds of pages 2 to 6 alternate
            // primary, secondary, primary, secondary, primary.
            val pages = listOf<StoryPageUIModel>(
                page1(context, showTapIndicator),
                page2(context),
                page3(context),
                page4(context),
                page5(context),
                page6(context),
                finalPage(context)
            )

            return LogMealStoryUIModel(
                title = mainTitle,
                subtitle = subtitle,
                pages = pages
            )
        }

        /**
         * This function is internal rather than private, so other code in the module can rebuild
         * just the intro page, for example with a different showTapIndicator, without building the
         * whole story.
         */
        internal fun page1(context: Context, showTapIndicator: Boolean): StoryPageUIModel {
            val storyAssets = StoryAssets.getLocal(context)
            // Unlike the later pages, the intro takes a full image as its background instead of a
            // colour resource. It is set alongside bottom-aligned content, a denser content
            // background and dark UI mode.
            val background = StoryBackground(
                imageResId = storyAssets.logFoodStoryIntroductionImageResId
            )
            return StoryPageUIModel(
                background = background,
                contentAlignment = StoryContentAlignment.Bottom,
                denserContentBackground = true,
                uiMode = UIMode.Dark,
                showTapIndicator = showTapIndicator,
                content = listOf(
                    TextBoxUIModel(
                        title = context.getString(R.string.story_se_log_food_page1_title),
                        text = context.getString(R.string.story_se_log_food_page1_text),
                        largeTitle = true
                    )
                ),
                firstPage = true
            )
        }

        /**
         * Each page helper calls StoryAssets.getLocal itself, so every page reads its image ids
         * through the Context it was given.
         */
        private fun page2(context: Context): StoryPageUIModel {
            val storyAssets = StoryAssets.getLocal(context)
            val background = StoryBackground(colorResId = R.color.story_background_primary)
            return StoryPageUIModel(
                background = background,
                contentAlignment = StoryContentAlignment.Center,
                content = listOf(
                    PhotoTextBoxUIModel(
                        imageResId = storyAssets.storyImageLogbookCalendarResId,
                        title = context.getString(R.string.story_se_log_food_page2_title),
                        text = context.getString(R.string.story_se_log_food_page2_text)
                    )
                )
            )
        }

        private fun page3(context: Context): StoryPageUIModel {
            val storyAssets = StoryAssets.getLocal(context)
            val background = StoryBackground(colorResId = R.color.story_background_secondary)
            return StoryPageUIModel(
                background = background,
                contentAlignment = StoryContentAlignment.Center,
                content = listOf(
                    PhotoTextBoxUIModel(
                        imageResId = storyAssets.storyImageTreatsResId,
                        title = context.getString(R.string.story_se_log_food_page3_title),
                        text = context.getString(R.string.story_se_log_food_page3_text)
                    )
                )
            )
        }

        /**
         * Page 4 is the only page that uses RoundImageTextBoxUIModel. Pages 2, 3 and 5 use
         * PhotoTextBoxUIModel with the same image, title and text fields.
         */
        private fun page4(context: Context): StoryPageUIModel {
            val storyAssets = StoryAssets.getLocal(context)
            val background = StoryBackground(colorResId = R.color.story_background_primary)
            return StoryPageUIModel(
                background = background,
                contentAlignment = StoryContentAlignment.Center,
                content = listOf(
                    RoundImageTextBoxUIModel(
                        imageResId = storyAssets.storyImageMeasurePastaResId,
                        title = context.getString(R.string.story_se_log_food_page4_title),
                        text = context.getString(R.string.story_se_log_food_page4_text)
                    )
                )
            )
        }

        private fun page5(context: Context): StoryPageUIModel {
            val storyAssets = StoryAssets.getLocal(context)
            val background = StoryBackground(colorResId = R.color.story_background_secondary)

            return StoryPageUIModel(
                background = background,
                contentAlignment = StoryContentAlignment.Center,
                content = listOf(
                    PhotoTextBoxUIModel(
                        imageResId = storyAssets.storyImageRawFoodResId,
                        title = context.getString(R.string.story_se_log_food_page5_title),
                        text = context.getString(R.string.story_se_log_food_page5_text)
                    )
                )
            )
        }

        /**
         * Page 6 uses StoryGuideUIModel with the guide image from StoryAssets instead of a photo
         * box.
         */
        private fun page6(context: Context): StoryPageUIModel {
            val storyAssets = StoryAssets.getLocal(context)
            val background = StoryBackground(colorResId = R.color.story_background_primary)

            return StoryPageUIModel(
                background = background,
                contentAlignment = StoryContentAlignment.Center,
                content = listOf(
                    StoryGuideUIModel(
                        title = context.getString(R.string.story_se_log_food_page6_title),
                        text = context.getString(R.string.story_se_log_food_page6_text),
                        imageResId = storyAssets.logMealStoryGuideResId
                    )
                )
            )
        }

        /**
         * No background is passed and StoryAssets is not read, so this page takes whatever default
         * StoryPageUIModel supplies. It is the only page marked finalPage and the only one whose
         * content carries button titles. The dismiss title comes from a generic back-to-challenge
         * string.
         */
        private fun finalPage(context: Context): StoryPageUIModel {
            return StoryPageUIModel(
                contentAlignment = StoryContentAlignment.Center,
                finalPage = true,
                content = listOf(
                    FinalPageUIModel(
                        title = context.getString(R.string.story_log_food_final_page_title),
                        text = context.getString(R.string.story_log_food_final_page_text),
                        goToButtonTitle = context.getString(R.string.story_log_food_final_page_cta_title),
                        dismissButtonTitle = context.getString(R.string.story_back_to_challenge_button_title)
                    )
                )
            )
        }
    }
}
