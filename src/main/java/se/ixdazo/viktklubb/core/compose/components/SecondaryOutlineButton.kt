/*
 * Draws a flat outlined button with a transparent background, a fixed height and an uppercase
 * one-line title, optionally led by an 18dp icon and a small gap. The enabled flag sets the
 * content colors through the Material button colors and the border color, which is picked by hand
 * because the stroke is built outside the button. Three previews show it plain, with an icon, and
 * disabled, inside the app theme.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import java.util.Locale

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.buttonSecondaryOutlineBorderDefault
import se.ixdazo.viktklubb.core.compose.theme.buttonSecondaryOutlineBorderDisabled
import se.ixdazo.viktklubb.core.compose.theme.buttonSecondaryOutlineContentsDefault
import se.ixdazo.viktklubb.core.compose.theme.buttonSecondaryOutlineContentsDisabled
import se.ixdazo.viktklubb.core.compose.theme.transparent
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

/**
 * Passing null as iconContentDescription makes the icon decorative for accessibility; the default
 * is a fixed English label.
 */
@Composable
fun SecondaryOutlineButton(
    title: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
    iconResId: Int? = null,
    iconContentDescription: String? = "Button icon",
    modifier: Modifier = Modifier,
) {
    // The background is transparent in both states, so only the border and content change color;
    // OutlinedButton picks the disabled content color from its enabled argument.
    val buttonColors = ButtonDefaults.buttonColors(
        backgroundColor = Colors.transparent(),
        contentColor = Colors.buttonSecondaryOutlineContentsDefault(),
        disabledBackgroundColor = Colors.transparent(),
        disabledContentColor = Colors.buttonSecondaryOutlineContentsDisabled(),
    )
    val shape = RoundedCornerShape(Dimens.cornerRadius10)
    // Both elevations are zero, so the button has no shadow at rest or when pressed.
    val elevation = ButtonDefaults.elevation(
        defaultElevation = 0.dp,
        pressedElevation = 0.dp
    )
    // Only horizontal padding is set, leaving top and bottom at zero; the fixed height from the
    // dimension resource sets the vertical size.
    val contentPadding = PaddingValues(
        start = Spacing.medium,
        end = Spacing.medium
    )
    // BorderStroke does not follow the enabled state on its own, so its color is chosen here.
    val border = BorderStroke(
        width = dimensionResource(id = R.dimen.secondary_button_stroke_width),
        color = if (enabled) Colors.buttonSecondaryOutlineBorderDefault()
        else Colors.buttonSecondaryOutlineBorderDisabled(),
    )

    OutlinedButton(
        onClick = onClick,
        modifier = modifier
            .height(dimensionResource(id = R.dimen.secondary_button_height)),
        enabled = enabled,
        elevation = elevation,
        shape = shape,
        border = border,
        colors = buttonColors,
        contentPadding = contentPadding
    ) {
        // The icon and spacer are added only when a resource id is given, so a text-only button
        // has no leading gap.
        if (iconResId != null) {
            Icon(
                painter = painterResource(id = iconResId),
                contentDescription = iconContentDescription,
                modifier = Modifier.size(18.dp)
            )

            Spacer(modifier = Modifier.size(Spacing.small))
        }

        // For example, "Curabitur bonum" shows as "CURABITUR BONUM". A long title is cut with an
        // ellipsis instead of wrapping.
        Text(
            text = title.uppercase(Locale.getDefault()),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = ThemeTextStyle.SecondaryOutlineButton()
        )
    }
}

@Preview
@Composable
private fun ButtonPreview() {
    ShipTheme {
        SecondaryOutlineButton(
            title = "Curabitur bonum",
            enabled = true,
            onClick = {},
        )
    }
}

@Preview
@Composable
private fun IconButtonPreview() {
    ShipTheme {
        SecondaryOutlineButton(
            title = "Curabitur bonum",
            enabled = true,
            onClick = {},
            iconResId = R.drawable.ic_arrow,
        )
    }
}

/**
 * Uses the disabled border and content colors together with an icon.
 */
@Preview
@Composable
private fun ButtonDisabledPreview() {
    ShipTheme {
        SecondaryOutlineButton(
            title = "Curabitur bonum",
            enabled = false,
            onClick = {},
            iconResId = R.drawable.ic_arrow,
        )
    }
}
