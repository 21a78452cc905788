/*
 * Previews the menu story by building it from the composition's current context, loading it into a
 * preview view model and then rendering it with the Story composable.
 */
package se.ixdazo.viktklubb.features.challenges.stories.vektklubb

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import se.ixdazo.viktklubb.features.challenges.stories.StoryViewModelPreview
import se.ixdazo.viktklubb.features.challenges.stories.composable.Story

@Composable
private fun StoryPreview() {
    val context = LocalContext.current
    val story = CheckMenuStoryUIModel.build(context)
    val storyViewModel = StoryViewModelPreview(context = context)
    storyViewModel.initWithStory(story)
    Story(viewModel = storyViewModel)
}
