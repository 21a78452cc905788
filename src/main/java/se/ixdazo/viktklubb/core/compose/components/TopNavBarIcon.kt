/*
 * Holds a painter and tint so that calling the instance inside a composable draws them as one
 * navigation icon.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

@Stable
internal data class TopNavBarIcon(
    private val icon: Painter,
    private val iconTint: Color,
) {

    @Composable
    operator fun invoke() {
        // The content description is fixed, so every instance is announced the same way.
        Icon(
            painter = icon,
            contentDescription = "Menu navigation action",
            tint = iconTint,
        )
    }
}
