/*
 * Shows the community-check story in a Compose preview by building its model from the preview
 * Context, loading it into a preview view model and passing that view model to Story.
 */
package se.ixdazo.viktklubb.features.challenges.stories.wellobe

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview

import se.ixdazo.viktklubb.features.challenges.stories.StoryViewModelPreview
import se.ixdazo.viktklubb.features.challenges.stories.composable.Story

@Composable
@Preview
private fun StoryPreview() {
    val context = LocalContext.current
    val model = CheckCommunityStoryUIModel.build(context, showTapIndicator = false)
    val viewModel = StoryViewModelPreview(context).apply { initWithStory(model) }
    Story(viewModel)
}
