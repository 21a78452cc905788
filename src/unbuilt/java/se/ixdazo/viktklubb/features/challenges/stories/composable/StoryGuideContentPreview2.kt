/*
 * Previews the same mock story guide content with the SMALL screen size preset, so its layout can
 * be compared with the default preview.
 */
package se.ixdazo.viktklubb.features.challenges.stories.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.core.compose.ScreenSizePreset

@Preview
@Composable
private fun StoryGuideContentPreview2() {
    StoryGuideContent(
        storyGuideData = storyGuideDataMock(),
        screenSizePreset = ScreenSizePreset.SMALL,
    )
}
