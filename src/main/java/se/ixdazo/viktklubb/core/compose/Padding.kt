/*
 * Holds padding for each side, with every side zero by default, and converts it to Compose
 * PaddingValues.
 */
package se.ixdazo.viktklubb.core.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class Padding(
    val start: Dp = 0.dp,
    val end: Dp = 0.dp,
    val top: Dp = 0.dp,
    val bottom: Dp = 0.dp
) {
    /**
     * PaddingValues takes its arguments as start, top, end, bottom, which differs from this
     * class's start, end, top, bottom order.
     */
    fun toPaddingValues() = PaddingValues(start, top, end, bottom)

    companion object {
        fun noPadding() = Padding()
        fun all(padding: Dp) = Padding(
            start = padding,
            end = padding,
            top = padding,
            bottom = padding
        )
    }
}
