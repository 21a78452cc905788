/*
 * Draws a flat, rounded card with a translucent background that holds a title row with a button, a
 * small gap and a tip paragraph. The title, button label and click handler go straight to
 * Title18WithButton. The tip string is parsed as HTML into an annotated string before it is shown.
 * The tip's text size depends on the current screen height. The preview shows it with sample text
 * that contains bold markup.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightTranslucent
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.extensions.annotatedStringFromHtml

@Composable
fun TipWithButton(tipText: String, buttonText: String, titleText: String, onClick: () -> Unit) {
    val configuration = LocalConfiguration.current
    // Uses height in dp, not width, so a 600dp-tall screen gets the smaller Text14Medium style and
    // an 800dp-tall one gets Text16Medium, whatever the orientation.
    val isSmallScreen = configuration.screenHeightDp < 640

    Card(
        shape = RoundedCornerShape(20.dp),
        backgroundColor = Colors.backgroundLightTranslucent(),
        elevation = Dimens.cardZeroElevation
    ) {
        Column(
            modifier = Modifier.padding(Spacing.large),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Title18WithButton(headlineText = titleText, buttonTitle = buttonText, onButtonClicked = onClick)
            SmallSpacingBox()
            // This runs on every recomposition. Markup such as the preview's <b> tags goes through
            // annotatedStringFromHtml rather than being passed to Text as raw characters.
            val annotatedText = tipText.annotatedStringFromHtml()
            Text(
                text = annotatedText,
                style = if (isSmallScreen) ThemeTextStyle.Text14Medium() else ThemeTextStyle.Text16Medium()
            )
        }
    }
}

@Preview
@Composable
fun TipWithButtonPreview() {
    // The empty onClick lambda means tapping the button in the preview does nothing.
    TipWithButton(
        tipText = "Before saving your current weight, double check your starting weight: is <b> 91.3 kg </b> accurate? If not, please update it now. It won't be possible later.",
        buttonText = "Edit",
        titleText = "Start weight",
        onClick = {}
    )
}
