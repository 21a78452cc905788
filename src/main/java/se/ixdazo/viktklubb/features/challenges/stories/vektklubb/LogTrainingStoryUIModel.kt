/*
 * Builds the fixed seven-page story about logging training, turning string and image resources
 * from a Context into page models. build is the only entry point: it resolves the title and
 * subtitle, calls the page helpers in display order and passes the list to the private
 * constructor. Each page helper looks up local assets and text on its own, so the helpers share
 * nothing but the Context. updateFirstPage later yields a new instance through the data-class copy
 * with a recomputed page list, keeping id, title and subtitle.
 */
package se.ixdazo.viktklubb.features.challenges.stories.vektklubb

import android.content.Context
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.features.challenges.model.StoryId
import se.ixdazo.viktklubb.features.challenges.stories.assets.StoryAssets
import se.ixdazo.viktklubb.features.challenges.stories.model.FinalPageUIModel
import se.ixdazo.viktklubb.features.challenges.stories.model.ImageQuoteBoxUIModel
import se.ixdazo.viktklubb.features.challenges.stories.model.PhotoTextBoxUIModel
import se.ixdazo.viktklubb.features.challenges.stories.model.RoundImageTextBoxUIModel
import se.ixdazo.viktklubb.features.challenges.stories.model.StoryBackground
import se.ixdazo.viktklubb.features.challenges.stories.model.StoryContentAlignment
import se.ixdazo.viktklubb.features.challenges.stories.model.StoryGuideUIModel
import se.ixdazo.viktklubb.features.challenges.stories.model.StoryPageUIModel
import se.ixdazo.viktklubb.features.challenges.stories.model.StoryUIModel
import se.ixdazo.viktklubb.features.challenges.stories.model.TextBoxUIModel

/**
 * build never passes id, so every story it creates carries the default StoryId.LOG_TRAINING_NO;
 * the private constructor keeps outside code from assembling its own page list.
 */
