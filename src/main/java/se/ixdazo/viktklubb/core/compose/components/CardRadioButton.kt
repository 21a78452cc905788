/*
 * Draws a full-width tappable card that holds a radio button and a title, plus two previews. The
 * card and the radio button get the same onClicked callback, so a tap on either reports the same
 * click. The component keeps no state, so the caller must hold the selection and pass it back in
 * as selected.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.ui.tooling.preview.Preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.checkboxAccentChecked
import se.ixdazo.viktklubb.core.compose.theme.checkboxAccentDefault
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

@Composable
fun CardRadioButton(
    title: String,
    selected: Boolean = false,
    onClicked: () -> Unit = {},
    modifier: Modifier = Modifier,
    cornerRadius: Dp = Dimens.cardCornerRadius,
) {
    // The caller's modifier goes to the inner Row, not to the card, so it shapes the content
    // inside the card.
    SolidClickableCard(onClick = onClicked, cornerRadius = cornerRadius) {
        // Padding comes after the fixed height, so it takes room out of Dimens.cardButtonHeight
        // instead of adding to it.
        Row(
            modifier = modifier
                .height(Dimens.cardButtonHeight)
                .fillMaxWidth()
                .padding(all = Spacing.large),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The size works out to 24 - 1.44 = 22.56 dp.
            RadioButton(
                selected = selected,
                onClick = onClicked,
                // 24dp shrunk by 6%
                modifier = Modifier.size((24 - 0.06 * 24).dp),
                colors = RadioButtonDefaults.colors(
                    selectedColor = Colors.checkboxAccentChecked(),
                    unselectedColor = Colors.checkboxAccentDefault(),
                ),
            )
            SmallSpacingBox()
            // With fillMaxWidth, the title takes the rest of the row's width after the radio
            // button and the spacer.
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                style = ThemeTextStyle.Text16SemiBold(),
            )
        }
    }
}

/**
 * Uses the defaults: not selected, with a click handler that does nothing.
 */
@Preview
@Composable
private fun CardRadioButtonPreview() {
    CardRadioButton(
        title = "Button"
    )
}

@Preview
@Composable
private fun CardRadioButtonSelectedPreview() {
    CardRadioButton(
        title = "Selected button",
        selected = true,
    )
}
