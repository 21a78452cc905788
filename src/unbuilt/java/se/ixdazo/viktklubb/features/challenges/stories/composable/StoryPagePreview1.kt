/*
 * Previews the first log meal story page on the LARGE screen size preset, with its logo hidden and
 * its content aligned to the top.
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
private fun StoryPagePreview1() {
    // The context is read here inside the composable because page1 needs it to build the page
    // model.
    val context = LocalContext.current
    StoryPage(
        page = LogMealStoryUIModel.page1(context, false).copy(
            showLogo = false,
            alignment = StoryContentAlignment.Top,
        ),
        screenSizePreset = ScreenSizePreset.LARGE,
    )
}
