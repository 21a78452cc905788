/*
 * Assembles the log-meal challenge story. build reads the title and subtitle from string
 * resources, calls seven page builders in display order, and wraps the resulting list in a data
 * class. Each page builder takes the Context and resolves its own strings. Where a page shows a
 * picture, the builder asks StoryAssets.getLocal for the image resource ID. Only the first page
 * receives the caller's tap-indicator flag. updateFirstPage later returns a copy with a new page
 * list, while id, title and subtitle stay as built.
 */
package se.ixdazo.viktklubb.features.challenges.stories.vektklubb

import android.content.Context
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.features.challenges.model.StoryId
import se.ixdazo.viktklubb.features.challenges.stories.assets.StoryAssets
import se.ixdazo.viktklubb.features.challenges.stories.model.FinalPageUIModel
import se.ixdazo.viktklubb.features.challenges.stories.model.ImageQuoteBoxUIModel
import se.ixdazo.viktklubb.features.challenges.stories.model.PhotoTextBoxUIModel
import se.ixdazo.viktklubb.features.challenges.stories.model.StoryBackground
import se.ixdazo.viktklubb.features.challenges.stories.model.StoryContentAlignment
import se.ixdazo.viktklubb.features.challenges.stories.model.StoryGuideUIModel
import se.ixdazo.viktklubb.features.challenges.stories.model.StoryPageUIModel
import se.ixdazo.viktklubb.features.challenges.stories.model.StoryUIModel
import se.ixdazo.viktklubb.features.challenges.stories.model.TextBoxUIModel
import se.ixdazo.viktklubb.model.UIMode

/**
 * The constructor is private, so callers go through build. Because build never passes an id, a
 * built story carries the default StoryId.LOG_MEAL_NO.
 */
