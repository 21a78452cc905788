/*
 * Draws a bordered, rounded filter chip with an optional leading icon, a title and a fixed close
 * icon, and reports taps on the whole chip through one callback. An outer Box handles the border
 * and clicks, an inner Row lays out the content, and two previews render it with and without the
 * leading icon.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.compose.theme.tagClickableBorderDefault
import se.ixdazo.viktklubb.core.compose.theme.tagClickableContentsDefault

/**
 * The caller's modifier goes on the inner Row, not the outer Box, so any padding or size it adds
 * lands inside the border. With the default onClick a tap does nothing.
 */
@Composable
fun ClickableFilter(
    title: String,
    onClick: () -> Unit = {},
    @DrawableRes leadingIconResId: Int? = null,
    modifier: Modifier = Modifier,
) {
    // The Box starts from a fresh Modifier, so the border and the click target both cover the
    // Row's full size, including its horizontal padding.
    Box(
        modifier = Modifier
            .border(
                BorderStroke(
                    dimensionResource(R.dimen.secondary_button_stroke_width),
                    Colors.tagClickableBorderDefault(),
                ),
                RoundedCornerShape(Dimens.cornerRadius10),
            )
            .clickable { onClick() },
    ) {
        Row(
            modifier = modifier
                .height((32 - (32 * 0.06)).dp)
                .padding(horizontal = Spacing.small),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This runs only when an icon id is given, so the 2 dp gap after the icon appears only
            // with the icon.
            leadingIconResId?.let {
                Icon(
                    painter = painterResource(id = leadingIconResId),
                    contentDescription = null,
                    modifier = Modifier.size((16 - (16 * 0.06)).dp),
                    tint = Colors.tagClickableContentsDefault(),
                )
                Spacer(modifier = Modifier.width(2.dp))
            }

            Text(
                text = title,
                color = Colors.tagClickableContentsDefault(),
                style = ThemeTextStyle.Text14SemiBold(),
            )
            Spacer(modifier = Modifier.width(2.dp))
            // The close icon is always drawn and has no handler of its own, so tapping it fires
            // the same onClick as the rest of the chip.
            Icon(
                painter = painterResource(id = R.drawable.ic_close_18dp),
                contentDescription = null,
                modifier = Modifier.size((16 - (16 * 0.06)).dp),
                tint = Colors.tagClickableContentsDefault(),
            )
        }
    }
}

@Preview
@Composable
private fun ClickableFilterPreview() {
    ShipTheme {
        ClickableFilter(title = "Työt")
    }
}

@Preview
@Composable
private fun ClickableFilterWithIconPreview() {
    ShipTheme {
        ClickableFilter(title = "Leikkauskohteet", leadingIconResId = R.drawable.ic_filter_18dp)
    }
}
