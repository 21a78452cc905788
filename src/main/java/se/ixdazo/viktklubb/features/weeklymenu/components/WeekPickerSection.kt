/*
 * Builds the weekly menu header: a clickable title that reports calendar taps and a two-icon
 * switch that reports list style taps, above a divider. Neither part holds state; the caller
 * passes the current style and must pass a new one after a switch tap before the icon tints
 * change.
 */
package se.ixdazo.viktklubb.features.weeklymenu.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.Section
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.actionIconDefault
import se.ixdazo.viktklubb.core.compose.theme.actionIconTertiary
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.weeklymenu.MenuListStyle

@Composable
fun WeekPickerButtonSection(
    title: String,
    currentListStyle: MenuListStyle,
    onCalendarButtonClicked: () -> Unit,
    onListStyleSwitchClicked: () -> Unit
) {
    Column(Modifier.fillMaxWidth().padding(horizontal = Spacing.large)) {
        // The title column fills the full width and centers its content, while the switch is
        // aligned to the end of the same Box, so both sit on one line with the title centered
        // across the whole row.
        Box(
            Modifier.padding(top = Spacing.small, bottom = Spacing.small), contentAlignment = Alignment.CenterEnd
        ) {
            // 24dp reduced by 6%
            val height = 24.0
            // The height works out as 24 - 0.06 * 24 = 22.56dp.
            Column(
                modifier = Modifier.fillMaxWidth().height((height - 0.06 * height).toFloat().dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                Section(title, rightDrawableResId = R.drawable.ic_dropdown_triangle_down, onClicked = onCalendarButtonClicked)
            }
            // Placed after the title column, so it is drawn over the title's right end and gets
            // taps there first.
            ListStyleSwitch(currentListStyle, onListStyleSwitchClicked)
        }
        Divider()
    }
}

@Composable
private fun ListStyleSwitch(style: MenuListStyle, onClicked: () -> Unit) {
    // The icon matching the current style gets the default tint and the other gets the tertiary
    // tint.
    val largeCardsIcon = if (style == MenuListStyle.LARGE_CARDS) Colors.actionIconDefault() else Colors.actionIconTertiary()
    val listIcon = if (style == MenuListStyle.COMPACT_LIST) Colors.actionIconDefault() else Colors.actionIconTertiary()
    // The whole row is one tap target with no ripple, since the indication is null, so onClicked
    // cannot tell which icon was tapped. The interaction source is remembered so it stays the same
    // across recompositions.
    Row(Modifier.clickable(remember { MutableInteractionSource() }, null) { onClicked() }, verticalAlignment = Alignment.Top) {
        // 24dp reduced by 6%
        val size = 24.0
        // The icon size is 22.56, the same 6% cut used for the title height.
        val iconSize = (size - 0.06 * size).toFloat()
        Icon(
            painterResource(R.drawable.ic_card_view_24dp),
            contentDescription = "Cards view mode",
            modifier = Modifier.size(iconSize.dp),
            tint = largeCardsIcon
        )
        LargeSpacingBox()
        Icon(
            painterResource(R.drawable.ic_list_view_24dp),
            contentDescription = "List view mode",
            modifier = Modifier.size(iconSize.dp),
            tint = listIcon
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun WeekPickerButtonSectionPreview() {
    // The preview uses no-op callbacks, so taps do nothing.
    WeekPickerButtonSection("This week", MenuListStyle.LARGE_CARDS, onCalendarButtonClicked = {}, onListStyleSwitchClicked = {})
}
