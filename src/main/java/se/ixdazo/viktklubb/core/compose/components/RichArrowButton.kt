/*
 * Builds a clickable list row from a caller-supplied leading icon, a title with a one-line
 * subtitle beneath it, and a fixed trailing arrow. Both icons share the navigation tint. The text
 * column fills the width left between the two icons.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.ui.tooling.preview.Preview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.actionNavigation
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

/**
 * Padding defaults to Spacing.large on all four sides. The caller's modifier wraps the outer Row,
 * so size or background set there covers the whole row.
 */
@Composable
fun RichArrowButton(
    text: String,
    subText: String,
    icon: Painter,
    onClicked: () -> Unit,
    paddingValues: PaddingValues = PaddingValues(
        start = Spacing.large,
        top = Spacing.large,
        end = Spacing.large,
        bottom = Spacing.large,
    ),
    modifier: Modifier = Modifier,
) {
    // Clickable is chained before padding, so the padded margin also reacts to taps. Reversing the
    // order would shrink the touch area to the content alone.
    Row(
        modifier = modifier
            .clickable { onClicked() }
            .padding(paddingValues = paddingValues),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = icon,
            contentDescription = "",
            tint = Colors.actionNavigation(),
        )
        LargeSpacingBox()
        // Weight 1f gives this column all the width left over after the icons and spacer, which
        // keeps the arrow pinned to the row's end edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title has no line limit, so long text wraps and makes the row taller.
            Text(
                text = text,
                style = ThemeTextStyle.Text16SemiBold()
            )
            TinySpacingBox()
            // The subtitle is capped at one line, and longer text ends in an ellipsis.
            Text(
                text = subText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = ThemeTextStyle.Text14Regular(),
            )
        }
        // The arrow drawable is fixed here and cannot be replaced through a parameter.
        Icon(
            painter = painterResource(R.drawable.ic_navigation_arow_right_24dp),
            contentDescription = "",
            tint = Colors.actionNavigation(),
        )
    }
}

@Preview
@Composable
private fun RichArrowButtonPreview() {
    // Previews the row with default padding inside ShipTheme.
    ShipTheme {
        RichArrowButton(
            text = "Text",
            subText = "Subtext",
            icon = painterResource(R.drawable.ic_bmi_image_24dp),
            onClicked = {},
        )
    }
}
