/*
 * Renders the story page indicator in light UI mode with the fixed arguments 3 and 7, for preview
 * only.
 */
package se.ixdazo.viktklubb.features.challenges.stories.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.model.UIMode

@Preview
@Composable
private fun StroyPageIndicatorPreview1() {
    StoryPageIndicator(3, 7, UIMode.Light)
}
