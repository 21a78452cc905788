/*
 * Compose preview that builds the scan-and-log story from the preview context and renders it
 * through a preview view model.
 */
package se.ixdazo.viktklubb.features.challenges.stories.vektklubb

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.features.challenges.stories.StoryViewModelPreview
import se.ixdazo.viktklubb.features.challenges.stories.composable.Story

@Composable
@Preview
private fun StoryPreview() {
    val context = LocalContext.current
    val story = ScanAndLogStoryUIModel.build(context)
    val storyViewModel = StoryViewModelPreview(context)
    // Loads the story before Story reads the view model.
    storyViewModel.initWithStory(story)

    Story(storyViewModel)
}
