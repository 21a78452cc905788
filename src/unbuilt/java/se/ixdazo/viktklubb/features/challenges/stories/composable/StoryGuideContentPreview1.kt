/*
 * Previews story guide content built from mock guide data, leaving the screen size preset at its
 * default.
 */
package se.ixdazo.viktklubb.features.challenges.stories.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun StoryGuideContentPreview1() {
    StoryGuideContent(
        storyGuideData = storyGuideDataMock(),
    )
}
