/*
 * Previews text box content filled with mock text box data, using the default screen size preset.
 */
package se.ixdazo.viktklubb.features.challenges.stories.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun TextBoxContentPreview1() {
    TextBoxContent(
        textBoxData = textBoxDataMock(),
    )
}