data class LogTrainingStoryUIModel private constructor(
    override val id: StoryId = StoryId.LOG_TRAINING_NO,
    override val title: String,
    override val subtitle: String,
    override val pages: List<StoryPageUIModel>
) : StoryUIModel(id, title, subtitle, pages) {

    /**
     * Returns a new story rather than changing this one; only pages differs, and how updatedPage
     * is placed in the list is up to getUpdatedPages in the parent type.
     */
    override fun updateFirstPage(updatedPage: StoryPageUIModel): StoryUIModel = copy(pages = getUpdatedPages(updatedPage))

    companion object {
        // showTapIndicator reaches only the first page; the other helpers never receive it.
        fun build(context: Context, showTapIndicator: Boolean = false): StoryUIModel {

            val title = context.getString(R.string.label_get_started_challenge)
            val subtitle = context.getString(R.string.story_name_log_activity)

            // List order is display order: the page flagged firstPage sits at index 0 and the page
            // flagged finalPage at index 6, so reordering would move those flags away from the
            // ends.
            val pages = listOf(
                page1(context, showTapIndicator),
                page2(context),
                page3(context),
                page4(context),
                page5(context),
                page6(context),
                finalPage(context)
            )

            return LogTrainingStoryUIModel(
                title = title,
                subtitle = subtitle,
                pages = pages
            )
        }

        // The only page with an image background instead of a colour, with content aligned to the
        // bottom, and the only one given the tap-indicator flag.
        private fun page1(context: Context, showTapIndicator: Boolean): StoryPageUIModel {
            val assets = StoryAssets.getLocal(context)
            return StoryPageUIModel(
                firstPage = true,
                background = StoryBackground(imageResId = assets.logTrainingStoryIntroductionImageResId),
                contentAlignment = StoryContentAlignment.Bottom,
                showTapIndicator = showTapIndicator,
                content = listOf(
                    TextBoxUIModel(
                        title = context.getString(R.string.story_no_log_activity_page1_title),
                        text = context.getString(R.string.story_no_log_activity_page1_text),
                        largeTitle = true
                    )
                ),
                denserContentBackground = true
            )
        }

        // Pages 2 to 6 alternate primary and secondary background colours, starting with primary
        // here, and each centres a single content box.
        private fun page2(context: Context): StoryPageUIModel {
            val assets = StoryAssets.getLocal(context)
            return StoryPageUIModel(
                background = StoryBackground(colorResId = R.color.story_background_primary),
                contentAlignment = StoryContentAlignment.Center,
                content = listOf(
                    PhotoTextBoxUIModel(
                        imageResId = assets.storyImageTrainingResId,
                        title = context.getString(R.string.story_no_log_activity_page2_title),
                        text = context.getString(R.string.story_no_log_activity_page2_text)
                    )
                )
            )
        }

        // Same layout as page2 but on the secondary colour, with a round image box showing the
        // steps asset.
        private fun page3(context: Context): StoryPageUIModel {
            val assets = StoryAssets.getLocal(context)
            return StoryPageUIModel(
                background = StoryBackground(colorResId = R.color.story_background_secondary),
                contentAlignment = StoryContentAlignment.Center,
                content = listOf(
                    RoundImageTextBoxUIModel(
                        imageResId = assets.stepsSquareResId,
                        title = context.getString(R.string.story_no_log_activity_page3_title),
                        text = context.getString(R.string.story_no_log_activity_page3_text)
                    )
                )
            )
        }

        // Repeats page2's photo box and primary colour, this time with the logbook calendar image.
        private fun page4(context: Context): StoryPageUIModel {
            val assets = StoryAssets.getLocal(context)
            return StoryPageUIModel(
                background = StoryBackground(colorResId = R.color.story_background_primary),
                contentAlignment = StoryContentAlignment.Center,
                content = listOf(
                    PhotoTextBoxUIModel(
                        imageResId = assets.storyImageLogbookCalendarResId,
                        title = context.getString(R.string.story_no_log_activity_page4_title),
                        text = context.getString(R.string.story_no_log_activity_page4_text)
                    )
                )
            )
        }

        // Quote page whose author line is its own string resource, apart from title and text; like
        // pages 1 and 6 it asks for a denser content background.
        private fun page5(context: Context): StoryPageUIModel {
            val assets = StoryAssets.getLocal(context)
            return StoryPageUIModel(
                background = StoryBackground(colorResId = R.color.story_background_secondary),
                contentAlignment = StoryContentAlignment.Center,
                content = listOf(
                    ImageQuoteBoxUIModel(
                        imageResId = assets.siljeSquareResId,
                        title = context.getString(R.string.story_no_log_activity_page5_title),
                        text = context.getString(R.string.story_no_log_activity_page5_text),
                        author = context.getString(R.string.story_author_silje)
                    )
                ),
                denserContentBackground = true
            )
        }

        // Guide page built from the story-specific guide image asset.
        private fun page6(context: Context): StoryPageUIModel {
            val assets = StoryAssets.getLocal(context)
            return StoryPageUIModel(
                background = StoryBackground(colorResId = R.color.story_background_primary),
                contentAlignment = StoryContentAlignment.Center,
                content = listOf(
                    StoryGuideUIModel(
                        title = context.getString(R.string.story_no_log_activity_page6_title),
                        text = context.getString(R.string.story_no_log_activity_page6_text),
                        imageResId = assets.logTrainingStoryGuideResId
                    )
                ),
                denserContentBackground = true
            )
        }

        // Loads no assets and passes no background, so its background is whatever StoryPageUIModel
        // defaults to; finalPage = true and the two button titles provide the closing call to
        // action and the way back to the challenge.
        private fun finalPage(context: Context): StoryPageUIModel {
            return StoryPageUIModel(
                contentAlignment = StoryContentAlignment.Center,
                content = listOf(
                    FinalPageUIModel(
                        title = context.getString(R.string.story_log_activity_final_page_title),
                        text = context.getString(R.string.story_log_activity_final_page_text),
                        goToButtonTitle = context.getString(R.string.story_log_activity_final_page_cta_title),
                        dismissButtonTitle = context.getString(R.string.story_back_to_challenge_button_title)
                    )
                ),
                finalPage = true
            )
        }
    }
}
