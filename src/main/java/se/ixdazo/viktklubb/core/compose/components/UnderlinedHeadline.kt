/*
 * Renders headline text stacked above an underline in several fixed title sizes. Each variant is a
 * Compose column aligned to the top and start. Most variants differ only in text style and in the
 * padding below the underline. Some variants add an optional subtitle below the line, which is
 * drawn only when it is non-null. One UnderlinedTitle20 overload places the column version beside
 * a secondary button.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.compose.theme.textSecondary
import se.ixdazo.viktklubb.core.extensions.toUpperCaseCurrentLocale

/**
 * The caller supplies the style. When extraLarge is true, a small spacing box comes before a thick
 * underline; otherwise a regular underline sits directly under the text. Both branches add tiny
 * bottom padding.
 */
@Composable
fun UnderlinedTitle(
    text: String,
    style: TextStyle,
    extraLarge: Boolean = false,
    modifier: Modifier = Modifier
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        Text(
            text = text,
            style = style
        )
        if (extraLarge) {
            SmallSpacingBox()
            ThickUnderline(Modifier.padding(bottom = Spacing.tiny))
        } else {
            Underline(Modifier.padding(bottom = Spacing.tiny))
        }
    }
}

/**
 * The subtitle is required here and always drawn. The underline gets small rather than tiny bottom
 * padding, which leaves more room before the subtitle.
 */
@Composable
fun UnderlinedTitle35(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        Text(
            text = title,
            style = ThemeTextStyle.Title35()
        )
        Underline(Modifier.padding(bottom = Spacing.small))
        Text(
            text = subtitle,
            style = ThemeTextStyle.Text14Medium(),
        )
    }
}

@Composable
fun UnderlinedTitle40(text: String, modifier: Modifier = Modifier) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        Text(
            text = text,
            style = ThemeTextStyle.Title40()
        )
        Underline(Modifier.padding(bottom = Spacing.tiny))
    }
}

@Composable
fun UnderlinedTitle25(text: String, modifier: Modifier = Modifier) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        Text(
            text = text,
            style = ThemeTextStyle.Title25()
        )
        Underline(Modifier.padding(bottom = Spacing.tiny))
    }
}

@Composable
fun UnderlinedTitle20(text: String, subtitle: String? = null, modifier: Modifier = Modifier) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        Text(
            text = text,
            style = ThemeTextStyle.Title20()
        )
        Underline(Modifier.padding(bottom = Spacing.tiny))
        // When present, the subtitle is uppercased with the current locale and tinted with the
        // secondary text colour. When null, only the padded underline follows the title.
        subtitle?.let {
            Text(
                text = subtitle.toUpperCaseCurrentLocale(),
                color = Colors.textSecondary(),
                style = ThemeTextStyle.Text14SemiBold(),
            )
        }

    }
}

/**
 * This overload requires buttonTitle and onButtonClicked. A call giving only text and subtitle
 * therefore resolves to the column overload above.
 */
@Composable
fun UnderlinedTitle20(
    text: String,
    subtitle: String? = null,
    buttonTitle: String,
    modifier: Modifier = Modifier,
    onButtonClicked: () -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = modifier
    ) {
        // weight(1f) lets the title take whatever row width the button leaves over, so the button
        // keeps its own size.
        UnderlinedTitle20(text, subtitle, Modifier.weight(1f))
        SecondaryButton(title = buttonTitle, onClick = onButtonClicked)
    }
}

@Composable
fun UnderlinedAnnotatedTitle20(
    title: String,
    subtitle: AnnotatedString? = null,
    modifier: Modifier = Modifier
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        Text(
            text = title,
            style = ThemeTextStyle.Title20()
        )
        Underline(Modifier.padding(bottom = Spacing.tiny))
        // The annotated subtitle is shown as given, not uppercased, using the Section style and
        // the default colour.
        subtitle?.let {
            Text(
                text = it,
                style = ThemeTextStyle.Section(),
            )
        }
    }
}

@Composable
fun UnderlinedTitle18(title: String, subtitle: String? = null, modifier: Modifier = Modifier) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        Text(
            text = title,
            style = ThemeTextStyle.Title18()
        )
        // Unlike the other variants, this underline gets no bottom padding. When a subtitle
        // exists, a TinySpacingBox separates it from the line instead.
        Underline()
        subtitle?.let {
            TinySpacingBox()
            Text(
                text = subtitle.toUpperCaseCurrentLocale(),
                style = ThemeTextStyle.Section()
            )
        }
    }
}

@Preview
@Composable
fun UnderlineTitle20Preview() {
    // Two positional strings with no button arguments select the column overload, so the preview
    // shows the title with its uppercased subtitle.
    UnderlinedTitle20(
        "Title20",
        "Subtitle"
    )
}
