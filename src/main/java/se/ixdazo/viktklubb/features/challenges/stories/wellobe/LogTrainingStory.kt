/*
 * Shows the log-training story in light and dark previews by driving the shared Story composable
 * through a preview view model.
 */
package se.ixdazo.viktklubb.features.challenges.stories.wellobe

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.PreviewLightDark
import se.ixdazo.viktklubb.features.challenges.stories.StoryViewModelPreview
import se.ixdazo.viktklubb.features.challenges.stories.composable.Story

// region Preview
@Composable
@PreviewLightDark
private fun StoryPreview() {
    val context = LocalContext.current
    val story = LogTrainingStoryUIModel.build(context, false)
    // initWithStory runs inside apply, so the view model already holds the story when Story
    // receives it.
    val viewModel = StoryViewModelPreview(context).apply {
        initWithStory(story)
    }
    Story(viewModel)
}
// endregion
