/*
 * Builds the six-page story that points the user to the community, filling each page from string
 * resources, StoryAssets images and color resources. The constructor is private, so build is the
 * way to get an instance: it resolves the title and subtitle, calls the page builders in display
 * order and wraps the resulting list. Only page1 sets firstPage to true and receives the
 * tap-indicator flag, and only finalPage sets finalPage to true. updateFirstPage later swaps pages
 * without rebuilding the rest of the story.
 */
package se.ixdazo.viktklubb.features.challenges.stories.wellobe

import android.content.Context
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.features.challenges.model.StoryId
import se.ixdazo.viktklubb.features.challenges.stories.assets.StoryAssets
import se.ixdazo.viktklubb.features.challenges.stories.model.FinalPageUIModel
import se.ixdazo.viktklubb.features.challenges.stories.model.PhotoTextBoxUIModel
import se.ixdazo.viktklubb.features.challenges.stories.model.StoryBackground
import se.ixdazo.viktklubb.features.challenges.stories.model.StoryContentAlignment
import se.ixdazo.viktklubb.features.challenges.stories.model.StoryGuideUIModel
import se.ixdazo.viktklubb.features.challenges.stories.model.StoryPageUIModel
import se.ixdazo.viktklubb.features.challenges.stories.model.StoryUIModel
import se.ixdazo.viktklubb.features.challenges.stories.model.TextBoxUIModel

/**
 * id defaults to StoryId.VISIT_COMMUNITY_SE and is passed on with title, subtitle and pages to
 * StoryUIModel, so the base class sees the same values as the data class fields.
 */
data class CheckCommunityStoryUIModel private constructor(
    override val id: StoryId = StoryId.VISIT_COMMUNITY_SE,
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
     * Returns a new instance through copy instead of changing this one; id, title and subtitle
     * carry over and only pages is replaced by what getUpdatedPages yields for the given page.
     */
    override fun updateFirstPage(updatedPage: StoryPageUIModel): StoryUIModel {
        return this.copy(
            pages = getUpdatedPages(updatedPage)
        )
    }

    companion object {
        /**
         * showTapIndicator reaches only page1; the title is the shared get-started challenge label
         * and the subtitle is this story's name.
         */
        fun build(context: Context, showTapIndicator: Boolean): StoryUIModel {
            val title = context.getString(R.string.label_get_started_challenge)

            val storyName = context.getString(R.string.story_name_check_community)

            // List order is display order: page1 must stay first and finalPage last, because they
            // carry the firstPage and finalPage flags.
            val pages = listOf(
                page1(context, showTapIndicator),
                page2(context),
                page3(context),
                page4(context),
                page5(context),
                finalPage(context)
            )

            return CheckCommunityStoryUIModel(
                title = title,
                subtitle = storyName,
                pages = pages
            )
        }

        /**
         * The default of false is not used here, since build always passes the flag; the intro
         * image sits behind bottom-aligned text with a large title and a denser content
         * background.
         */
        private fun page1(context: Context,  showTapIndicator: Boolean = false): StoryPageUIModel {
            return StoryPageUIModel(
                background = StoryBackground(
                    imageResId = StoryAssets.getLocal(context).checkCommunityStoryIntroductionImageResId
                ),
                firstPage = true,
                finalPage = false,
                contentAlignment = StoryContentAlignment.Bottom,
                showTapIndicator = showTapIndicator,
                content = listOf(
                    TextBoxUIModel(
                        title = context.getString(R.string.story_se_check_community_page1_title),
                        text = context.getString(R.string.story_se_check_community_page1_text),
                        largeTitle = true
                    )
                ),
                denserContentBackground = true
            )
        }

        /**
         * Pages 2 to 4 share one layout: centered PhotoTextBoxUIModel, with backgrounds
         * alternating secondary, primary, secondary and community images 1, 2 and 3 in turn.
         */
        private fun page2(context: Context): StoryPageUIModel {
            return StoryPageUIModel(
                background = StoryBackground(
                    colorResId = R.color.story_background_secondary
                ),
                firstPage = false,
                finalPage = false,
                contentAlignment = StoryContentAlignment.Center,
                content = listOf(
                    PhotoTextBoxUIModel(
                        imageResId = StoryAssets.getLocal(context).storyImageCommunity1ResId,
                        title = context.getString(R.string.story_se_check_community_page2_title),
                        text = context.getString(R.string.story_se_check_community_page2_text)
                    )
                )
            )
        }

        /**
         * Primary background, community image 2, page 3 strings.
         */
        private fun page3(context: Context): StoryPageUIModel {
            return StoryPageUIModel(
                background = StoryBackground(
                    colorResId = R.color.story_background_primary
                ),
                firstPage = false,
                finalPage = false,
                contentAlignment = StoryContentAlignment.Center,
                content = listOf(
                    PhotoTextBoxUIModel(
                        imageResId = StoryAssets.getLocal(context).storyImageCommunity2ResId,
                        title = context.getString(R.string.story_se_check_community_page3_title),
                        text = context.getString(R.string.story_se_check_community_page3_text)
                    )
                )
            )
        }

        /**
         * Secondary background, community image 3, page 4 strings.
         */
        private fun page4(context: Context): StoryPageUIModel {
            return StoryPageUIModel(
                background = StoryBackground(
                    colorResId = R.color.story_background_secondary
                ),
                firstPage = false,
                finalPage = false,
                contentAlignment = StoryContentAlignment.Center,
                content = listOf(
                    PhotoTextBoxUIModel(
                        imageResId = StoryAssets.getLocal(context).storyImageCommunity3ResId,
                        title = context.getString(R.string.story_se_check_community_page4_title),
                        text = context.getString(R.string.story_se_check_community_page4_text)
                    )
                )
            )
        }

        /**
         * Uses StoryGuideUIModel instead of a photo box, and like page1 asks for the denser
         * content background.
         */
        private fun page5(context: Context): StoryPageUIModel {
            return StoryPageUIModel(
                background = StoryBackground(
                    colorResId = R.color.story_background_primary
                ),
                firstPage = false,
                finalPage = false,
                contentAlignment = StoryContentAlignment.Center,
                content = listOf(
                    StoryGuideUIModel(
                        imageResId = StoryAssets.getLocal(context).checkCommunityStoryGuideResId,
                        title = context.getString(R.string.story_se_check_community_page5_title),
                        text = context.getString(R.string.story_se_check_community_page5_text),
                    )
                ),
                denserContentBackground = true
            )
        }

        /**
         * No background is passed, so StoryPageUIModel's default applies; the content adds a go-to
         * button and a dismiss button that returns to the challenge, and its strings lack the se
         * prefix used on pages 1 to 5.
         */
        private fun finalPage(context: Context): StoryPageUIModel {
            return StoryPageUIModel(
                firstPage = false,
                finalPage = true,
                contentAlignment = StoryContentAlignment.Center,
                content = listOf(
                    FinalPageUIModel(
                        title = context.getString(R.string.story_check_community_final_page_title),
                        text = context.getString(R.string.story_check_community_final_page_text),
                        goToButtonTitle = context.getString(R.string.story_check_community_final_page_cta_title),
                        dismissButtonTitle = context.getString(R.string.story_back_to_challenge_button_title)
                    )
                )
            )
        }
    }
}
