/*
 * Draws a single-line primary action button with theme colors, a fixed resource height and no
 * shadow, plus two previews of its enabled and disabled states. The enabled flag makes the
 * Material button switch between the default and disabled color pairs and ignore clicks when
 * false.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.buttonPrimaryBackgroundDefault
import se.ixdazo.viktklubb.core.compose.theme.buttonPrimaryBackgroundDisabled
import se.ixdazo.viktklubb.core.compose.theme.buttonPrimaryContentsDefault
import se.ixdazo.viktklubb.core.compose.theme.buttonPrimaryContentsDisabled
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

/**
 * The modifier default is replaced, not extended, when a caller passes one, so a custom modifier
 * must add fillMaxWidth itself to stay full width; the height is always appended after it.
 */
@Composable
fun PrimaryButton(
    title: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
    modifier: Modifier = Modifier.fillMaxWidth()
) {
    // Zero default and pressed elevation keep the button flat, with no shadow change on press.
    Button(
        modifier = modifier.height(dimensionResource(R.dimen.primary_button_height)),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Colors.buttonPrimaryBackgroundDefault(),
            contentColor = Colors.buttonPrimaryContentsDefault(),
            disabledBackgroundColor = Colors.buttonPrimaryBackgroundDisabled(),
            disabledContentColor = Colors.buttonPrimaryContentsDisabled()
        ),
        onClick = onClick,
        enabled = enabled,
        shape = RoundedCornerShape(Dimens.cornerRadius10),
        contentPadding = PaddingValues(start = Spacing.large, end = Spacing.large),
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
        )
    ) {
        // A title wider than the button is cut to one line ending in an ellipsis.
        Text(
            text = title,
            style = ThemeTextStyle.PrimaryButton(),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

@Composable
@Preview(name = "1. Default")
fun PrimaryButtonPreview() {
    // ShipTheme wraps the button so the preview renders it inside the app theme.
    ShipTheme {
        PrimaryButton(title = "A long title", onClick = {})
    }
}

@Composable
@Preview(name = "2. Disabled")
fun PrimaryButtonDisabledPreview() {
    ShipTheme {
        // Shows the disabled color pair, since enabled is false.
        PrimaryButton(title = "A long title", enabled = false, onClick = {})
    }
}