data class LogMealStoryUIModel private constructor(
    override val id: StoryId = StoryId.LOG_MEAL_NO,
    override val title: String,
    override val subtitle: String,
    override val pages: List<StoryPageUIModel>,
) : StoryUIModel(id, title, subtitle, pages) {
    companion object {
        /**
         * Returns the story typed as the base StoryUIModel. The list below fixes the page order.
         * With showTapIndicator left at its default, page1 is built with false.
         */
        fun build(
            context: Context,
            showTapIndicator: Boolean = false,
        ): StoryUIModel {
            val title = context.getString(R.string.label_get_started_challenge)
            val subTitle = context.getString(R.string.story_name_log_food)

            // finalPage must stay last, since it is the only page built with finalPage = true.
            // Pages 2 to 6 alternate primary and secondary background colors, starting with
            // primary.
            val pages =
                listOf(
                    page1(context, showTapIndicator),
                    page2(context),
                    page3(context),
                    page4(context),
                    page5(context),
                    page6(context),
                    finalPage(context),
                )

            return LogMealStoryUIModel(
                title = title,
                subtitle = subTitle,
                pages = pages,
            )
        }

        /**
         * Internal rather than private, so code elsewhere in the module can build this opening
         * page on its own with a chosen tap-indicator flag.
         */
        internal fun page1(
            context: Context,
            showTapIndicator: Boolean,
        ): StoryPageUIModel {
            val storyAssets = StoryAssets.getLocal(context = context)
            // No background color, only the introduction image
            val background = StoryBackground(null, storyAssets.logFoodStoryIntroductionImageResId)
            // Arguments are passed by position, so their order must follow StoryPageUIModel's
            // parameter order. A reorder of its same-typed boolean parameters would still compile
            // here and quietly change meaning. This is the only page that sets a UIMode, uses
            // bottom alignment, or asks for a large title.
            return StoryPageUIModel(
                background,
                true,
                false,
                UIMode.Dark,
                StoryContentAlignment.Bottom,
                showTapIndicator,
                listOf(
                    TextBoxUIModel(
                        title = context.getString(R.string.story_no_log_food_page1_title),
                        text = context.getString(R.string.story_no_log_food_page1_text),
                        largeTitle = true,
                    ),
                ),
                true,
            )
        }

        /**
         * Meal photo with title and text, centered on the primary background.
         */
        private fun page2(context: Context): StoryPageUIModel {
            val storyAssets = StoryAssets.getLocal(context = context)
            return StoryPageUIModel(
                background = StoryBackground(colorResId = R.color.story_background_primary),
                contentAlignment = StoryContentAlignment.Center,
                content =
                    listOf(
                        PhotoTextBoxUIModel(
                            imageResId = storyAssets.storyImageMealResId,
                            title = context.getString(R.string.story_no_log_food_page2_title),
                            text = context.getString(R.string.story_no_log_food_page2_text),
                        ),
                    ),
            )
        }

        /**
         * Text only, so no StoryAssets lookup is needed.
         */
        private fun page3(context: Context): StoryPageUIModel =
            StoryPageUIModel(
                background = StoryBackground(colorResId = R.color.story_background_secondary),
                contentAlignment = StoryContentAlignment.Center,
                content =
                    listOf(
                        TextBoxUIModel(
                            title = context.getString(R.string.story_no_log_food_page3_title),
                            text = context.getString(R.string.story_no_log_food_page3_text),
                        ),
                    ),
            )

        /**
         * Quote page with an image, title, text and author line, all taken from resources.
         */
        private fun page4(context: Context): StoryPageUIModel {
            val storyAssets = StoryAssets.getLocal(context = context)
            return StoryPageUIModel(
                background = StoryBackground(colorResId = R.color.story_background_primary),
                contentAlignment = StoryContentAlignment.Center,
                content =
                    listOf(
                        ImageQuoteBoxUIModel(
                            imageResId = storyAssets.andreasSquareResId,
                            title = context.getString(R.string.story_no_log_food_page4_title),
                            text = context.getString(R.string.story_no_log_food_page4_text),
                            author = context.getString(R.string.story_author_andreas_lycke),
                        ),
                    ),
            )
        }

        /**
         * Same photo-and-text layout as page2, but with the treats image on the secondary
         * background.
         */
        private fun page5(context: Context): StoryPageUIModel {
            val storyAssets = StoryAssets.getLocal(context = context)
            return StoryPageUIModel(
                background = StoryBackground(colorResId = R.color.story_background_secondary),
                contentAlignment = StoryContentAlignment.Center,
                content =
                    listOf(
                        PhotoTextBoxUIModel(
                            imageResId = storyAssets.storyImageTreatsResId,
                            title = context.getString(R.string.story_no_log_food_page5_title),
                            text = context.getString(R.string.story_no_log_food_page5_text),
                        ),
                    ),
            )
        }

        /**
         * Guide content pairs the title and text with the guide image from StoryAssets.
         */
        private fun page6(context: Context): StoryPageUIModel {
            val storyAssets = StoryAssets.getLocal(context = context)
            return StoryPageUIModel(
                background = StoryBackground(colorResId = R.color.story_background_primary),
                contentAlignment = StoryContentAlignment.Center,
                content =
                    listOf(
                        StoryGuideUIModel(
                            title = context.getString(R.string.story_no_log_food_page6_title),
                            text = context.getString(R.string.story_no_log_food_page6_text),
                            imageResId = storyAssets.logMealStoryGuideResId,
                        ),
                    ),
            )
        }

        /**
         * No background is passed, so the StoryPageUIModel default applies. The content carries
         * two button labels, one for the go-to action and one for returning to the challenge.
         */
        private fun finalPage(context: Context): StoryPageUIModel =
            StoryPageUIModel(
                contentAlignment = StoryContentAlignment.Center,
                finalPage = true,
                content =
                    listOf(
                        FinalPageUIModel(
                            title = context.getString(R.string.story_log_food_final_page_title),
                            text = context.getString(R.string.story_log_food_final_page_text),
                            goToButtonTitle = context.getString(R.string.story_log_food_final_page_cta_title),
                            dismissButtonTitle = context.getString(R.string.story_back_to_challenge_button_title),
                        ),
                    ),
            )
    }

    /**
     * The data-class copy keeps id, title and subtitle and takes its pages from the base class's
     * getUpdatedPages. The receiver's own fields are not reassigned.
     */
    override fun updateFirstPage(updatedPage: StoryPageUIModel): StoryUIModel = copy(pages = getUpdatedPages(updatedPage))
}
