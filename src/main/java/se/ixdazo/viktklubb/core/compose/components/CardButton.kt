/*
 * Draws a full-width, fixed-height card with a centred title, and outlines it when it is selected.
 * Clicks go to SolidClickableCard through onClicked. The caller's modifier and the selection
 * border are applied to the inner Box, not to the card itself. The same cornerRadius is passed to
 * both the card and the border so their shapes line up.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.buttonCardBorderDefault
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

@Composable
fun CardButton(
    title: String,
    selected: Boolean = false,
    onClicked: () -> Unit = {},
    modifier: Modifier = Modifier,
    cornerRadius: Dp = Dimens.cardCornerRadius,
) {

    // The border is added only when selected is true, and it is added on top of the caller's
    // modifier. When selected is false, the caller's modifier is used unchanged and no outline is
    // drawn.
    val borderModifier = if (selected) {
        modifier.border(
            Dimens.cardButtonBorderWidth,
            Colors.buttonCardBorderDefault(),
            RoundedCornerShape(cornerRadius)
        )
    } else modifier

    SolidClickableCard(
        onClick = onClicked,
        cornerRadius = cornerRadius
    ) {
        // The border comes before padding in the chain, so Spacing.large insets the title inside
        // the outline. The border itself wraps the full fixed height and width.
        Box(
            modifier = borderModifier
                .height(Dimens.cardButtonHeight)
                .fillMaxWidth()
                .padding(Spacing.large),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = ThemeTextStyle.Text16SemiBold()
            )
        }
    }
}

@Preview
@Composable
private fun CardButtonPreview() {
    // This preview uses the default values, so it shows the unselected look with no border and a
    // click that does nothing.
    CardButton(title = "Button title")
}
