/*
 * Draws a lazy list's sticky time-span header: a fixed-height row holding a fading background
 * colour, an optional background bitmap and two underlined tabs for this week and last week. The
 * caller drives the fade through stickyHeaderBackgroundAlpha. It learns where the header sits
 * through onStickyHeaderYChanged, which receives the header's y position in root coordinates when
 * layout positions it. The caller also owns the selected tab and receives tab clicks.
 */
package se.ixdazo.viktklubb.features.user.insights.you

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.UnderlinedTabsButtons
import se.ixdazo.viktklubb.core.compose.components.UnderlinedTabsHeight
import se.ixdazo.viktklubb.core.compose.components.collapsingheader.getCollapsingHeaderBackgroundBitmap
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightSolid
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.extensions.toPx

@Composable
fun LazyItemScope.YouStickyHeaderContent(
    stickyHeaderBackgroundAlpha: Float,
    onStickyHeaderYChanged: (Float) -> Unit,
    selectedTimeSpanTabIndex: Int,
    onTimeSpanTabClicked: (Int) -> Unit,
) {
    // The positioning lambda is remembered per callback, so the modifier keeps the same lambda
    // across recompositions until onStickyHeaderYChanged changes. The colour and the image share
    // one alpha: 0 hides both and 1 shows both fully.
    Box(
        Modifier
            .fillMaxWidth()
            .height(UnderlinedTabsHeight)
            .background(Colors.backgroundLightSolid().copy(alpha = stickyHeaderBackgroundAlpha))
            .onGloballyPositioned(
                remember(onStickyHeaderYChanged) {
                    { coordinates: LayoutCoordinates -> onStickyHeaderYChanged(coordinates.positionInRoot().y) }
                }
            )
    ) {
        // The bitmap helper receives the header height's dp number as an Int. If it returns null,
        // no image is drawn and only the colour shows.
        LocalContext.current.getCollapsingHeaderBackgroundBitmap(
            UnderlinedTabsHeight.value.toInt()
        )?.let {
            Image(
                bitmap = it,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .alpha(stickyHeaderBackgroundAlpha),
                contentScale = ContentScale.FillWidth,
                alignment = Alignment.TopStart
            )
        }
        // List order fixes the tab indices: 0 is this week and 1 is last week.
        val timeSpanTitles = listOf(stringResource(R.string.label_this_week), stringResource(R.string.label_last_week))
        // The tabs take 94% of a 300 dp base width
        val tabsBaseWidth = 300.0
        // The width works out to 300 − 0.06 × 300 = 282 dp, and the start padding sits inside that
        // width.
        UnderlinedTabsButtons(
            selectedTab = selectedTimeSpanTabIndex,
            tabTitles = timeSpanTitles,
            onTabSelected = onTimeSpanTabClicked,
            modifier = Modifier
                .width((tabsBaseWidth - 0.06 * tabsBaseWidth).dp)
                .padding(start = Spacing.large)
        )
    }
}
