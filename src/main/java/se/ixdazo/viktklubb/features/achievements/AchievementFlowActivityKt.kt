/*
 * Chooses a size preset for the achievement flow from the current screen height in dp, and picks
 * the global padding from that preset. Only LARGE gets the XL spacing.
 */
package se.ixdazo.viktklubb.features.achievements

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp

import se.ixdazo.viktklubb.core.compose.ScreenSizePreset
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

@Composable
fun AchievementFlowScreenSizePreset(): ScreenSizePreset {
    val height = LocalConfiguration.current.screenHeightDp
    // Boundaries are inclusive: 640 gives SMALL, 641 and 700 give MEDIUM, and 701 gives LARGE.
    // Reading LocalConfiguration recomposes this when the configuration changes.
    return when (height) {
        in 0..640 -> ScreenSizePreset.SMALL
        in 641..700 -> ScreenSizePreset.MEDIUM
        else -> ScreenSizePreset.LARGE
    }
}

@Composable
fun AchievementFlowGlobalPaddingSize(screenSizePreset: ScreenSizePreset): Dp =
    when (screenSizePreset) {
        ScreenSizePreset.LARGE -> Spacing.XL
        else -> Spacing.large
    }
