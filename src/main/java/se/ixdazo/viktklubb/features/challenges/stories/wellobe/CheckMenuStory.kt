/*
 * Compose preview that renders CheckMenuStoryUIModel in the Story screen through a preview view
 * model.
 */
package se.ixdazo.viktklubb.features.challenges.stories.wellobe

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.features.challenges.stories.StoryViewModelPreview
import se.ixdazo.viktklubb.features.challenges.stories.composable.Story

@Preview
@Composable
private fun StoryPreview() {
    val context = LocalContext.current
    Story(
        viewModel = StoryViewModelPreview(context).apply {
            // initWithStory runs inside apply, so the view model already holds the story when
            // Story receives it; the tap indicator stays hidden.
            initWithStory(
                storyUIModel = CheckMenuStoryUIModel.build(
                    context = context,
                    showTapIndicator = false
                )
            )
        }
    )
}
