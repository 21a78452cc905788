/*
 * Draws a fixed-height button whose only visible part is its title: the background is transparent
 * in both states, there is no border, and elevation is zero. The ButtonColors pair switches the
 * text between the secondary default colour and the outline-disabled colour when enabled changes.
 * The title is passed through capitalizeCurrentLocale before it is drawn.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.buttonPrimaryOutlineContentsDisabled
import se.ixdazo.viktklubb.core.compose.theme.buttonSecondaryContentsDefault
import se.ixdazo.viktklubb.core.compose.theme.transparent
import se.ixdazo.viktklubb.core.extensions.capitalizeCurrentLocale

@Composable
fun PrimaryTransparentButton(
    title: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
    modifier: Modifier = Modifier.fillMaxWidth(),
) {
    // Unlike PrimaryOutlineButton, contentPadding is not passed, so Button's default padding
    // applies.
    Button(
        onClick = onClick,
        modifier = modifier
            .height(dimensionResource(id = R.dimen.primary_button_height)),
        enabled = enabled,
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp
        ),
        shape = RoundedCornerShape(10.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Colors.transparent(),
            contentColor = Colors.buttonSecondaryContentsDefault(),
            disabledBackgroundColor = Colors.transparent(),
            disabledContentColor = Colors.buttonPrimaryOutlineContentsDisabled()
        )
    ) {
        // Capitalisation is applied to the displayed text only on each composition, and the
        // caller's title string is left unchanged.
        Text(
            text = title.capitalizeCurrentLocale(),
            style = ThemeTextStyle.PrimaryButton()
        )
    }
}

@Preview(showBackground = true)
@Composable
fun SecondaryTransparentButtonPreview() {
    ShipTheme {
        // The preview shows the default enabled state at full width.
        PrimaryTransparentButton(
            title = "Click me",
            onClick = {})
    }
}
