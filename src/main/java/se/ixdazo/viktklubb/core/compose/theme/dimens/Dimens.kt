package se.ixdazo.viktklubb.core.compose.theme.dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Shared by both scalePercent functions, so changing it resizes every scaled value in Dimens and
 * Spacing. At 0.06, 16f becomes 16 - 0.96 = 15.04 dp.
 */
internal const val DIMENS_SCALE_FACTOR: Double = 0.06

// Shrinks the given dp value by DIMENS_SCALE_FACTOR (6%), computed in double precision.
private fun scalePercent(value: Float): Dp {
    val base = value.toDouble()
    // Converting the Double back to Dp keeps the fraction, so 48f gives 45.12 dp.
    return (base - (base * DIMENS_SCALE_FACTOR)).dp
}

object Dimens {

    // Dividers
    val DividerThickness: Dp = 1.dp

    // Cards
    val CardCornerRadius: Dp = 10.dp
    /**
     * Values written as N.dp are unscaled, so this is 8 dp while CornerRadius8 is 7.52 dp.
     */
    val CardCornerSmallRadius: Dp = 8.dp
    val CardZeroElevation: Dp = 0.dp
    val CardClickableElevation: Dp = 4.dp

    // Rounded corner aliases
    val CornerRadius6: Dp = scalePercent(6f)
    val CornerRadius4: Dp = scalePercent(4f)
    val CornerRadius8: Dp = scalePercent(8f)
    val CornerRadius10: Dp = scalePercent(10f)
    val CornerRadius12: Dp = scalePercent(12f)
    val CornerRadius16: Dp = scalePercent(16f)
    val CornerRadius20: Dp = scalePercent(20f)
    /**
     * Aliases read vals declared above them, so keep them below their sources. This one is 18.8
     * dp.
     */
    val ImageCardCornerRadius: Dp = CornerRadius20
    val SmallRecipeCardCornerRadius: Dp = CornerRadius16

    // Progress indicators
    val ProgressIndicatorSize: Dp = 60.dp
    val ProgressBarHeight: Dp = 16.dp
    val ProgressBarCornerRadius: Dp = 8.dp

    val RowHeight: Dp = scalePercent(48f)
    val CardButtonHeight: Dp = scalePercent(64f)
    val CardButtonBorderWidth: Dp = scalePercent(2f)
    val CardButtonCornerRadius: Dp = CornerRadius16
    val ResultItemImageCornerRadius: Dp = scalePercent(14f)
    val CompactResultItemHeight: Dp = scalePercent(72f)
    val VerticalFadingEdgeSize: Dp = 80.dp

    val SliderThumbSize: Dp = scalePercent(32f)
    val SliderThumbCoreRadius: Dp = CornerRadius6

    val LabeledDropdownHeight: Dp = scalePercent(40f)

    val SingleLineTextFieldHeight: Dp = scalePercent(40f)
    val MultiLineTextFieldHeight: Dp = scalePercent(137f)

    val MenuCalendarBarHeight: Dp = scalePercent(56f)

    val Size8: Dp = scalePercent(8f)
    val Size16: Dp = scalePercent(16f)
    val Size24: Dp = scalePercent(24f)
    val Size32: Dp = scalePercent(32f)
    val Size48: Dp = scalePercent(48f)
    val Size64: Dp = scalePercent(64f)
}
