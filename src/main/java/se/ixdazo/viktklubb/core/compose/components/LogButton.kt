/*
 * Draws a flat, transparent outlined button that shows whether something has been logged, with an
 * icon and an uppercase label that both follow the isLogged flag. The button holds no state of its
 * own: the caller passes isLogged and must change it from onClick for the look to change. The
 * enabled flag sets the border color through the local strokeColor choice, and the content color
 * through the disabled entry in the button colors. The two private icon composables differ only in
 * drawable and tint. The previews show both states.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.ui.tooling.preview.Preview

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.buttonLogIconChecked
import se.ixdazo.viktklubb.core.compose.theme.buttonLogIconDefault
import se.ixdazo.viktklubb.core.compose.theme.buttonLogTextDefault
import se.ixdazo.viktklubb.core.compose.theme.buttonSecondaryOutlineBorderDefault
import se.ixdazo.viktklubb.core.compose.theme.buttonSecondaryOutlineBorderDisabled
import se.ixdazo.viktklubb.core.compose.theme.buttonSecondaryOutlineContentsDisabled
import se.ixdazo.viktklubb.core.compose.theme.transparent
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.extensions.toUpperCaseCurrentLocale

/**
 * Stateless: clicking only calls onClick, so the display switches only when the caller passes a
 * new isLogged. The icon content description defaults to a fixed non-null text, and a caller can
 * pass null to leave it out.
 */
@Composable
fun LogButton(
    enabled: Boolean = true,
    isLogged: Boolean,
    onClick: () -> Unit,
    iconContentDescription: String? = "Button icon",
    modifier: Modifier = Modifier
) {
    // The background is transparent whether enabled or not, so a disabled button shows only
    // through its content color and its border.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = Colors.transparent(),
        contentColor = Colors.buttonLogTextDefault(),
        disabledBackgroundColor = Colors.transparent(),
        disabledContentColor = Colors.buttonSecondaryOutlineContentsDisabled()
    )

    val shape = RoundedCornerShape(Dimens.cornerRadius10)
    // Zero for both the default and the pressed elevation keeps the button flat with no shadow.
    val elevation = ButtonDefaults.elevation(0.dp, 0.dp)
    val contentPadding = PaddingValues(start = Spacing.large, end = Spacing.large)
    val strokeWidth = dimensionResource(id = R.dimen.secondary_button_stroke_width)
    // OutlinedButton gets the border as a fixed value, so the disabled border color has to be
    // picked here from enabled.
    val strokeColor = if (enabled) {
        Colors.buttonSecondaryOutlineBorderDefault()
    } else {
        Colors.buttonSecondaryOutlineBorderDisabled()
    }
    val borderStroke = BorderStroke(strokeWidth, strokeColor)

    OutlinedButton(
        onClick = onClick,
        modifier = modifier.height(height = dimensionResource(id = R.dimen.secondary_button_height)),
        enabled = enabled,
        shape = shape,
        colors = colors,
        elevation = elevation,
        border = borderStroke,
        contentPadding = contentPadding,
    ) {
        // Crossfade keyed on isLogged fades from one icon to the other when the flag flips,
        // instead of swapping them at once.
        Crossfade(targetState = isLogged) { isChecked ->
            if (isChecked)
                LoggedIcon(iconContentDescription = iconContentDescription)
            else
                NotLoggedIcon(iconContentDescription = iconContentDescription)
        }

        Spacer(modifier = Modifier.size(Spacing.small))

        // The label resource is picked from isLogged and then uppercased for the current locale.
        // animateContentSize smooths the width change between the two labels, and a single line
        // with ellipsis keeps a long translation inside the fixed button height.
        Text(
            text = stringResource(
                id = if (isLogged) R.string.label_button_logged
                else R.string.label_button_log
            ).toUpperCaseCurrentLocale(),
            modifier = Modifier.animateContentSize(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = ThemeTextStyle.SecondaryOutlineButton()
        )
    }
}

/**
 * Size works out to 16 − 0.06 × 16 = 15.04 dp, the same as the not-logged icon, so both crossfade
 * states take the same space.
 */
@Composable
private fun LoggedIcon(iconContentDescription: String?) {
    return Icon(
        painter = painterResource(id = R.drawable.ic_fast_log_selected_16dp),
        contentDescription = iconContentDescription,
        // 16dp icon shrunk by 6 % of its size
        modifier = Modifier.size(Dp((16.0 - 0.06 * 16.0).toFloat())),
        tint = Colors.buttonLogIconChecked()
    )
}

/**
 * Same size as the logged icon, but with the plain drawable and the default tint.
 */
@Composable
private fun NotLoggedIcon(iconContentDescription: String?) {
    return Icon(
        painter = painterResource(id = R.drawable.ic_fast_log_16dp),
        contentDescription = iconContentDescription,
        // 16dp icon shrunk by 6 % of its size
        modifier = Modifier.size(Dp((16.0 - 0.06 * 16.0).toFloat())),
        tint = Colors.buttonLogIconDefault()
    )
}

/**
 * Shows the enabled, not-logged state with a click that does nothing.
 */
@Preview
@Composable
private fun LogButtonPreview() {
    LogButton(isLogged = false, onClick = {})
}

/**
 * Shows the enabled, logged state, with the other icon, tint and label.
 */
@Preview
@Composable
private fun LogButtonLoggedPreview() {
    LogButton(isLogged = true, onClick = {})
}
