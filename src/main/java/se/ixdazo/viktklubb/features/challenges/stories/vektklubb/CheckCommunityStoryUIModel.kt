/*
 * Builds the fixed, ordered list of pages for the community story, with each page's text read from
 * string resources through the given Context and its images taken from StoryAssets. The
 * companion's build is the only way to create an instance. It assembles the title, subtitle and
 * seven pages in display order and wraps them in the model. After that, updateFirstPage is the
 * only change the class offers, and it returns a new copy instead of changing the current one.
 */
package se.ixdazo.viktklubb.features.challenges.stories.vektklubb

import android.content.Context
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.features.challenges.model.StoryId
import se.ixdazo.viktklubb.features.challenges.stories.assets.StoryAssets
import se.ixdazo.viktklubb.features.challenges.stories.model.FinalPageUIModel
import se.ixdazo.viktklubb.features.challenges.stories.model.PhotoTextBoxUIModel
import se.ixdazo.viktklubb.features.challenges.stories.model.QuoteBoxUIModel
import se.ixdazo.viktklubb.features.challenges.stories.model.RoundImageTextBoxUIModel
import se.ixdazo.viktklubb.features.challenges.stories.model.StoryBackground
import se.ixdazo.viktklubb.features.challenges.stories.model.StoryContentAlignment
import se.ixdazo.viktklubb.features.challenges.stories.model.StoryGuideUIModel
import se.ixdazo.viktklubb.features.challenges.stories.model.StoryPageUIModel
import se.ixdazo.viktklubb.features.challenges.stories.model.StoryUIModel
import se.ixdazo.viktklubb.features.challenges.stories.model.TextBoxUIModel

/**
 * The id defaults to StoryId.VISIT_COMMUNITY_NO, and build never passes an id, so every instance
 * made by build carries that value. The constructor is private, so other code must go through
 * build.
 */
