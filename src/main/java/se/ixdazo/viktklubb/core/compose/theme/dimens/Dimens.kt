/*
 * Holds the theme's fixed Compose sizes in one object, read as plain properties. Values written as
 * N.dp are used as is, while those built with scalePercent come out 6% smaller. Alias properties
 * reuse an earlier value instead of computing their own.
 */
package se.ixdazo.viktklubb.core.compose.theme.dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Internal, so Spacing.kt applies the same factor; changing it resizes every scalePercent value in
 * both objects.
 */
internal const val DIMENS_SCALE_FACTOR: Double = 0.06

// Shrinks the given dp value by DIMENS_SCALE_FACTOR (6%), computed in double precision.
private fun scalePercent(value: Float): Dp {
    val base = value.toDouble()
    // For 48f this is 48 − 2.88 = 45.12, then turned into Dp.
    return (base - (base * DIMENS_SCALE_FACTOR)).dp
}

object Dimens {

    // Dividers
    val dividerThickness: Dp = 1.dp

    // Cards
    val cardCornerRadius: Dp = 10.dp
    /**
     * Values written as N.dp are unscaled, so this is 8 dp while cornerRadius8 is 7.52 dp.
     */
    val cardCornerSmallRadius: Dp = 8.dp
    val cardZeroElevation: Dp = 0.dp
    val cardClickableElevation: Dp = 4.dp

    // Rounded corner aliases
    val cornerRadius6: Dp = scalePercent(6f)
    val cornerRadius4: Dp = scalePercent(4f)
    val cornerRadius8: Dp = scalePercent(8f)
    val cornerRadius10: Dp = scalePercent(10f)
    val cornerRadius12: Dp = scalePercent(12f)
    val cornerRadius16: Dp = scalePercent(16f)
    val cornerRadius20: Dp = scalePercent(20f)
    /**
     * Shares cornerRadius20's value, so editing that one also changes image card corners.
     */
    val imageCardCornerRadius: Dp = cornerRadius20
    val smallRecipeCardCornerRadius: Dp = cornerRadius16

    // Progress indicators
    val progressIndicatorSize: Dp = 60.dp
    val progressBarHeight: Dp = 16.dp
    val progressBarCornerRadius: Dp = 8.dp

    val rowHeight: Dp = scalePercent(48f)
    val cardButtonHeight: Dp = scalePercent(64f)
    val cardButtonBorderWidth: Dp = scalePercent(2f)
    val cardButtonCornerRadius: Dp = cornerRadius16
    val resultItemImageCornerRadius: Dp = scalePercent(14f)
    val compactResultItemHeight: Dp = scalePercent(72f)
    /**
     * Unscaled, unlike the heights above it.
     */
    val verticalFadingEdgeSize: Dp = 80.dp

    val sliderThumbSize: Dp = scalePercent(32f)
    val sliderThumbCoreRadius: Dp = cornerRadius6

    val labeledDropdownHeight: Dp = scalePercent(40f)

    val singleLineTextFieldHeight: Dp = scalePercent(40f)
    val multiLineTextFieldHeight: Dp = scalePercent(137f)

    val menuCalendarBarHeight: Dp = scalePercent(56f)

    /**
     * Gives 7.52 dp, the same as cornerRadius8.
     */
    val size8: Dp = scalePercent(8f)
    val size16: Dp = scalePercent(16f)
    val size24: Dp = scalePercent(24f)
    val size32: Dp = scalePercent(32f)
    val size48: Dp = scalePercent(48f)
    val size64: Dp = scalePercent(64f)
}
