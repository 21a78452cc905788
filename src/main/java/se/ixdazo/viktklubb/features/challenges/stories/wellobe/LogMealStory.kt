/*
 * Renders a design-time preview of the log-meal story. It builds the story model with the tap
 * indicator off, loads it into a preview view model and passes that view model to the Story
 * composable.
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
    val story = LogMealStoryUIModel.build(context, false)
    val viewModel = StoryViewModelPreview(context = context)
    viewModel.initWithStory(story)

    Story(viewModel = viewModel)
}
