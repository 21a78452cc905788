/*
 * Renders a CheckCommunityStoryUIModel story through Story using a preview view model.
 */
package se.ixdazo.viktklubb.features.challenges.stories.vektklubb

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import se.ixdazo.viktklubb.features.challenges.stories.StoryViewModelPreview
import se.ixdazo.viktklubb.features.challenges.stories.composable.Story

@Composable
private fun StoryPreview() {
    val context = LocalContext.current
    val story = CheckCommunityStoryUIModel.build(context, false)
    // Loads the story into the view model before Story(vm) receives it.
    val vm = StoryViewModelPreview(context).apply {
        initWithStory(story)
    }
    Story(vm)
}
