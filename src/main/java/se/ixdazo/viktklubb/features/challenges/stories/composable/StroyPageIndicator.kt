/*
 * Draws a row of thin, equal-width bars, one per story page, and fills every bar up to and
 * including the current page. StoryPageIndicator lays out the bars and the gaps between them.
 * Indicator picks each bar's colour from its filled state and the UI mode. The two previews show
 * four pages on the first page, in light and dark mode.
 */
package se.ixdazo.viktklubb.features.challenges.stories.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.core.compose.components.TinySpacingBox
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.progressBarBackgroundDefault
import se.ixdazo.viktklubb.core.compose.theme.progressBarBackgroundStory
import se.ixdazo.viktklubb.core.compose.theme.progressBarProgressStoryDark
import se.ixdazo.viktklubb.core.compose.theme.progressBarProgressStoryLight
import se.ixdazo.viktklubb.model.UIMode

@Composable
fun StoryPageIndicator(
    currentPage: Int,
    pagesCount: Int,
    uiMode: UIMode = UIMode.Light,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // If pagesCount is zero or negative the range is empty and the Row stays empty.
        for (index in 0 until pagesCount) {
            // The spacer goes only before bars after the first, so n bars get n-1 gaps.
            if (index > 0) {
                TinySpacingBox()
            }
            // For example, currentPage 1 of 4 fills bars 0 and 1. weight(1f) splits the row's
            // width equally among the bars.
            Indicator(
                filled = currentPage >= index,
                uiMode = uiMode,
                modifier = Modifier.weight(1f),
            )
        }
    }
}

@Composable
private fun Indicator(filled: Boolean, uiMode: UIMode, modifier: Modifier) {
    val backgroundColor = if (filled) {
        when (uiMode) {
            UIMode.Light -> Colors.progressBarProgressStoryDark()
            UIMode.Dark -> Colors.progressBarBackgroundDefault()

        }
    } else {
        when (uiMode) {
            UIMode.Light -> Colors.progressBarBackgroundStory()
            // Unfilled dark bars reuse the filled dark colour at half alpha.
            UIMode.Dark -> Colors.progressBarBackgroundDefault().copy(alpha = 0.5f)
        }
    }
    val color = Colors.progressBarProgressStoryLight()
    // Height works out to 3 - 0.18 = 2.82 dp and the corner radius to 4 - 0.24 = 3.76 dp.
    Box(
        modifier = modifier
            .height(3.0.minus(3.0.times(0.06)).dp)
            .background(
                backgroundColor,
                RoundedCornerShape(4.0.minus(4.0.times(0.06)).dp),
            ),
    )
}

@Composable
private fun StoryPageIndicatorPreview() {
    ShipTheme {
        Box {
            // Page 0 of 4, so only the leftmost bar is filled.
            StoryPageIndicator(0, 4)
        }
    }
}

@Composable
private fun StoryPageIndicatorDarkModePreview() {
    ShipTheme {
        Box {
            // The same state as the light preview, drawn with the dark palette.
            StoryPageIndicator(0, 4, UIMode.Dark)
        }
    }
}
