/*
 * Renders a Compose preview of the log-meal story. It builds the story without a tap indicator,
 * loads it into a preview view model, and then hands that view model to Story.
 */
package se.ixdazo.viktklubb.features.challenges.stories.vektklubb

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import se.ixdazo.viktklubb.features.challenges.stories.StoryViewModelPreview
import se.ixdazo.viktklubb.features.challenges.stories.composable.Story

@Composable
private fun StoryPreview() {
    val context = LocalContext.current
    val story = LogMealStoryUIModel.build(context, false)
    val preview = StoryViewModelPreview(context)
    preview.initWithStory(story)

    Story(viewModel = preview)
}
