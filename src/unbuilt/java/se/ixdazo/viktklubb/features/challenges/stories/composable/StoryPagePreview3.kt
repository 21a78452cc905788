/*
 * Previews the first log meal story page on the LARGE preset, with its logo hidden and its content
 * centered instead of aligned to the top.
 */
package se.ixdazo.viktklubb.features.challenges.stories.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.core.compose.ScreenSizePreset
import se.ixdazo.viktklubb.features.challenges.stories.model.StoryContentAlignment
import se.ixdazo.viktklubb.features.challenges.stories.vektklubb.LogMealStoryUIModel

@Preview
@Composable
private fun StoryPagePreview3() {
    val context = LocalContext.current
    // copy replaces only showLogo and alignment, so the rest of the page model stays as page1
    // builds it.
    StoryPage(
        page = LogMealStoryUIModel.page1(context, false).copy(
            showLogo = false,
            alignment = StoryContentAlignment.Center,
        ),
        screenSizePreset = ScreenSizePreset.LARGE,
    )
}
