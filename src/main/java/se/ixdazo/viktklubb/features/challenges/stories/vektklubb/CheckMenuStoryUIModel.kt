/*
 * Builds the fixed sequence of pages for the check-menu challenge story from string resources,
 * colours and images supplied by StoryAssets. The companion's build reads the title and subtitle,
 * calls one private helper per page in display order, and passes the list to the private
 * constructor. Each helper returns a StoryPageUIModel that pairs a background, a content alignment
 * and one content item. updateFirstPage produces a copy in which only the page list changes.
 */
package se.ixdazo.viktklubb.features.challenges.stories.vektklubb

import android.content.Context
import kotlin.collections.listOf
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
 * The constructor is private and id defaults to StoryId.DISCOVER_MENU_NO, so every instance that
 * build creates carries that id.
 */
data class CheckMenuStoryUIModel private constructor(
    override val id: StoryId = StoryId.DISCOVER_MENU_NO,
    override val title: String,
    override val subtitle: String,
    override val pages: List<StoryPageUIModel>
) : StoryUIModel(id, title, subtitle, pages) {

    companion object {
        /**
         * The showTapIndicator flag reaches only the first page. The other five pages are built
         * without it. The return type is the base StoryUIModel, so callers see only the shared
         * story contract.
         */
        fun build(context: Context, showTapIndicator: Boolean = false): StoryUIModel {
            val title = context.getString(R.string.label_get_started_challenge)
            val name = context.getString(R.string.story_name_check_menu)

            // The list order is the display order. page1 is the only helper that sets firstPage =
            // true, and finalPage is the only one that sets finalPage = true, so these two must
            // stay at the ends of the list.
            val pages = listOf(
                page1(context, showTapIndicator),
                page2(context),
                page3(context),
                page4(context),
                page5(context),
                finalPage(context)
            )

            return CheckMenuStoryUIModel(
                title = title,
                subtitle = name,
                pages = pages
            )
        }

        /**
         * The opening page is the only one that uses an image background. It aligns its content to
         * the bottom, uses a large title and sets denserContentBackground. These choices likely
         * keep the text readable over the photo.
         */
        private fun page1(context: Context, showTapIndicator: Boolean): StoryPageUIModel {
            val assets = StoryAssets.getLocal(context)
            val alignment = StoryContentAlignment.Bottom
            val background = StoryBackground(imageResId = assets.checkMenuStoryIntroductionImageResId)
            val infoBox = TextBoxUIModel(
                title = context.getString(R.string.story_no_check_menu_page1_title),
                text = context.getString(R.string.story_no_check_menu_page1_text),
                largeTitle = true
            )
            return StoryPageUIModel(
                background = background,
                firstPage = true,
                contentAlignment = alignment,
                showTapIndicator = showTapIndicator,
                content = listOf(infoBox),
                denserContentBackground = true
            )
        }

        /**
         * The middle pages alternate background colours. Pages 2 and 4 use
         * story_background_secondary, and pages 3 and 5 use story_background_primary. Swapping the
         * order of the helpers would break this alternation.
         */
        private fun page2(context: Context): StoryPageUIModel {
            val assets = StoryAssets.getLocal(context)
            val alignment = StoryContentAlignment.Center
            val background = StoryBackground(colorResId = R.color.story_background_secondary)
            val photo = PhotoTextBoxUIModel(
                imageResId = assets.storyImageOatmealResId,
                title = context.getString(R.string.story_no_check_menu_page2_title),
                text = context.getString(R.string.story_no_check_menu_page2_text),
            )
            return StoryPageUIModel(
                background = background,
                contentAlignment = alignment,
                content = listOf(photo)
            )
        }

        /**
         * This page has a colour background and text-only content, so it does not need
         * StoryAssets, unlike the other content pages.
         */
        private fun page3(context: Context): StoryPageUIModel {
            val alignment = StoryContentAlignment.Center
            val background = StoryBackground(colorResId = R.color.story_background_primary)
            val infoBox = TextBoxUIModel(
                title = context.getString(R.string.story_no_check_menu_page3_title),
                text = context.getString(R.string.story_no_check_menu_page3_text),
            )
            return StoryPageUIModel(
                background = background,
                contentAlignment = alignment,
                content = listOf(infoBox)
            )
        }

        private fun page4(context: Context): StoryPageUIModel {
            val assets = StoryAssets.getLocal(context)
            val alignment = StoryContentAlignment.Center
            val background = StoryBackground(colorResId = R.color.story_background_secondary)
            val photo = PhotoTextBoxUIModel(
                imageResId = assets.storyImageLunchBoxesResId,
                title = context.getString(R.string.story_no_check_menu_page4_title),
                text = context.getString(R.string.story_no_check_menu_page4_text),
            )
            return StoryPageUIModel(
                background = background,
                contentAlignment = alignment,
                content = listOf(photo)
            )
        }

        /**
         * A guide item combines a title, text and an image. Like the opening page, it sets
         * denserContentBackground; the other pages leave it at the default.
         */
        private fun page5(context: Context): StoryPageUIModel {
            val assets = StoryAssets.getLocal(context)
            val alignment = StoryContentAlignment.Center
            val background = StoryBackground(colorResId = R.color.story_background_primary)
            val guide = StoryGuideUIModel(
                title = context.getString(R.string.story_no_check_menu_page5_title),
                text = context.getString(R.string.story_no_check_menu_page5_text),
                imageResId = assets.checkMenuStoryGuideResId
            )
            return StoryPageUIModel(
                background = background,
                contentAlignment = alignment,
                content = listOf(guide),
                denserContentBackground = true
            )
        }

        /**
         * No background is passed here, so the final page relies on whatever default
         * StoryPageUIModel provides. Its single content item carries two button labels: one for
         * the call to action and one for returning to the challenge.
         */
        private fun finalPage(context: Context): StoryPageUIModel {
            val alignment = StoryContentAlignment.Center
            val finalPage = FinalPageUIModel(
                title = context.getString(R.string.story_check_menu_final_page_title),
                text = context.getString(R.string.story_check_menu_final_page_text),
                goToButtonTitle = context.getString(R.string.story_check_menu_final_page_cta_title),
                dismissButtonTitle = context.getString(R.string.story_back_to_challenge_button_title)
            )

            return StoryPageUIModel(
                finalPage = true,
                contentAlignment = alignment,
                content = listOf(finalPage)
            )
        }
    }

    /**
     * The copy keeps id, title and subtitle unchanged. It replaces only pages, using the result of
     * getUpdatedPages(updatedPage) from the base class.
     */
    override fun updateFirstPage(updatedPage: StoryPageUIModel): StoryUIModel = copy(
        pages = getUpdatedPages(updatedPage)
    )
}
