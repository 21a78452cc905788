/*
 * Defines the app's font families from bundled font resources. poppins maps five weights, light
 * through bold, to separate files, so a style's FontWeight selects the matching file; hurme holds
 * a single file.
 */
package se.ixdazo.viktklubb.core.compose.theme

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import se.ixdazo.viktklubb.R

@Suppress("MemberVisibilityCanBePrivate")
object Font {
    val poppins = FontFamily(
        androidx.compose.ui.text.font.Font(R.font.poppins_light_ttf, FontWeight.Light),
        androidx.compose.ui.text.font.Font(R.font.poppins_ttf, FontWeight.Normal),
        androidx.compose.ui.text.font.Font(R.font.poppins_medium_ttf, FontWeight.Medium),
        androidx.compose.ui.text.font.Font(R.font.poppins_semibold_ttf, FontWeight.SemiBold),
        androidx.compose.ui.text.font.Font(R.font.poppins_bold_ttf, FontWeight.Bold)
    )

    val hurme = FontFamily(
        androidx.compose.ui.text.font.Font(R.font.hurmegeometricsans4_bold)
    )
}
