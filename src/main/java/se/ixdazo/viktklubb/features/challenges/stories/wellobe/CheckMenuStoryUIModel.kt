/*
 * Builds the fixed six-page check-menu challenge story from string resources and local story
 * assets. The companion's build is the only way to create an instance, because the constructor is
 * private. It reads the title and subtitle strings, assembles the page helpers' results in a fixed
 * order and hands them to the constructor. updateFirstPage returns a copy whose pages come from
 * the inherited getUpdatedPages, so the id, title and subtitle carry over unchanged.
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

/**
 * The constructor is private and build never passes an id, so every instance made here has the id
 * DISCOVER_MENU_SE.
 */
data class CheckMenuStoryUIModel private constructor(
    override val id: StoryId = StoryId.DISCOVER_MENU_SE,
    override val title: String,
    override val subtitle: String,
    override val pages: List<StoryPageUIModel>
): StoryUIModel(id, title, subtitle, pages) {

    /**
     * copy creates a new instance instead of changing this one, and only the pages list is
     * replaced.
     */
    override fun updateFirstPage(updatedPage: StoryPageUIModel): StoryUIModel {
        return this.copy(
            pages = getUpdatedPages(updatedPage = updatedPage)
        )
    }

    companion object {

        /**
         * showTapIndicator reaches only the first page; the other pages do not receive it.
         */
        fun build(context: Context, showTapIndicator: Boolean = false): StoryUIModel {
            // The story's title field holds the start-challenge button label, while the story name
            // becomes the subtitle.
            val buttonTitle = context.getString(R.string.label_get_started_challenge)
            val subtitle = context.getString(R.string.story_name_check_menu)
            // The order of this list is the order the pages appear in. page1 sets firstPage and
            // finalPage sets finalPage, so each of those helpers needs to stay at its end of the
            // list.
            val pages = listOf(
                page1(context, showTapIndicator),
                page2(context),
                page3(context),
                page4(context),
                page5(context),
                finalPage(context)
            )

            return CheckMenuStoryUIModel(
                title = buttonTitle,
                subtitle = subtitle,
                pages = pages
            )
        }

        // region Pages

        private fun page1(context: Context, showTapIndicator: Boolean): StoryPageUIModel {
            // This is the only page with an image background and bottom-aligned content. Its
            // denser content background and large title set the intro apart from the centred pages
            // that follow.
            val assets = StoryAssets.getLocal(context)

            return StoryPageUIModel(
                background = StoryBackground(
                    imageResId = assets.checkMenuStoryIntroductionImageResId
                ),
                firstPage = true,
                contentAlignment = StoryContentAlignment.Bottom,
                showTapIndicator = showTapIndicator,
                denserContentBackground = true,
                content = listOf(
                    TextBoxUIModel(
                        title = context.getString(R.string.story_se_check_menu_page1_title),
                        text = context.getString(R.string.story_se_check_menu_page1_text),
                        largeTitle = true
                    )
                )
            )
        }

        private fun page2(context: Context): StoryPageUIModel {
            // Pages 2 to 5 take turns between the secondary and primary background colours,
            // starting with secondary. Each holds a single content item built from its own title
            // and text strings and an image from the local assets.
            val assets = StoryAssets.getLocal(context)

            return StoryPageUIModel(
                background = StoryBackground(
                    colorResId = R.color.story_background_secondary
                ),
                contentAlignment = StoryContentAlignment.Center,
                content = listOf(
                    PhotoTextBoxUIModel(
                        imageResId = assets.storyImageLunchBoxesResId,
                        title = context.getString(R.string.story_se_check_menu_page2_title),
                        text = context.getString(R.string.story_se_check_menu_page2_text)
                    )
                )
            )
        }

        private fun page3(context: Context): StoryPageUIModel {
            val assets = StoryAssets.getLocal(context)

            return StoryPageUIModel(
                background = StoryBackground(
                    colorResId = R.color.story_background_primary
                ),
                contentAlignment = StoryContentAlignment.Center,
                content = listOf(
                    RoundImageTextBoxUIModel(
                        imageResId = assets.storyImageSmoothieResId,
                        title = context.getString(R.string.story_se_check_menu_page3_title),
                        text = context.getString(R.string.story_se_check_menu_page3_text)
                    )
                )
            )
        }

        private fun page4(context: Context): StoryPageUIModel {
            val assets = StoryAssets.getLocal(context)

            return StoryPageUIModel(
                background = StoryBackground(
                    colorResId = R.color.story_background_secondary
                ),
                contentAlignment = StoryContentAlignment.Center,
                content = listOf(
                    PhotoTextBoxUIModel(
                        imageResId = assets.storyImageMealResId,
                        title = context.getString(R.string.story_se_check_menu_page4_title),
                        text = context.getString(R.string.story_se_check_menu_page4_text)
                    )
                )
            )
        }

        /**
         * The guide page also asks for a denser content background. Of the other pages, only page1
         * sets it.
         */
        private fun page5(context: Context): StoryPageUIModel {
            val assets = StoryAssets.getLocal(context)

            return StoryPageUIModel(
                background = StoryBackground(
                    colorResId = R.color.story_background_primary
                ),
                contentAlignment = StoryContentAlignment.Center,
                denserContentBackground = true,
                content = listOf(
                    StoryGuideUIModel(
                        title = context.getString(R.string.story_se_check_menu_page5_title),
                        text = context.getString(R.string.story_se_check_menu_page5_text),
                        imageResId = assets.checkMenuStoryGuideResId
                    )
                )
            )
        }

        /**
         * Unlike the other pages, this one passes no background and reads no assets. Its single
         * content item carries both the call-to-action label and the label for the button that
         * returns to the challenge.
         */
        private fun finalPage(context: Context): StoryPageUIModel = StoryPageUIModel(
            finalPage = true,
            contentAlignment = StoryContentAlignment.Center,
            content = listOf(
                FinalPageUIModel(
                    title = context.getString(R.string.story_check_menu_final_page_title),
                    text = context.getString(R.string.story_check_menu_final_page_text),
                    goToButtonTitle = context.getString(R.string.story_check_menu_final_page_cta_title),
                    dismissButtonTitle = context.getString(R.string.story_back_to_challenge_button_title)
                )
            )
        )

        // endregion
    }
}
