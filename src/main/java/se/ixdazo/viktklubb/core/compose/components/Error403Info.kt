/*
 * Shows the subscription-required (403) error screen as one centered column: an optional
 * illustration, a title, three lines of message text and a logout button that calls the caller's
 * callback. The screen height from the current configuration goes through isSmallScreen to pick
 * the illustration width. Two weighted spacers split the leftover height, one above the content
 * and one above the button. Two previews render it inside ShipTheme, once with default settings
 * and once on a short device.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

@Composable
fun Error403Info(
    showGraphic: Boolean = true,
    modifier: Modifier = Modifier.fillMaxHeight(),
    onLogoutClicked: () -> Unit
) {
    // Reading LocalConfiguration here means the layout recomposes with a new size class when the
    // configuration changes, for example on rotation.
    val isSmall =
        isSmallScreen(LocalConfiguration.current.screenHeightDp)

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
        modifier = modifier.padding(Spacing.XL)
    ) {
        // This spacer shares the free height equally with the one at 78. That puts the texts in
        // the middle and keeps the button near the bottom.
        Spacer(modifier = Modifier.weight(1f))
        if (showGraphic) {
            // Example: on a tall screen 216 minus 6% gives 203.04 dp. On a small screen 158 gives
            // 148.52 dp.
            val expectedWidth = if (isSmall) 158.0 else 216.0
            // The illustration is shown 6% narrower than its nominal width
            val width = expectedWidth - expectedWidth * 0.06
            Image(
                painter = painterResource(id = R.drawable.illustration_error_403),
                contentDescription = "Illustration",
                modifier = Modifier.width(width.dp)
            )
        }
        Spacer(modifier = Modifier.height(40.dp))
        Text(
            text = stringResource(id = R.string.error_title_403_subscription_required),
            textAlign = TextAlign.Center,
            style = ThemeTextStyle.Title25()
        )
        Spacer(modifier = Modifier.height(Spacing.small))
        Text(
            text = stringResource(id = R.string.error_message1_403_subscription_expired_android),
            textAlign = TextAlign.Center,
            style = ThemeTextStyle.Text16Regular(),
        )
        Spacer(modifier = Modifier.height(Spacing.XL))
        Text(
            text = stringResource(id = R.string.error_message2_403_subscription_expired),
            textAlign = TextAlign.Center,
            style = ThemeTextStyle.Text16SemiBold(),
        )
        Spacer(modifier = Modifier.height(Spacing.small))
        Text(
            text = stringResource(id = R.string.error_message3_403_subscription_expired),
            textAlign = TextAlign.Center,
            style = ThemeTextStyle.Text16Regular(),
        )
        Spacer(modifier = Modifier.height(Spacing.large))
        // Without this second weight, all spare height would go above the illustration and push
        // the content down against the button.
        Spacer(modifier = Modifier.weight(1f))
        PrimaryButton(
            title = stringResource(id = R.string.button_title_error_403_logout_android),
            onClick = onLogoutClicked
        )
    }
}

@Preview
@Composable
fun Error403InfoPreview() {
    ShipTheme {
        Surface {
            Column {
                // The trailing lambda is onLogoutClicked, so the button does nothing in the
                // preview.
                Error403Info {}
            }
        }
    }
}

/**
 * At 540dp tall this device is under the 600dp limit, so it shows the small illustration width.
 */
@Preview(
    showBackground = true,
    device = "spec:width=360dp,height=540dp"
)
@Composable
fun Error403InfoSmallPreview() {
    ShipTheme {
        Surface {
            Column {
                Error403Info {}
            }
        }
    }
}

/**
 * The limit is strict, so a height of exactly 600dp counts as large.
 */
private fun isSmallScreen(screenHeightDp: Int): Boolean = screenHeightDp < 600
