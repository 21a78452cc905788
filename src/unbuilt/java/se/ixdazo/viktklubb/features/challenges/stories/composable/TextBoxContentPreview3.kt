/*
 * Previews mock text box content with hideSendButton set to true through copy, leaving the other
 * mock fields unchanged.
 */
package se.ixdazo.viktklubb.features.challenges.stories.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun TextBoxContentPreview3() {
    TextBoxContent(
        textBoxData = textBoxDataMock().copy(
            hideSendButton = true,
        ),
    )
}
