/*
 * Puts a text label above a NumberTextField in a column, forwarding validation, enabled state,
 * focus, placeholder and alignment unchanged to the input. The outer modifier applies to the whole
 * column, while inputModifier applies only to the input.
 */
package se.ixdazo.viktklubb.core.compose.components.numbertextfield

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

/**
 * The focus manager defaults to the one from the current composition, so callers pass it only to
 * use a different one.
 */
@Composable
fun LabeledNumberTextField(
    validator: TextFieldNumberValidator,
    enabled: Boolean = true,
    label: String,
    focusManager: FocusManager = LocalFocusManager.current,
    requestFocus: Boolean = false,
    placeholderText: String = "",
    textAlign: TextAlign = TextAlign.Center,
    modifier: Modifier = Modifier,
    inputModifier: Modifier = Modifier,
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = modifier) {
        // A tiny bottom padding keeps the label from touching the input below it.
        Text(
            text = label,
            modifier = Modifier
                .padding(bottom = Spacing.tiny),
            style = ThemeTextStyle.Text14SemiBold(),
        )
        // The input does all validation and focus handling; this wrapper only adds the label.
        NumberTextField(
            validator = validator,
            enabled = enabled,
            focusManager = focusManager,
            requestFocus = requestFocus,
            placeholderText = placeholderText,
            textAlign = textAlign,
            modifier = inputModifier,
        )
    }
}

@Preview(name = "NumberTextField", showBackground = true)
@Composable
private fun TextFieldPreview() {
    // Previews the field with a mock decimal validator and a fixed label.
    LabeledNumberTextField(
        validator = TextFieldDecimalValidator.Companion.mock(),
        label = "Label",
        focusManager = LocalFocusManager.current,
    )
}
