/*
 * Shows an IDE preview of the log-training story. The story is built with the tap indicator off
 * and rendered through a preview view model.
 */
package se.ixdazo.viktklubb.features.challenges.stories.vektklubb

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.features.challenges.stories.StoryViewModelPreview
import se.ixdazo.viktklubb.features.challenges.stories.composable.Story

@Preview
@Composable
private fun StoryPreview() {
    val context = LocalContext.current
    val storyModel = LogTrainingStoryUIModel.build(context, false)
    val viewModel = StoryViewModelPreview(context)
    // The story is loaded into the view model before Story reads from it.
    viewModel.initWithStory(storyModel)
    Story(viewModel)
}
