/*
 * Builds the scan-and-log challenge story as a fixed sequence of five pages. The pages are an
 * image intro, three content pages and a closing page with action buttons. Every page is made
 * fresh from the given Context's string resources and local StoryAssets. The private constructor
 * means callers get instances only through build, which assembles the pages in order.
 * updateFirstPage later produces a modified copy whose pages come from getUpdatedPages while id,
 * title and subtitle stay the same.
 */
package se.ixdazo.viktklubb.features.challenges.stories.wellobe

import android.content.Context

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.features.challenges.model.StoryId
import se.ixdazo.viktklubb.features.challenges.stories.assets.StoryAssets
import se.ixdazo.viktklubb.features.challenges.stories.model.FinalPageUIModel
import se.ixdazo.viktklubb.features.challenges.stories.model.RoundImageTextBoxUIModel
import se.ixdazo.viktklubb.features.challenges.stories.model.StoryBackground
import se.ixdazo.viktklubb.features.challenges.stories.model.StoryContentAlignment
import se.ixdazo.viktklubb.features.challenges.stories.model.StoryGuideUIModel
import se.ixdazo.viktklubb.features.challenges.stories.model.StoryPageUIModel
import se.ixdazo.viktklubb.features.challenges.stories.model.StoryUIModel
import se.ixdazo.viktklubb.features.challenges.stories.model.TextBoxUIModel
import se.ixdazo.viktklubb.model.UIMode

/**
 * The constructor is private, so instances come only from build or copy. The id always falls back
 * to its SCAN_AND_LOG_SE default because build never passes one.
 */
data class ScanAndLogStoryUIModel private constructor(
    override val id: StoryId = StoryId.SCAN_AND_LOG_SE,
    override val title: String,
    override val subtitle: String,
    override val pages: List<StoryPageUIModel>,
) : StoryUIModel(id, title, subtitle, pages) {

    companion object {
        /**
         * Only page1 receives showTapIndicator, and it defaults to false. Strings are looked up
         * through this context on each call, so a model built from another context can carry
         * different text. Page order in the list is the order the story shows.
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
                    finalPage(context)
                )
            )
        }

        /**
         * This is the only page built with firstPage = true. Its background is an asset image
         * rather than a colour, so it pairs dark UI mode, a denser content backdrop and bottom
         * alignment with a large title.
         */
        private fun page1(
            context: Context,
            showTapIndicator: Boolean,
        ) = StoryPageUIModel(
            background = StoryBackground(
                imageResId = StoryAssets.getLocal(context).scanAndLogFoodStoryIntroductionImageResId
            ),
            firstPage = true,
            contentAlignment = StoryContentAlignment.Bottom,
            showTapIndicator = showTapIndicator,
            denserContentBackground = true,
            uiMode = UIMode.Dark,
            content = listOf(
                TextBoxUIModel(
                    title = context.getString(R.string.story_se_scan_and_log_page1_title),
                    text = context.getString(R.string.story_se_scan_and_log_page1_text),
                    largeTitle = true
                )
            )
        )

        /**
         * This page uses the secondary background colour, while pages 3 and 4 use the primary one.
         * It shows the scanner image in a round frame above its text.
         */
        private fun page2(context: Context) = StoryPageUIModel(
            background = StoryBackground(
                colorResId = R.color.story_background_secondary
            ),
            contentAlignment = StoryContentAlignment.Center,
            content = listOf(
                RoundImageTextBoxUIModel(
                    imageResId = StoryAssets.getLocal(context).scannerSquareResId,
                    title = context.getString(R.string.story_se_scan_and_log_page2_title),
                    text = context.getString(R.string.story_se_scan_and_log_page2_text)
                )
            ),
        )

        private fun page3(context: Context) = StoryPageUIModel(
            background = StoryBackground(
                colorResId = R.color.story_background_primary
            ),
            contentAlignment = StoryContentAlignment.Center,
            content = listOf(
                TextBoxUIModel(
                    title = context.getString(R.string.story_se_scan_and_log_page3_title),
                    text = context.getString(R.string.story_se_scan_and_log_page3_text)
                )
            ),
        )

        /**
         * The guide image comes from the same local StoryAssets lookup as the intro picture.
         */
        private fun page4(context: Context) = StoryPageUIModel(
            background = StoryBackground(
                colorResId = R.color.story_background_primary
            ),
            contentAlignment = StoryContentAlignment.Center,
            content = listOf(
                StoryGuideUIModel(
                    title = context.getString(R.string.story_se_scan_and_log_page4_title),
                    text = context.getString(R.string.story_se_scan_and_log_page4_text),
                    imageResId = StoryAssets.getLocal(context).scanAndLogStoryGuideResId
                )
            ),
        )

        /**
         * No background is passed here, so whatever default StoryPageUIModel declares applies.
         * This page alone carries finalPage = true and two button titles: one for the call to
         * action and one for returning to the challenge.
         */
        private fun finalPage(context: Context) = StoryPageUIModel(
            finalPage = true,
            contentAlignment = StoryContentAlignment.Center,
            content = listOf(
                FinalPageUIModel(
                    title = context.getString(R.string.story_scan_and_log_final_page_title),
                    text = context.getString(R.string.story_scan_and_log_final_page_text),
                    goToButtonTitle = context.getString(R.string.story_scan_and_log_final_page_cta_title),
                    dismissButtonTitle = context.getString(R.string.story_back_to_challenge_button_title)
                )
            ),
        )
    }

    /**
     * The copy keeps id, title and subtitle and swaps in only the page list built by
     * getUpdatedPages.
     */
    override fun updateFirstPage(updatedPage: StoryPageUIModel): StoryUIModel =
        this.copy(pages = getUpdatedPages(updatedPage))


}
