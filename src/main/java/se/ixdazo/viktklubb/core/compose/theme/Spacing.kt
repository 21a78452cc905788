package se.ixdazo.viktklubb.core.compose.theme

import androidx.compose.ui.unit.dp

object Spacing {
    val Tiny = 6.dp
    val Small = 8.dp
    val Medium = 12.dp
    val Large = 16.dp
    val XLarge = 32.dp
    val DividerThickness = 1.dp
    /**
     * Same value as the literal corner radius in TertiaryButton.
     */
    val CardCornerRadius = 10.dp
    val CardElevation = 0.dp
    val ProgressIndicatorSize = 60.dp
}
