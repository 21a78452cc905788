/*
 * Draws one themed row with a bold label on the left and a smaller value on the right, over a
 * light translucent background. A leading icon and dividers above and below the row appear only
 * when requested, and the dividers use the same color and thickness as DefaultDivider. The row
 * applies ShipTheme itself, so callers need no outer theme.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.actionIconDefault
import se.ixdazo.viktklubb.core.compose.theme.appsDividerDefault
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightTranslucent
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

@Composable
fun DoubleLabelRow(
    text: String,
    subText: String,
    icon: Painter? = null,
    showTopDivider: Boolean = false,
    showBottomDivider: Boolean = false
) {
    ShipTheme {
        Column(
            modifier = Modifier
                .background(Colors.backgroundLightTranslucent())
        ) {

            // The dividers sit in the Column outside the padded Row, so they span the full width
            // with no inset.
            if (showTopDivider) {
                Divider(
                    color = Colors.appsDividerDefault(),
                    thickness = Dimens.dividerThickness
                )
            }

            Row(
                modifier = Modifier
                    .padding(Spacing.large),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // With no icon the spacer is skipped too, so the label starts right at the row
                // padding.
                if (icon != null) {
                    Icon(
                        painter = icon,
                        contentDescription = "Button icon",
                        modifier = Modifier.size(24.dp),
                        tint = Colors.actionIconDefault()
                    )

                    // A square Box used as a horizontal gap of Spacing.large between the icon and
                    // the label.
                    Box(modifier = Modifier.size(Spacing.large))
                }

                // weight(1f) gives the label all the width left after the icon and value, pushing
                // the value to the right edge, and the end padding keeps a gap between them.
                Text(
                    text = text,
                    modifier = Modifier
                        .padding(end = Spacing.large)
                        .weight(1f),
                    style = ThemeTextStyle.Text16SemiBold()
                )

                // Unweighted, the value is measured first at its natural width, so a long value
                // takes space from the label.
                Text(
                    text = subText,
                    style = ThemeTextStyle.Text14Medium()
                )

            }

            if (showBottomDivider) {
                Divider(
                    color = Colors.appsDividerDefault(),
                    thickness = Dimens.dividerThickness
                )
            }
        }
    }
}

@Preview
@Composable
fun DoubleLabelRowPreview() {
    ShipTheme {
        DoubleLabelRow(
            text = "Label",
            subText = "Value"
        )
    }
}
