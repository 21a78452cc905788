package se.ixdazo.viktklubb.core.compose.theme

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import se.ixdazo.viktklubb.R

/**
 * The app's text styles (the Compose twins of the TextNN / TitleNN styles of the views): Poppins in
 * the named weight (titles bold), sized by the font_size_* dimension resources. No colour is set, so a Text keeps
 * the colour it is given or the LocalContentColor of its container (a button's contents colour).
 */
object ThemeTextStyle {

    @Composable @ReadOnlyComposable fun Text12Regular() = style(R.dimen.font_size_12, FontWeight.Normal)
    @Composable @ReadOnlyComposable fun Text12Medium() = style(R.dimen.font_size_12, FontWeight.Medium)
    @Composable @ReadOnlyComposable fun Text12SemiBold() = style(R.dimen.font_size_12, FontWeight.SemiBold)
    @Composable @ReadOnlyComposable fun Text13Medium() = style(R.dimen.font_size_13, FontWeight.Medium)
    @Composable @ReadOnlyComposable fun Text14Regular() = style(R.dimen.font_size_14, FontWeight.Normal)
    @Composable @ReadOnlyComposable fun Text14Medium() = style(R.dimen.font_size_14, FontWeight.Medium)
    @Composable @ReadOnlyComposable fun Text14SemiBold() = style(R.dimen.font_size_14, FontWeight.SemiBold)
    @Composable @ReadOnlyComposable fun Text16Regular() = style(R.dimen.font_size_16, FontWeight.Normal)
    @Composable @ReadOnlyComposable fun Text16Medium() = style(R.dimen.font_size_16, FontWeight.Medium)
    @Composable @ReadOnlyComposable fun Text16SemiBold() = style(R.dimen.font_size_16, FontWeight.SemiBold)
    @Composable @ReadOnlyComposable fun Text18Bold() = style(R.dimen.font_size_18, FontWeight.Bold)
    @Composable @ReadOnlyComposable fun Text20Regular() = style(R.dimen.font_size_20, FontWeight.Normal)
    @Composable @ReadOnlyComposable fun Text25Regular() =
        style(R.dimen.font_size_25, FontWeight.Normal, R.dimen.line_height_font_size_25)

    @Composable @ReadOnlyComposable fun Title16() = style(R.dimen.font_size_16, FontWeight.Bold)
    @Composable @ReadOnlyComposable fun Title18() = style(R.dimen.font_size_18, FontWeight.Bold)
    @Composable @ReadOnlyComposable fun Title20() = style(R.dimen.font_size_20, FontWeight.Bold)
    @Composable @ReadOnlyComposable fun Title21() = style(R.dimen.font_size_21, FontWeight.Bold)
    @Composable @ReadOnlyComposable fun Title24() = style(R.dimen.font_size_24, FontWeight.Bold)
    @Composable @ReadOnlyComposable fun Title25() =
        style(R.dimen.font_size_25, FontWeight.Bold, R.dimen.line_height_font_size_25)
    @Composable @ReadOnlyComposable fun Title30() = style(R.dimen.font_size_30, FontWeight.Bold)
    @Composable @ReadOnlyComposable fun Title35() = style(R.dimen.font_size_35, FontWeight.Bold)
    @Composable @ReadOnlyComposable fun Title40() =
        style(R.dimen.font_size_40, FontWeight.Bold, R.dimen.line_height_font_size_40)

    /** Section labels; callers upper-case the text themselves. */
    @Composable @ReadOnlyComposable fun Section() = style(R.dimen.font_size_13, FontWeight.Medium)

    @Composable @ReadOnlyComposable fun PrimaryButton() = style(R.dimen.font_size_primary_button, FontWeight.SemiBold)
    @Composable @ReadOnlyComposable fun SecondaryButton() = style(R.dimen.font_size_secondary_button, FontWeight.Medium)
    @Composable @ReadOnlyComposable fun SecondaryOutlineButton() = SecondaryButton()

    @Composable
    @ReadOnlyComposable
    private fun style(@DimenRes size: Int, weight: FontWeight, @DimenRes lineHeight: Int? = null) =
        TextStyle(
            fontFamily = Font.poppins,
            fontWeight = weight,
            fontSize = sp(size),
            lineHeight = lineHeight?.let { sp(it) } ?: TextUnit.Unspecified,
        )

    // The font_size_* resources are in sp: dimensionResource gives them back as dp times the font
    // scale, so toSp() recovers the sp value and the user's font scale is applied once.
    @Composable
    @ReadOnlyComposable
    private fun sp(@DimenRes id: Int): TextUnit = with(LocalDensity.current) { dimensionResource(id).toSp() }
}
