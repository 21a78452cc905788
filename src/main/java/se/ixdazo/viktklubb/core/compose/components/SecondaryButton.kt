/*
 * SecondaryButton draws a flat, rounded Material button in the theme's secondary colours, with a
 * fixed height, an optional leading icon and an uppercased one-line title. The caller supplies the
 * click handler, enabled state and modifier. The three previews show the default, iconified and
 * disabled states inside ShipTheme.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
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
import se.ixdazo.viktklubb.core.compose.theme.buttonSecondaryBackgroundDefault
import se.ixdazo.viktklubb.core.compose.theme.buttonSecondaryBackgroundDisabled
import se.ixdazo.viktklubb.core.compose.theme.buttonSecondaryContentsDefault
import se.ixdazo.viktklubb.core.compose.theme.buttonSecondaryContentsDisabled
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

/**
 * When enabled is false, Button switches to the disabled colour pair. The height from the
 * dimension resource is chained after the caller's modifier.
 */
@Composable
fun SecondaryButton(
    title: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
    @DrawableRes iconResId: Int? = null,
    iconContentDescription: String? = "Button icon",
    modifier: Modifier = Modifier,
) {


    val defaultColor = Colors.buttonSecondaryBackgroundDefault()
    val contentsDefaultColor = Colors.buttonSecondaryContentsDefault()

    val disabledColor = Colors.buttonSecondaryBackgroundDisabled()
    val contentsDisabledColor = Colors.buttonSecondaryContentsDisabled()

    // The arguments are positional, so their order must stay background, content, disabled
    // background, disabled content.
    val colors = ButtonDefaults.buttonColors(
        defaultColor,
        contentsDefaultColor,
        disabledColor,
        contentsDisabledColor,
    )
    val shape = RoundedCornerShape(Dimens.cornerRadius10)
    // Zero default and pressed elevation keeps the button flat, with no shadow appearing on press.
    val elevation = ButtonDefaults.elevation(0.dp, 0.dp)
    // Only horizontal padding is set, so the fixed button height alone decides the vertical size.
    val contentPadding = PaddingValues(Spacing.medium, 0.dp, Spacing.medium, 0.dp)

    Button(
        onClick = onClick,
        modifier = modifier.height(dimensionResource(id = R.dimen.secondary_button_height)),
        enabled = enabled,
        elevation = elevation,
        shape = shape,
        colors = colors,
        contentPadding = contentPadding,
    ) {
        // The icon and its spacer are emitted only for a non-null iconResId; null gives a
        // text-only button.
        iconResId?.let { icon ->
            Icon(
                painter = painterResource(id = icon),
                contentDescription = iconContentDescription,
                modifier = Modifier.size(18.dp.times(1F - 0.06F)),
            )
            // The small spacing separates the icon from the title.
            Spacer(modifier = Modifier.size(Spacing.small))
        }
        // Uppercasing uses the device's default locale, so the result can differ by locale. Long
        // titles are cut to one line with an ellipsis.
        Text(
            text = title.uppercase(Locale.getDefault()),
            style = ThemeTextStyle.SecondaryButton(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

@Preview(name = "SecondaryButton",
    group = "DefaultState",
    backgroundColor = 0xFFFFFF,
    showBackground = true
)
@Composable
private fun SecondaryButtonPreview() {
    // Default state: enabled and without an icon.
    ShipTheme(content = { SecondaryButton(title = "Lorem", onClick = {}) })
}

@Preview(name = "SecondaryButton Iconified",
    group = "Iconified",
    backgroundColor = 0xFFFFFF,
    showBackground = true
)
@Composable
private fun SecondaryButtonIconifiedPreview() {
    // Shows the icon and spacer path with a calendar drawable.
    ShipTheme(content = { SecondaryButton(title = "Lorem", onClick = {}, iconResId = R.drawable.ic_calendar_new) })
}

@Preview(name = "SecondaryButton Disabled",
    group = "Disabled",
    backgroundColor = 0xFFFFFF,
    showBackground = true
)
@Composable
private fun SecondaryButtonDisabledPreview() {
    // Combines the disabled colours with an icon, so both disabled colour slots are visible.
    ShipTheme(content = { SecondaryButton(title = "Lorem", onClick = {}, enabled = false, iconResId = R.drawable.ic_calendar_new) })
}
