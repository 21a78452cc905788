/*
 * Wraps the Material TextButton in two themed variants that share the same content color and
 * default padding of Spacing.large at the sides and Spacing.small at top and bottom.
 * UppercaseTextButton shows only a title, upper-cased in the current locale unless upperCase is
 * false. The TextButton overload shows a title, optionally preceded by a 24dp icon tinted in the
 * same color. Two private previews draw each button full width on the accent background.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.accentDefault
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.compose.theme.textButtonContentsDefault
import se.ixdazo.viktklubb.core.extensions.capitalizeCurrentLocale
import se.ixdazo.viktklubb.core.extensions.toUpperCaseCurrentLocale

/**
 * Padding is fixed here, while the TextButton overload lets callers replace it.
 */
@Composable
fun UppercaseTextButton(
    title: String,
    onClick: () -> Unit,
    upperCase: Boolean = true,
    modifier: Modifier = Modifier,
) = TextButton(
    modifier = modifier,
    onClick = onClick,
    colors = ButtonDefaults.textButtonColors(
        contentColor = Colors.textButtonContentsDefault(),
    ),
    contentPadding = PaddingValues(
        start = Spacing.large,
        top = Spacing.small,
        end = Spacing.large,
        bottom = Spacing.small,
    ),
) {
    // The color is set on the Text as well as through the button colors, so the text color comes
    // directly from the theme function.
    Text(
        text = if (upperCase) title.toUpperCaseCurrentLocale() else title,
        color = Colors.textButtonContentsDefault(),
        style = ThemeTextStyle.Text14SemiBold(),
    )
}

/**
 * The default contentPadding matches UppercaseTextButton, so both variants line up when the
 * defaults are used.
 */
@Composable
fun TextButton(
    title: String,
    @DrawableRes iconResId: Int? = null,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(
        start = Spacing.large,
        top = Spacing.small,
        end = Spacing.large,
        bottom = Spacing.small,
    ),
) {
    // This call goes to the Material TextButton, not to this overload, because it passes colors
    // and a content lambda instead of a title.
    TextButton(
        modifier = modifier,
        onClick = onClick,
        colors = ButtonDefaults.textButtonColors(
            contentColor = Colors.textButtonContentsDefault(),
        ),
        contentPadding = contentPadding,
    ) {
        // With a null iconResId, no icon and no spacer are drawn, so the text starts right at the
        // padding edge.
        if (iconResId != null) {
            Icon(
                painterResource(iconResId),
                contentDescription = title,
                modifier = Modifier.size(24.dp),
                tint = Colors.textButtonContentsDefault(),
            )
            SmallSpacingBox()
        }

        // Unlike UppercaseTextButton, the title goes through capitalizeCurrentLocale and uses the
        // Text16Regular style.
        Text(
            text = title.capitalizeCurrentLocale(),
            color = Colors.textButtonContentsDefault(),
            style = ThemeTextStyle.Text16Regular(),
        )
    }
}

@Composable
private fun TextButtonPreview() {
    ShipTheme {
        // The Column is padded by Spacing.large on the accent background so the button's color can
        // be seen against it.
        Column(
            modifier = Modifier
                .background(Colors.accentDefault())
                .padding(Spacing.large)
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TextButton(
                title = "Hej!",
                onClick = { },
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

@Composable
private fun UppercaseTextButtonPreview() {
    ShipTheme {
        Column(
            modifier = Modifier
                .background(Colors.accentDefault())
                .padding(Spacing.large)
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // This preview keeps upperCase at its default of true, so the title is shown
            // upper-cased.
            UppercaseTextButton(
                title = "Hej!",
                onClick = { },
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
