/*
 * Draws a fixed-height, full-width details row with a bold label and a regular value text sharing
 * the width. It can also overlay an action icon button at the right end, shown only when a click
 * handler is supplied. The preview renders one such row inside the app theme in both light and
 * dark mode.
 */
package se.ixdazo.viktklubb.core.compose.components

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.actionIconDefault
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens

@Composable
fun DetailsTableDataRow(
    infoText: String,
    valueText: String,
    onIconButtonClicked: (() -> Unit)? = null,
    @DrawableRes iconRes: Int = R.drawable.ic_edit_pen,
    modifier: Modifier = Modifier,
) {
    // CenterEnd alignment places the optional IconButton over the right end of the Row instead of
    // giving it its own slot, so the button takes no width from the texts and may sit above the
    // value text.
    Box(
        modifier =
            modifier
                .height(Dimens.size48)
                .fillMaxWidth(),
        contentAlignment = Alignment.CenterEnd,
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both texts take weight 1f, so each gets half the row width whatever its length; on a
            // 360dp-wide row the label and value each get 180dp.
            Text(
                text = infoText,
                modifier = Modifier.weight(1f),
                style = ThemeTextStyle.Text16SemiBold(),
            )

            Text(
                text = valueText,
                modifier = Modifier.weight(1f),
                style = ThemeTextStyle.Text16Regular(),
            )
        }

        // A null handler makes the row read-only: no button is drawn and iconRes is ignored.
        if (onIconButtonClicked != null) {
            IconButton(
                onClick = onIconButtonClicked,
            ) {
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = "",
                    tint = Colors.actionIconDefault(),
                )
            }
        }
    }
}

@Preview(
    name = "Phone - Light Mode",
    device = "spec:width=411dp,height=891dp,dpi=420",
    showBackground = true,
)
/**
 * Same device spec as the light preview; only uiMode differs.
 */
@Preview(
    name = "Phone - Dark Mode",
    device = "spec:width=411dp,height=891dp,dpi=420",
    showBackground = true,
    uiMode = UI_MODE_NIGHT_YES,
)
@Composable
private fun DetailsTableDataRowPreview() {
    ShipTheme {
        Box(
            Modifier
                .fillMaxWidth()
                .padding(Dimens.size16),
        ) {
            // An empty click lambda is passed so the preview shows the button with the default pen
            // icon.
            DetailsTableDataRow(
                infoText = "Data source",
                valueText = "Withings",
                onIconButtonClicked = { },
            )
        }
    }
}
