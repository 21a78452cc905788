/*
 * Draws a full-width, fixed-height outlined button with a transparent fill, an optional leading
 * icon and a text title. The enabled flag drives two separate things: the border colour is picked
 * by hand here, while the content colours come from the ButtonColors pair, which the button
 * switches by itself. All styling comes from theme colour functions, Spacing and dimension
 * resources, so callers render it inside the app theme, as the preview does with ShipTheme.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.buttonPrimaryOutlineBorderDefault
import se.ixdazo.viktklubb.core.compose.theme.buttonPrimaryOutlineBorderDisabled
import se.ixdazo.viktklubb.core.compose.theme.buttonPrimaryOutlineContentsDefault
import se.ixdazo.viktklubb.core.compose.theme.buttonPrimaryOutlineContentsDisabled
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.compose.theme.transparent

/**
 * onClick fires only while enabled is true, and a null iconResId leaves only the title inside the
 * button.
 */
@Composable
fun PrimaryOutlineButton(
    title: String,
    enabled: Boolean = true,
    @DrawableRes iconResId: Int? = null,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,

    ) {
    // Only start and end padding are set, so top and bottom padding are zero and the fixed height
    // alone sets the vertical size.
    val contentPadding = PaddingValues(
        start = Spacing.large,
        end = Spacing.large,
    )
    // The caller's modifier comes first, then fillMaxWidth and the resource height, so the button
    // fills whatever width the caller's modifiers leave it.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.primary_button_height)),
        enabled = enabled,
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp
        ),
        shape = RoundedCornerShape(10.dp),
        border = BorderStroke(
            width = dimensionResource(id = R.dimen.secondary_button_stroke_width),
            color = if (enabled) {
                // OutlinedButton takes one fixed BorderStroke rather than a per-state colour, so
                // the disabled border colour has to be chosen here from enabled.
                Colors.buttonPrimaryOutlineBorderDefault()
            } else {
                Colors.buttonPrimaryOutlineBorderDisabled()
            }
        ),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Colors.transparent(),
            contentColor = Colors.buttonPrimaryOutlineContentsDefault(),
            disabledBackgroundColor = Colors.transparent(),
            disabledContentColor = Colors.buttonPrimaryOutlineContentsDisabled()
        ),
        contentPadding = contentPadding
    ) {
        iconResId?.let {
            // Icon is drawn slightly smaller than its 16dp base size
            val baseDip = 16.0
            // Worked value: 16 − 0.06 × 16 = 16 − 0.96 = 15.04, so the icon is drawn 15.04dp
            // square.
            val adjustedDip = baseDip - 0.06 * baseDip
            Icon(
                painter = painterResource(id = it),
                contentDescription = "Button icon",
                modifier = Modifier.size(adjustedDip.dp)
            )
            // The Spacer of Spacing.small exists only inside this let block, so a title-only
            // button has no leading gap before its text.
            Spacer(modifier = Modifier.size(Spacing.small),)
        }
        // The title is shown exactly as passed, with no capitalisation step, unlike
        // PrimaryTransparentButton.
        Text(
            text = title,
            style = ThemeTextStyle.PrimaryButton()
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PrimaryOutlineButtonPreview() {
    ShipTheme {
        // The preview covers only the enabled state with no icon.
        PrimaryOutlineButton(
            title = "Click me",
            onClick = {},
            enabled = true)
    }
}
