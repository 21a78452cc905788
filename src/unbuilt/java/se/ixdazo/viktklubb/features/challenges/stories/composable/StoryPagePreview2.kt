/*
 * Previews the first log meal story page exactly as page1 builds it, on the LARGE preset, so the
 * altered variants can be compared with it.
 */
package se.ixdazo.viktklubb.features.challenges.stories.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.core.compose.ScreenSizePreset
import se.ixdazo.viktklubb.features.challenges.stories.vektklubb.LogMealStoryUIModel

@Preview
@Composable
private fun StoryPagePreview2() {
    // page1 requires a context, so it is read from composition here.
    val context = LocalContext.current
    StoryPage(
        page = LogMealStoryUIModel.page1(context, false),
        screenSizePreset = ScreenSizePreset.LARGE,
    )
}
