/*
 * Previews the same mock text box content with the SMALL screen size preset, for comparison with
 * the default preview.
 */
package se.ixdazo.viktklubb.features.challenges.stories.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.core.compose.ScreenSizePreset

@Preview
@Composable
private fun TextBoxContentPreview2() {
    TextBoxContent(
        textBoxData = textBoxDataMock(),
        screenSizePreset = ScreenSizePreset.SMALL,
    )
}
