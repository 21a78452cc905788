/*
 * Draws a row of text tabs with a tinted underline indicator, a transparent background and no
 * divider, and reports clicks to the caller. The caller owns the selection: a click only passes
 * that tab's index to onTabSelected, so the highlight moves only when a new selectedTab is passed
 * in. A preview renders three tabs inside the app theme.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.foundation.layout.height
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.androidTopTabContentsDefault
import se.ixdazo.viktklubb.core.compose.theme.androidTopTabContentsSelected
import se.ixdazo.viktklubb.core.compose.theme.androidTopTabUnderlineSelected
import se.ixdazo.viktklubb.core.compose.theme.transparent

/**
 * selectedTab must be a valid index into tabTitles, because the indicator looks up
 * tabPositions[selectedTab]; an empty list or an out-of-range index fails there.
 */
@Composable
@Suppress("MagicNumber", "LongParameterList")
fun TopTabs(
    selectedTab: Int,
    tabTitles: List<String>,
    onTabSelected: (Int) -> Unit = {},
) {
    // Sizes are reduced by 6 %
    val tabHeight = (48 - 0.06 * 48).dp
    // After the 6 % cut, the row is 48 × 0.94 = 45.12 dp tall and the indicator 3 × 0.94 = 2.82
    // dp.
    val indicatorHeight = (3 - 0.06 * 3).dp

    // The divider is empty, so the indicator and the title colours mark the selected tab.
    TabRow(
        selectedTabIndex = selectedTab,
        modifier = Modifier.height(tabHeight),
        backgroundColor = Colors.transparent(),
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                Modifier.tabIndicatorOffset(tabPositions[selectedTab]),
                height = indicatorHeight,
                color = Colors.androidTopTabUnderlineSelected(),
            )
        },
        divider = { },
        tabs =
        {
            tabTitles.forEachIndexed { index, title ->
                Tab(
                    selected = (selectedTab == index),
                    onClick = { onTabSelected(index) },
                    text = {
                        Text(text = title, style = ThemeTextStyle.Text14Medium())
                    },
                    selectedContentColor = Colors.androidTopTabContentsSelected(),
                    unselectedContentColor = Colors.androidTopTabContentsDefault(),
                )
            }
        },
    )
}

@Composable
@Suppress("MagicNumber")
private fun IntakeKcalBarGraphsSectionPreview() {
    ShipTheme {
        // The state is only read and TopTabs keeps the default empty click handler, so the preview
        // always shows the first tab selected.
        val selectedTab by remember { mutableStateOf(0) }
        TopTabs(selectedTab, listOf("Energi", "Aktivitet", "Kroppsvikt"))
    }
}
