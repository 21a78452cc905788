package se.ixdazo.viktklubb.core.compose.components.showCase

import androidx.compose.ui.graphics.Color

/** Looks of the intro showcase overlay: the dimmed backdrop and the ring around the target. */
data class ShowcaseStyle(
    val backgroundColor: Color = Color.Black,
    val backgroundAlpha: Float = 0.9f,
    val targetBorderColor: Color = Color.White,
) {
    companion object {
        val default = ShowcaseStyle()
    }
}
