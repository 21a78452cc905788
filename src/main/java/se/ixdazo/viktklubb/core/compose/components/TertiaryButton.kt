/*
 * Draws a flat outlined button with an uppercased title. It builds a modifier chain for height and
 * optional width first, then passes it to OutlinedButton with transparent colours, a border that
 * depends on state and zero elevation.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import no.oblera.vektklubb.R

import se.ixdazo.viktklubb.core.compose.theme.ThemeColor
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle

import java.util.Locale

/**
 * Outlined button with a transparent background and an uppercased title.
 */
@Composable
fun TertiaryButton(
    title: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
    width: Dp? = null,
    fillMaxWidth: Boolean = false
) {
    var modifier = Modifier.height(dimensionResource(R.dimen.secondary_button_height))

    // If width is also given, this earlier fill constraint bounds it, so the button still spans
    // the available width.
    if (fillMaxWidth) {
        modifier = modifier.fillMaxWidth()
    }

    width?.let {
        modifier = modifier.width(width)
    }

    // The background stays transparent in both states; only the content colour changes.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = ThemeColor.Transparent,
        contentColor = ThemeColor.TertiaryButtonContent,
        disabledBackgroundColor = ThemeColor.Transparent,
        disabledContentColor = ThemeColor.TertiaryButtonDisabledContent
    )

    OutlinedButton(
        modifier = modifier,
        border = BorderStroke(
            width = dimensionResource(R.dimen.secondary_button_stroke_width),
            color = if (enabled) ThemeColor.TertiaryButtonBorder else ThemeColor.TertiaryButtonDisabledBorder
        ),
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp
        ),
        shape = RoundedCornerShape(10.dp),
        colors = colors,
        enabled = enabled,
        onClick = onClick
    ) {
        Text(
            text = title.uppercase(Locale.getDefault()),
            style = ThemeTextStyle.SecondaryOutlineButton()
        )
    }
}
