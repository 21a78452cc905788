/*
 * Fills Material's heading slots h1 to h6 and body slots body1 and body2 with the app's text
 * styles. Poppins is the font wherever a style names none.
 */
package se.ixdazo.viktklubb.core.compose.theme

import androidx.compose.material.Typography
import androidx.compose.runtime.Composable

@Composable
fun Typography(): Typography =
    Typography(
        defaultFontFamily = Font.poppins,
        h1 = ThemeTextStyle.Title40(),
        h2 = ThemeTextStyle.Title35(),
        h3 = ThemeTextStyle.Title25(),
        h4 = ThemeTextStyle.Title20(),
        h5 = ThemeTextStyle.Title18(),
        h6 = ThemeTextStyle.Title16(),
        body1 = ThemeTextStyle.Text14Medium(),
        body2 = ThemeTextStyle.Text14Regular()
    )
