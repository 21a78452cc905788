/*
 * Draws tappable navigation rows, each a title followed by a right-pointing arrow icon, with
 * optional dividers above and below. ArrowButton wraps itself in ShipTheme, gives the column a
 * background and a height from a dimension resource, pads its content and can show a leading icon.
 * CompactArrowButton has no theme wrapper, background, padding or leading icon, and uses
 * SubtleDivider instead of DefaultDivider. In both, the clickable modifier sits on the whole
 * Column, so a tap on a divider also fires onClick. The previews show each variant with no
 * dividers and with both.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.actionIconDefault
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightTranslucent
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.compose.theme.textPrimary

@Composable
fun ArrowButton(
    title: String,
    icon: Painter? = null,
    showTopDivider: Boolean = false,
    showBottomDivider: Boolean = false,
    buttonBackground: Color = Colors.backgroundLightTranslucent(),
    onClick: () -> Unit,
) {
    // The default for buttonBackground is evaluated at the call site before this body runs, so it
    // resolves outside this ShipTheme.
    ShipTheme {
        // The height is fixed by the resource, and clickable comes after it, so the touch area is
        // exactly that height.
        Column(
            modifier =
                Modifier
                    .background(buttonBackground)
                    .height(dimensionResource(R.dimen.arrow_button_height))
                    .clickable(onClick = onClick),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            if (showTopDivider) {
                DefaultDivider()
            }
            // weight(1f) makes the Row take whatever height the dividers leave, so the total
            // height stays the same and the content row shrinks when dividers are shown.
            Row(
                modifier = Modifier
                    .padding(Spacing.large)
                    .weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With a null icon, neither the icon nor its spacer is emitted, so the title
                // starts right at the padded edge.
                icon?.let {
                    Icon(
                        painter = it,
                        contentDescription = "Button icon",
                        modifier = Modifier.size(24.dp),
                        tint = Colors.textPrimary(),
                    )
                    LargeSpacingBox()
                }
                // weight(1f) lets the title fill the remaining width and pushes the arrow to the
                // end, and the end padding keeps a gap before the arrow.
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(end = Spacing.large)
                        .weight(1f),
                    style = ThemeTextStyle.Text16SemiBold(),
                )
                // The trailing arrow is always drawn and tinted with actionIconDefault, while the
                // leading icon uses textPrimary.
                Icon(
                    painter = painterResource(id = R.drawable.ic_navigation_arow_right_24dp),
                    contentDescription = "Button icon",
                    modifier = Modifier.size(24.dp),
                    tint = Colors.actionIconDefault(),
                )
            }
            if (showBottomDivider) {
                DefaultDivider()
            }
        }
    }
}

@Composable
fun CompactArrowButton(
    title: String,
    showTopDivider: Boolean = false,
    showBottomDivider: Boolean = false,
    onClick: () -> Unit,
) {
    // 0.06 × 48 = 2.88, so the height works out to 45.12dp, and any shown dividers take their
    // height from that total.
    Column(
        modifier =
            Modifier
                // 48dp reduced by 6%
                .height((48.0 - 0.06 * 48.0).dp)
                .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (showTopDivider) {
            SubtleDivider()
        }
        // There is no padding here, so the title lies flush with the column's start edge, unlike
        // in ArrowButton.
        Row(
            modifier = Modifier
                .weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                modifier = Modifier
                    .padding(end = Spacing.large)
                    .weight(1f),
                style = ThemeTextStyle.Text16SemiBold(),
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_navigation_arow_right_24dp),
                contentDescription = "Button icon",
                modifier = Modifier.size(24.dp),
                tint = Colors.actionIconDefault(),
            )
        }
        if (showBottomDivider) {
            SubtleDivider()
        }
    }
}

@Preview(showBackground = true)
@Composable
fun ArrowButtonPreview() {
    // The first button shows the bare row, and the second shows the same fixed height with both
    // DefaultDividers taking space from it.
    ShipTheme {
        Column {
            ArrowButton(
                title = "Button",
                onClick = {},
            )
            ArrowButton(
                title = "Button",
                showTopDivider = true,
                showBottomDivider = true,
                onClick = {},
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun CompactArrowButtonPreview() {
    // The same two cases as above, here showing the compact height and the SubtleDivider styling.
    ShipTheme {
        Column {
            CompactArrowButton(
                title = "Button",
                onClick = {},
            )
            CompactArrowButton(
                title = "Button",
                showTopDivider = true,
                showBottomDivider = true,
                onClick = {},
            )
        }
    }
}
