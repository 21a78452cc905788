/*
 * Shows a text message inside a flat card whose background and text colours depend on the alert
 * type, INFO or WARNING. The message string is parsed as HTML into an annotated string before it
 * is shown. The two previews render both types with the same sample text.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.ui.tooling.preview.Preview

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.compose.theme.infoBoxAlertBackground
import se.ixdazo.viktklubb.core.compose.theme.infoBoxAlertContent
import se.ixdazo.viktklubb.core.compose.theme.infoBoxInfoBackground
import se.ixdazo.viktklubb.core.compose.theme.infoBoxInfoContent
import se.ixdazo.viktklubb.core.extensions.annotatedStringFromHtml

@Composable
fun AlertMessage(
    message: String,
    type: AlertMessageType = AlertMessageType.INFO,
    modifier: Modifier = Modifier
) {

    // Both when expressions cover every enum value, so adding a new alert type stops compilation
    // here until it gets its own background and content colour.
    val infoBoxBackground = when (type) {
        AlertMessageType.INFO -> Colors.infoBoxInfoBackground()
        AlertMessageType.WARNING -> Colors.infoBoxAlertBackground()
    }

    val infoBoxContent = when (type) {
        AlertMessageType.INFO -> Colors.infoBoxInfoContent()
        AlertMessageType.WARNING -> Colors.infoBoxAlertContent()
    }

    // With zero elevation the card draws no shadow, and the corner radius works out to 8 minus
    // 0.48, which is 7.52dp.
    Card(
        modifier = modifier,
        // 8dp reduced by 6%
        shape = RoundedCornerShape((8.0 - 0.06 * 8.0).dp),
        backgroundColor = infoBoxBackground,
        elevation = 0.dp,
    ) {
        // The caller's modifier goes on the card, while the text always gets its own large
        // padding.
        Text(
            text = message.annotatedStringFromHtml(),
            modifier = Modifier.padding(Spacing.large),
            color = infoBoxContent,
            style = ThemeTextStyle.Text14Regular()
        )
    }
}

@Preview
@Composable
private fun AlertMessageInfoPreview() {
    AlertMessage("You should eat 2 portions to match your calorie level.",
        AlertMessageType.INFO)
}

@Preview
@Composable
private fun AlertMessageWarningPreview() {
    AlertMessage("You should eat 2 portions to match your calorie level.",
        AlertMessageType.WARNING)
}
