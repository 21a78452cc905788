/*
 * Wraps content in a MaterialTheme built from the app's typography and shapes, plus a light
 * Material palette whose primary color is the app's accent color.
 */
package se.ixdazo.viktklubb.core.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

@Composable
fun ShipTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {

    // Light colors are used regardless of darkTheme
    MaterialTheme(
        colors = lightColors(primary = Colors.accentDefault()),
        typography = Typography(),
        shapes = shapes,
        content = content,
    )
}
