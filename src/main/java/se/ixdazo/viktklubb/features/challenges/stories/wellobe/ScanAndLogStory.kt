/*
 * Draws the scan-and-log story with a preview view model: it builds the story model from the
 * current Compose context, loads it into StoryViewModelPreview and passes that to Story.
 */
package se.ixdazo.viktklubb.features.challenges.stories.wellobe

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import se.ixdazo.viktklubb.features.challenges.stories.StoryViewModelContract
import se.ixdazo.viktklubb.features.challenges.stories.StoryViewModelPreview
import se.ixdazo.viktklubb.features.challenges.stories.composable.Story

@Composable
private fun StoryPreview() {
    val context = LocalContext.current
    val story = ScanAndLogStoryUIModel.build(context)
    // apply loads the story into the view model before the view model is handed to Story.
    val viewModelPreview: StoryViewModelContract = StoryViewModelPreview(context).apply {
        initWithStory(story)
    }
    Story(viewModel = viewModelPreview)
}
