/*
 * Renders a Material TabRow of text tabs with a transparent background, a theme-coloured indicator
 * under the selected tab and TabUnderline as the full-width line beneath the row. The component
 * holds no selection state: it draws whatever selectedTab the caller passes and reports taps
 * through onTabSelected. The caller must therefore store the tapped index and pass it back for the
 * selection to move.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.foundation.layout.height
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.androidTopTabContentsDefault
import se.ixdazo.viktklubb.core.compose.theme.androidTopTabContentsSelected
import se.ixdazo.viktklubb.core.compose.theme.androidTopTabUnderlineSelected
import se.ixdazo.viktklubb.core.compose.theme.textPrimary
import se.ixdazo.viktklubb.core.compose.theme.transparent
import se.ixdazo.viktklubb.core.extensions.capitalizeCurrentLocale

// Nominal 48dp reduced by 6%
val UnderlinedTabsHeight = (48.0 - 0.06 * 48.0).dp

/**
 * selectedTab must be a valid index into tabTitles, because the indicator looks up
 * tabPositions[selectedTab] and an out-of-range value throws.
 */
@Composable
fun UnderlinedTabsButtons(
    selectedTab: Int,
    tabTitles: List<String>,
    onTabSelected: (Int) -> Unit = {},
    modifier: Modifier = Modifier
) {
    // The row height is 48 × 0.94 = 45.12dp, and the indicator thickness is reduced the same way,
    // 4 × 0.94 = 3.76dp.
    TabRow(
        selectedTabIndex = selectedTab,
        modifier = modifier.height(UnderlinedTabsHeight),
        backgroundColor = Colors.transparent(),
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                Modifier.tabIndicatorOffset(tabPositions[selectedTab]),
                (4.0 - 0.06 * 4.0).dp,
                Colors.androidTopTabUnderlineSelected()
            )
        },
        divider = { TabUnderline() }
    ) {
        tabTitles.forEachIndexed { index, title ->
            val isSelected = selectedTab == index
            val unselectedColor = Colors.androidTopTabContentsDefault()
            val selectedContentColor = Colors.androidTopTabContentsSelected()
            // The title text sets its own colour, so only its weight marks the selection: SemiBold
            // for the selected index and Medium for the rest.
            Tab(
                selected = isSelected,
                onClick = { onTabSelected(index) },
                text = {
                    Text(
                        text = title.capitalizeCurrentLocale(),
                        color = Colors.textPrimary(),
                        style = if (selectedTab == index) ThemeTextStyle.Text16SemiBold() else ThemeTextStyle.Text16Medium()
                    )
                },
                unselectedContentColor = unselectedColor,
                selectedContentColor = selectedContentColor,
            )
        }
    }
}

@Preview
@Composable
private fun UnderlinedTabButtonPreview() {
    ShipTheme {
        // No onTabSelected is given, so the default no-op runs on a tap and the preview stays on
        // Tab 1.
        UnderlinedTabsButtons(
            selectedTab = 0,
            tabTitles = listOf("Tab 1", "Tab 2")
        )
    }
}
