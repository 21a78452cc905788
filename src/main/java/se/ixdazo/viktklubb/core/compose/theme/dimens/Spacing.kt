package se.ixdazo.viktklubb.core.compose.theme.dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Shrinks the given dp value by DIMENS_SCALE_FACTOR (6%), computed in double precision.
private fun scalePercent(value: Float): Dp {
    val base = value.toDouble()
    return (base - (base * DIMENS_SCALE_FACTOR)).dp
}

/**
 * Uses the same formula as Dimens, so large (15.04 dp) equals Dimens.size16.
 */
object Spacing {
    val tiny: Dp = scalePercent(4f)

    val small: Dp = scalePercent(8f)

    val medium: Dp = scalePercent(12f)

    val large: Dp = scalePercent(16f)

    val XL: Dp = scalePercent(24f)

    val XXL: Dp = scalePercent(32f)
}