data class CheckCommunityStoryUIModel private constructor(
    override val id: StoryId = StoryId.VISIT_COMMUNITY_NO,
    override val title: String,
    override val subtitle: String,
    override val pages: List<StoryPageUIModel>
) : StoryUIModel(id, title, subtitle, pages) {

    /**
     * copy keeps id, title and subtitle and swaps in only the page list produced by the inherited
     * getUpdatedPages. The original instance is left as it was.
     */
    override fun updateFirstPage(updatedPage: StoryPageUIModel): StoryUIModel = copy(pages = getUpdatedPages(updatedPage))

    companion object {
        // showTapIndicator defaults to false and is passed only to page1, so the indicator setting
        // applies only to the opening page.
        fun build(context: Context, showTapIndicator: Boolean = false): StoryUIModel {
            val title = context.getString(R.string.label_get_started_challenge)
            val subtitle = context.getString(R.string.story_name_check_community)
            // List order is display order: page1 is the only page flagged firstPage and finalPage
            // is the only page flagged finalPage, so they must stay at index 0 and index 6 of the
            // seven entries.
            val pages = listOf(
                page1(context, showTapIndicator),
                page2(context),
                page3(context),
                page4(context),
                page5(context),
                page6(context),
                finalPage(context)
            )
            return CheckCommunityStoryUIModel(title = title, subtitle = subtitle, pages = pages)
        }

        // The opening page is the only one with an image background rather than a colour. Its
        // content sits at the bottom with a large title and a denser backing behind the text.
        private fun page1(context: Context, showTapIndicator: Boolean): StoryPageUIModel {
            val assets = StoryAssets.getLocal(context)
            return StoryPageUIModel(
                background = StoryBackground(imageResId = assets.checkCommunityStoryIntroductionImageResId),
                firstPage = true,
                showTapIndicator = showTapIndicator,
                contentAlignment = StoryContentAlignment.Bottom,
                content = listOf(
                    TextBoxUIModel(
                        title = context.getString(R.string.story_no_check_community_page1_title),
                        text = context.getString(R.string.story_no_check_community_page1_text),
                        largeTitle = true
                    )
                ),
                denserContentBackground = true
            )
        }

        // Pages 2 to 6 alternate their background colours: primary on pages 2, 4 and 6, secondary
        // on pages 3 and 5. Keep that pattern when inserting or reordering pages.
        private fun page2(context: Context): StoryPageUIModel {
            val assets = StoryAssets.getLocal(context)
            return StoryPageUIModel(
                background = StoryBackground(colorResId = R.color.story_background_primary),
                contentAlignment = StoryContentAlignment.Center,
                content = listOf(
                    PhotoTextBoxUIModel(
                        imageResId = assets.storyImageCommunity1ResId,
                        title = context.getString(R.string.story_no_check_community_page2_title),
                        text = context.getString(R.string.story_no_check_community_page2_text)
                    )
                )
            )
        }

        // Same photo-and-text layout as page2, with the second community image and the secondary
        // background colour.
        private fun page3(context: Context): StoryPageUIModel {
            val assets = StoryAssets.getLocal(context)
            return StoryPageUIModel(
                background = StoryBackground(colorResId = R.color.story_background_secondary),
                contentAlignment = StoryContentAlignment.Center,
                content = listOf(
                    PhotoTextBoxUIModel(
                        imageResId = assets.storyImageCommunity2ResId,
                        title = context.getString(R.string.story_no_check_community_page3_title),
                        text = context.getString(R.string.story_no_check_community_page3_text)
                    )
                )
            )
        }

        // Uses a round image box instead of a photo box, with the heart image from the local
        // assets.
        private fun page4(context: Context): StoryPageUIModel {
            val assets = StoryAssets.getLocal(context)
            return StoryPageUIModel(
                background = StoryBackground(colorResId = R.color.story_background_primary),
                contentAlignment = StoryContentAlignment.Center,
                content = listOf(
                    RoundImageTextBoxUIModel(
                        imageResId = assets.heartSquareResId,
                        title = context.getString(R.string.story_no_check_community_page4_title),
                        text = context.getString(R.string.story_no_check_community_page4_text),
                    )
                )
            )
        }

        // Quote page. The author is a fixed literal, unlike the title and text, which are read
        // from resources through the context.
        private fun page5(context: Context): StoryPageUIModel {
            StoryAssets.getLocal(context)
            return StoryPageUIModel(
                background = StoryBackground(colorResId = R.color.story_background_secondary),
                contentAlignment = StoryContentAlignment.Center,
                content = listOf(
                    QuoteBoxUIModel(
                        title = context.getString(R.string.story_no_check_community_page5_title),
                        text = context.getString(R.string.story_no_check_community_page5_text),
                        author = "Medlem123"
                    )
                ),
                denserContentBackground = true
            )
        }

        // Guide page whose image comes from the community-guide entry in the local assets. Like
        // pages 1 and 5, it turns on the denser content background.
        private fun page6(context: Context): StoryPageUIModel {
            val assets = StoryAssets.getLocal(context)
            return StoryPageUIModel(
                background = StoryBackground(colorResId = R.color.story_background_primary),
                contentAlignment = StoryContentAlignment.Center,
                content = listOf(
                    StoryGuideUIModel(
                        title = context.getString(R.string.story_no_check_community_page6_title),
                        text = context.getString(R.string.story_no_check_community_page6_text),
                        imageResId = assets.checkCommunityStoryGuideResId
                    )
                ),
                denserContentBackground = true
            )
        }

        // Unlike the other builders, this one passes no background and reads no assets. It
        // supplies two button labels: one for the go-to action and one for returning to the
        // challenge.
        private fun finalPage(context: Context): StoryPageUIModel {
            return StoryPageUIModel(
                finalPage = true,
                contentAlignment = StoryContentAlignment.Center,
                content = listOf(
                    FinalPageUIModel(
                        title = context.getString(R.string.story_check_community_final_page_title),
                        text = context.getString(R.string.story_check_community_final_page_text),
                        goToButtonTitle = context.getString(R.string.story_check_community_final_page_cta_title),
                        dismissButtonTitle = context.getString(R.string.story_back_to_challenge_button_title),
                    )
                )
            )
        }
    }
}
