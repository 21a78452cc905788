/*
 * Lays out a large value with a smaller label beside it on one row sharing a bottom edge, plus a
 * themed preview.
 */
package se.ixdazo.viktklubb.features.user.insights.body.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

@Composable
fun CombinedLabel35(largeText: String, smallText: String) {
    // Bottom alignment makes the taller title set the row height, so both texts start from its
    // lower edge rather than being centred.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {
        Text(
            text = largeText,
            style = ThemeTextStyle.Title35()
        )
        // The bottom padding lifts the small label by Spacing.small above the shared bottom edge,
        // and the start padding separates it from the value.
        Text(
            text = smallText,
            modifier = Modifier.padding(start = Spacing.small, bottom = Spacing.small),
            style = ThemeTextStyle.Text16SemiBold()
        )
    }
}

@Preview
@Composable
private fun CombinedLabel35Preview() {
    // Wrapped in ShipTheme so the preview renders with the app's theme.
    ShipTheme {
        CombinedLabel35("665", "kCal")
    }
}
