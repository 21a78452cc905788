/*
 * Holds fixed dp values for gaps, divider thickness, card corners and elevation, and progress
 * indicator size.
 */
package se.ixdazo.viktklubb.core.compose.theme

import androidx.compose.ui.unit.dp

object Spacing {
    val tiny = 6.dp
    val small = 8.dp
    val medium = 12.dp
    val large = 16.dp
    val xLarge = 32.dp
    val dividerThickness = 1.dp
    val cardCornerRadius = 10.dp
    val cardElevation = 0.dp
    val progressIndicatorSize = 60.dp
}
