/*
 * Builds the seven-page story about logging training as a StoryUIModel, reading every text from
 * Android string resources through the given Context and every image from StoryAssets.getLocal.
 * build collects the title, subtitle and page list in a fixed order, and each page comes from its
 * own private helper. Only page1 is passed the showTapIndicator flag. updateFirstPage returns a
 * copy whose pages come from the base class's getUpdatedPages, while id, title and subtitle carry
 * over unchanged.
 */
package se.ixdazo.viktklubb.features.challenges.stories.wellobe

import android.content.Context
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.features.challenges.model.StoryId
import se.ixdazo.viktklubb.features.challenges.stories.assets.StoryAssets
import se.ixdazo.viktklubb.features.challenges.stories.model.DoDontBoxUIModel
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
 * id defaults to StoryId.LOG_TRAINING_SE and build never passes it, so every story built here
 * carries that id; title, subtitle and pages are forwarded unchanged to StoryUIModel.
 */
data class LogTrainingStoryUIModel private constructor(
    override val id: StoryId = StoryId.LOG_TRAINING_SE,
    override val title: String,
    override val subtitle: String,
    override val pages: List<StoryPageUIModel>
) : StoryUIModel(id, title, subtitle, pages) {

    /**
     * Produces a new instance through data class copy and leaves this one as it is; the
     * replacement page list comes from getUpdatedPages in StoryUIModel.
     */
    override fun updateFirstPage(updatedPage: StoryPageUIModel): StoryUIModel =
        copy(pages = getUpdatedPages(updatedPage))

    companion object {
        // Strings are resolved against the given Context, so the text follows that context's
        // locale and configuration at call time; showTapIndicator defaults to false and reaches
        // only the opening page.
        fun build(context: Context, showTapIndicator: Boolean = false): StoryUIModel {
            val title = context.getString(R.string.label_get_started_challenge)
            val subtitle = context.getString(R.string.story_name_log_activity)

            // List order is display order: intro, do/don't boxes, a photo page, a round-image
            // page, a second photo page, a guide page and then the page marked finalPage, seven
            // entries in all.
            val pages = listOf(
                page1(context, showTapIndicator),
                page2(context),
                page3(context),
                page4(context),
                page5(context),
                page6(context),
                finalPage(context)
            )

            // id is left out here so the constructor default applies.
            return LogTrainingStoryUIModel(
                title = title,
                subtitle = subtitle,
                pages = pages
            )
        }

        // Opening page: a full background image rather than a color, dark UI mode, content aligned
        // to the bottom, a denser backdrop behind the text box and a large title.
        private fun page1(context: Context, showTapIndicator: Boolean): StoryPageUIModel {
            val assets = StoryAssets.getLocal(context)
            return StoryPageUIModel(
                background = StoryBackground(
                    imageResId = assets.logTrainingStoryIntroductionImageResId,
                ),
                true,
                uiMode = UIMode.Dark,
                contentAlignment = StoryContentAlignment.Bottom,
                showTapIndicator = showTapIndicator,
                denserContentBackground = true,
                content = listOf(
                    TextBoxUIModel(
                        title = context.getString(R.string.story_se_log_activity_page1_title),
                        text = context.getString(R.string.story_se_log_activity_page1_text),
                        largeTitle = true
                    )
                ),
            )
        }

        // Two DoDontBoxUIModel entries built from paired resources: the first comes from the do
        // strings with doThis true, and the second from the dont strings with doThis false.
        private fun page2(context: Context): StoryPageUIModel {
            StoryAssets.getLocal(context)
            return StoryPageUIModel(
                background = StoryBackground(colorResId = R.color.story_background_secondary),
                contentAlignment = StoryContentAlignment.Center,
                content = listOf(
                    DoDontBoxUIModel(
                        title = context.getString(R.string.story_se_log_activity_page2_do_title),
                        text = context.getString(R.string.story_se_log_activity_page2_do_text),
                        doThis = true
                    ),
                    DoDontBoxUIModel(
                        title = context.getString(R.string.story_se_log_activity_page2_dont_title),
                        text = context.getString(R.string.story_se_log_activity_page2_dont_text),
                        doThis = false
                    )
                )
            )
        }

        // A photo with text on the primary background color, using the first training image from
        // the local assets.
        private fun page3(context: Context): StoryPageUIModel {
            val assets = StoryAssets.getLocal(context)
            return StoryPageUIModel(
                background = StoryBackground(colorResId = R.color.story_background_primary),
                contentAlignment = StoryContentAlignment.Center,
                content = listOf(
                    PhotoTextBoxUIModel(
                        imageResId = assets.storyImageTrainingResId,
                        title = context.getString(R.string.story_se_log_activity_page3_title),
                        text = context.getString(R.string.story_se_log_activity_page3_text)
                    )
                ),
            )
        }

        // A round image box holding the steps image on the secondary background color, with
        // content centered like the other middle pages.
        private fun page4(context: Context): StoryPageUIModel {
            val assets = StoryAssets.getLocal(context)
            return StoryPageUIModel(
                background = StoryBackground(colorResId = R.color.story_background_secondary),
                contentAlignment = StoryContentAlignment.Center,
                content = listOf(
                    RoundImageTextBoxUIModel(
                        imageResId = assets.stepsSquareResId,
                        title = context.getString(R.string.story_se_log_activity_page4_title),
                        text = context.getString(R.string.story_se_log_activity_page4_text)
                    )
                )
            )
        }

        // Same layout and background as page3, differing only in the second training image and its
        // own text resources.
        private fun page5(context: Context): StoryPageUIModel {
            val assets = StoryAssets.getLocal(context)
            return StoryPageUIModel(
                background = StoryBackground(colorResId = R.color.story_background_primary),
                contentAlignment = StoryContentAlignment.Center,
                content = listOf(
                    PhotoTextBoxUIModel(
                        imageResId = assets.storyImageTraining2ResId,
                        title = context.getString(R.string.story_se_log_activity_page5_title),
                        text = context.getString(R.string.story_se_log_activity_page5_text)
                    )
                ),
            )
        }

        // Pairs guide text with the guide image from the local assets and sets
        // denserContentBackground, as page1 does.
        private fun page6(context: Context): StoryPageUIModel {
            val assets = StoryAssets.getLocal(context)
            return StoryPageUIModel(
                background = StoryBackground(colorResId = R.color.story_background_primary),
                contentAlignment = StoryContentAlignment.Center,
                denserContentBackground = true,
                content = listOf(
                    StoryGuideUIModel(
                        title = context.getString(R.string.story_se_log_activity_page6_title),
                        text = context.getString(R.string.story_se_log_activity_page6_text),
                        imageResId = assets.logTrainingStoryGuideResId
                    )
                ),
            )
        }

        // Passes no background, so StoryPageUIModel's own default applies; finalPage = true marks
        // the closing page, whose content carries the labels for a go-to button and a dismiss
        // button.
        private fun finalPage(context: Context): StoryPageUIModel {
            return StoryPageUIModel(
                contentAlignment = StoryContentAlignment.Center,
                finalPage = true,
                content = listOf(
                    FinalPageUIModel(
                        title = context.getString(R.string.story_log_activity_final_page_title),
                        text = context.getString(R.string.story_log_activity_final_page_text),
                        goToButtonTitle = context.getString(R.string.story_log_activity_final_page_cta_title),
                        dismissButtonTitle = context.getString(R.string.story_back_to_challenge_button_title),
                    )
                ),
            )
        }
    }
}
