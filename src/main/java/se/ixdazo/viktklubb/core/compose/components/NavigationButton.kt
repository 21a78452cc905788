/*
 * Draws a flat, rounded, fixed-height button with its title in uppercase on one line, optionally
 * preceded by an icon. The enabled flag switches between the default and disabled theme colors,
 * and Button also uses it to ignore clicks. Height comes from a dimension resource, and content
 * padding is horizontal only. Three previews show the plain, icon and disabled states inside
 * ShipTheme.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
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
import se.ixdazo.viktklubb.core.compose.theme.buttonNavigationBackgroundDefault
import se.ixdazo.viktklubb.core.compose.theme.buttonNavigationBackgroundDisabled
import se.ixdazo.viktklubb.core.compose.theme.buttonNavigationContentsDefault
import se.ixdazo.viktklubb.core.compose.theme.buttonNavigationContentsDisabled
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

/**
 * When iconResId is null, neither the icon nor its spacer is composed, so iconContentDescription
 * is then unused; passing null as the description marks a shown icon as decorative for
 * accessibility.
 */
@Composable
fun NavigationButton(
    title: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
    @DrawableRes iconResId: Int? = null,
    iconContentDescription: String? = "Button icon",
    modifier: Modifier = Modifier
) {
    // Both elevations are zero, so the button stays flat even when pressed, and vertical padding
    // is zero, so the height resource alone sets its size.
    Button(
        modifier = modifier
            .height(dimensionResource(id = R.dimen.secondary_button_height)),
        onClick = onClick,
        enabled = enabled,
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp
        ),
        shape = RoundedCornerShape(Dimens.cornerRadius10),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Colors.buttonNavigationBackgroundDefault(),
            contentColor = Colors.buttonNavigationContentsDefault(),
            disabledBackgroundColor = Colors.buttonNavigationBackgroundDisabled(),
            disabledContentColor = Colors.buttonNavigationContentsDisabled(),
        ),
        contentPadding = PaddingValues(
            start = Spacing.large,
            top = 0.dp,
            end = Spacing.large,
            bottom = 0.dp
        )
    ) {
        if (iconResId != null) {
            Icon(
                modifier = Modifier.size(18.dp * 0.94f),
                painter = painterResource(id = iconResId),
                contentDescription = iconContentDescription
            )
            // The gap appears only between icon and title; without an icon, the title starts at
            // the start padding.
            Spacer(Modifier.size(Spacing.small))
        }
        // The title is uppercased with the device's default locale and cut to one line with an
        // ellipsis when it is too wide.
        Text(
            text = title.uppercase(Locale.getDefault()),
            style = ThemeTextStyle.SecondaryButton(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

@Preview
@Composable
private fun NavigationButtonPreview() {
    ShipTheme {
        NavigationButton(
            title = "Secondary button",
            onClick = {}
        )
    }
}

@Preview
@Composable
private fun NavigationButtonIconifiedPreview() {
    ShipTheme {
        NavigationButton(
            title = "Secondary button",
            onClick = {},
            iconResId = R.drawable.ic_add,
            iconContentDescription = "+"
        )
    }
}

@Preview
@Composable
private fun NavigationButtonDisabledPreview() {
    ShipTheme {
        NavigationButton(
            title = "Secondary button",
            enabled = false,
            onClick = {}
        )
    }
}
