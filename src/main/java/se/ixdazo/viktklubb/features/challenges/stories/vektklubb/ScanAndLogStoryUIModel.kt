/*
 * Assembles a six-page story for the scan-and-log challenge from string resources, colour
 * resources and images looked up through StoryAssets. The companion build function is the entry
 * point: it resolves the title and subtitle from the Context and calls one private factory per
 * page, so the order of the list is the order in which the pages are shown. Only the first page
 * receives the tap-indicator flag, and only the last page is marked as final. After construction,
 * updateFirstPage returns a copy with a recalculated page list and keeps the id, title and
 * subtitle.
 */
package se.ixdazo.viktklubb.features.challenges.stories.vektklubb

import android.content.Context

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.features.challenges.model.StoryId
import se.ixdazo.viktklubb.features.challenges.stories.assets.StoryAssets
import se.ixdazo.viktklubb.features.challenges.stories.model.FinalPageUIModel
import se.ixdazo.viktklubb.features.challenges.stories.model.QuoteBoxUIModel
import se.ixdazo.viktklubb.features.challenges.stories.model.RoundImageTextBoxUIModel
import se.ixdazo.viktklubb.features.challenges.stories.model.StoryBackground
import se.ixdazo.viktklubb.features.challenges.stories.model.StoryContentAlignment
import se.ixdazo.viktklubb.features.challenges.stories.model.StoryGuideUIModel
import se.ixdazo.viktklubb.features.challenges.stories.model.StoryPageUIModel
import se.ixdazo.viktklubb.features.challenges.stories.model.StoryUIModel
import se.ixdazo.viktklubb.features.challenges.stories.model.TextBoxUIModel
import se.ixdazo.viktklubb.model.UIMode

/**
 * The constructor is private, so outside code goes through build. The id defaults to the
 * scan-and-log story id, and build never passes a different one.
 */
data class ScanAndLogStoryUIModel private constructor(
    override val id: StoryId = StoryId.SCAN_AND_LOG_NO,
    override val title: String,
    override val subtitle: String,
    override val pages: List<StoryPageUIModel>
) : StoryUIModel(id, title, subtitle, pages) {

    companion object {
        /**
         * All pages are created on every call, so each call reads the strings again from the given
         * Context's resources. showTapIndicator defaults to false and is passed on to page1 alone.
         */
        fun build(context: Context, showTapIndicator: Boolean = false): StoryUIModel {
            return ScanAndLogStoryUIModel(
                title = context.getString(R.string.label_get_started_challenge),
                subtitle = context.getString(R.string.story_name_scan_and_log),
                pages = listOf(
                    page1(context, showTapIndicator),
                    page2(context),
                    page3(context),
                    page4(context),
                    page5(context),
                    finalPage(context),
                )
            )
        }

        /**
         * Opening page with a full image background from the local story assets, dark UI mode and
         * bottom-aligned content. It holds a large-title text box over a denser content
         * background, and firstPage is set to true only here.
         */
        private fun page1(context: Context, showTapIndicator: Boolean): StoryPageUIModel {
            val storyAssets = StoryAssets.getLocal(context)
            return StoryPageUIModel(
                background = StoryBackground(imageResId = storyAssets.scanAndLogFoodStoryIntroductionImageResId),
                firstPage = true,
                uiMode = UIMode.Dark,
                contentAlignment = StoryContentAlignment.Bottom,
                showTapIndicator = showTapIndicator,
                content = listOf(
                    TextBoxUIModel(
                        title = context.getString(R.string.story_no_scan_and_log_page1_title),
                        text = context.getString(R.string.story_no_scan_and_log_page1_text),
                        largeTitle = true,
                    )
                ),
                denserContentBackground = true,
            )
        }

        /**
         * Centred page on the primary colour, holding a round scanner image from the local story
         * assets together with its title and text.
         */
        private fun page2(context: Context): StoryPageUIModel {
            val storyAssets = StoryAssets.getLocal(context)
            return StoryPageUIModel(
                background = StoryBackground(colorResId = R.color.story_background_primary),
                contentAlignment = StoryContentAlignment.Center,
                content = listOf(
                    RoundImageTextBoxUIModel(
                        imageResId = storyAssets.scannerSquareResId,
                        title = context.getString(R.string.story_no_scan_and_log_page2_title),
                        text = context.getString(R.string.story_no_scan_and_log_page2_text),
                    )
                ),
            )
        }

        /**
         * Quote page on the secondary colour. The author is a fixed literal rather than a string
         * resource, so it stays the same in every locale, unlike the title and text.
         */
        private fun page3(context: Context): StoryPageUIModel {
            return StoryPageUIModel(
                background = StoryBackground(colorResId = R.color.story_background_secondary),
                contentAlignment = StoryContentAlignment.Center,
                content = listOf(
                    QuoteBoxUIModel(
                        title = context.getString(R.string.story_no_scan_and_log_page3_title),
                        text = context.getString(R.string.story_no_scan_and_log_page3_text),
                        author = "Fjallrosen"
                    )
                ),
            )
        }

        /**
         * Guide page on the primary colour that pairs the title and text with the scan-and-log
         * guide image taken from the local story assets.
         */
        private fun page4(context: Context): StoryPageUIModel {
            val storyAssets = StoryAssets.getLocal(context)
            return StoryPageUIModel(
                background = StoryBackground(colorResId = R.color.story_background_primary),
                contentAlignment = StoryContentAlignment.Center,
                content = listOf(
                    StoryGuideUIModel(
                        title = context.getString(R.string.story_no_scan_and_log_page4_title),
                        text = context.getString(R.string.story_no_scan_and_log_page4_text),
                        imageResId = storyAssets.scanAndLogStoryGuideResId,
                    )
                ),
            )
        }

        /**
         * Text-only page on the secondary colour. Among the pages with a colour background, it is
         * the only one that sets denserContentBackground.
         */
        private fun page5(context: Context): StoryPageUIModel {
            return StoryPageUIModel(
                background = StoryBackground(colorResId = R.color.story_background_secondary),
                contentAlignment = StoryContentAlignment.Center,
                content = listOf(
                    TextBoxUIModel(
                        title = context.getString(R.string.story_no_scan_and_log_page5_title),
                        text = context.getString(R.string.story_no_scan_and_log_page5_text),
                    )
                ),
                denserContentBackground = true,
            )
        }

        /**
         * The closing page passes no background, so it keeps StoryPageUIModel's default
         * background. Its FinalPageUIModel carries a call-to-action button label and a dismiss
         * label that points back to the challenge.
         */
        private fun finalPage(context: Context): StoryPageUIModel {
            return StoryPageUIModel(
                contentAlignment = StoryContentAlignment.Center,
                finalPage = true,
                content = listOf(
                    FinalPageUIModel(
                        title = context.getString(R.string.story_scan_and_log_final_page_title),
                        text = context.getString(R.string.story_scan_and_log_final_page_text),
                        goToButtonTitle = context.getString(R.string.story_scan_and_log_final_page_cta_title),
                        dismissButtonTitle = context.getString(R.string.story_back_to_challenge_button_title),
                    )
                ),
            )
        }
    }

    /**
     * Returns a copy whose pages come from the inherited getUpdatedPages for updatedPage. Because
     * copy is used, the id, title and subtitle carry over unchanged.
     */
    override fun updateFirstPage(updatedPage: StoryPageUIModel): StoryUIModel {
        return copy(
            pages = getUpdatedPages(updatedPage),
        )
    }
}
