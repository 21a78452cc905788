/*
 * Headline composables that wrap Material Text in a theme text style. The Title and Headline7
 * variants default to the theme's primary text color and let callers override it. Title variants
 * show unlimited lines by default and ellipsize only past a caller's maxLines. Headline7,
 * ListHeadline and Headline13 uppercase their text first. UnderlinedTitle18 stacks a
 * Title18-styled text over a bar drawn as a coloured Spacer.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.textPrimary
import se.ixdazo.viktklubb.core.compose.theme.textSecondary

@Composable
fun Title20(
    text: String,
    color: Color = Colors.textPrimary(),
    maxLines: Int = Int.MAX_VALUE,
    modifier: Modifier = Modifier,
) {
    // With maxLines left at Int.MAX_VALUE, the ellipsis only takes effect when a caller passes a
    // smaller limit.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        style = ThemeTextStyle.Title20(),
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
    )
}

@Composable
fun Title18(
    text: String,
    color: Color = Colors.textPrimary(),
    maxLines: Int = Int.MAX_VALUE,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        style = ThemeTextStyle.Title18(),
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
    )
}

@Composable
fun UnderlinedTitle18(
    text: String,
    color: Color = Colors.textPrimary(),
    maxLines: Int = Int.MAX_VALUE,
    modifier: Modifier = Modifier,
) {

    Column {
        // The caller's modifier goes on the text, not the Column, so any size or padding it
        // carries does not reach the underline. The 4.dp bottom padding is appended after it to
        // space the bar from the text.
        Text(
            text = text,
            modifier = modifier
                .padding(bottom = 4.dp),
            color = color,
            style = ThemeTextStyle.Title18(),
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
        )

        // The bar is always textPrimary, even when color is overridden. Its size comes from
        // dimension resources, not from the text width.
        Spacer(
            modifier = Modifier
                .width(dimensionResource(R.dimen.underlined_headline_underline_width))
                .height(dimensionResource(R.dimen.underlined_headline_underline_height))
                .background(Colors.textPrimary())
        )
    }
}

@Composable
fun Headline7(
    text: String,
    color: Color = Colors.textPrimary(),
    modifier: Modifier = Modifier
) {
    // maxLines is fixed at 1, so long text is cut with an ellipsis on a single line.
    Text(
        modifier = modifier,
        text = text.uppercase(),
        color = color,
        style = ThemeTextStyle.Text14SemiBold(),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

@Composable
fun ListHeadline(
    text: String, modifier: Modifier = Modifier
) {
    // No maxLines or overflow is set, so the centered text wraps over as many lines as it needs.
    Text(
        modifier = modifier,
        text = text.uppercase(),
        color = Colors.textSecondary(),
        textAlign = TextAlign.Center,
        style = ThemeTextStyle.Text14SemiBold()
    )
}

@Composable
fun Headline13(
    text: String,
    modifier: Modifier = Modifier
) {
    // No color is passed, so the colour comes from Text's own defaults or the style.
    Text(
        modifier = modifier,
        text = text.uppercase(),
        style = ThemeTextStyle.Text13Medium()
    )
}
