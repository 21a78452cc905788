/*
 * Builds an outlined, themed text field on top of BasicTextField. TextField picks a fixed-height
 * sizing modifier from singleLine, then its decoration box hands the inner field to Material's
 * OutlinedTextFieldDecorationBox, which adds the placeholder, the padding and the border drawn by
 * TextFieldBorderBox. One MutableInteractionSource is shared by the field, the decoration box and
 * the border, so the border can follow focus. The color set comes from TextFieldColors and is read
 * by both the decoration box and the border. Previews show the filled, placeholder and multi-line
 * states.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.textFieldBackgroundDefault
import se.ixdazo.viktklubb.core.compose.theme.textFieldBorderDefault
import se.ixdazo.viktklubb.core.compose.theme.textFieldBorderFocused
import se.ixdazo.viktklubb.core.compose.theme.textHint
import se.ixdazo.viktklubb.core.compose.theme.textPrimary
import se.ixdazo.viktklubb.core.compose.theme.textSecondary
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

/**
 * Gap between the outline and the text, large at the sides and small at top and bottom; passed as
 * the decoration box contentPadding.
 */
val TextFieldContentPadding =
    PaddingValues(
        start = Spacing.large,
        top = Spacing.small,
        bottom = Spacing.small,
        end = Spacing.large,
    )

/**
 * Disabled and unfocused borders share one color, so a disabled field keeps the normal outline and
 * only focus changes the border color.
 */
@Composable
fun TextFieldColors() =
    TextFieldDefaults.outlinedTextFieldColors(
        backgroundColor = Colors.textFieldBackgroundDefault(),
        unfocusedBorderColor = Colors.textFieldBorderDefault(),
        disabledBorderColor = Colors.textFieldBorderDefault(),
        focusedBorderColor = Colors.textFieldBorderFocused(),
        textColor = Colors.textPrimary(),
        placeholderColor = Colors.textSecondary(),
    )

/**
 * Draws the outline from the shared interaction source, with isError fixed to false. Both
 * thicknesses are 2.0 - 0.06 * 2.0 = 2.0 - 0.12 = 1.88 dp, so focusing changes only the color, not
 * the width.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TextFieldBorderBox(
    enabled: Boolean,
    interactionSource: InteractionSource,
) {
    TextFieldDefaults.BorderBox(
        enabled = enabled,
        isError = false,
        interactionSource = interactionSource,
        colors = TextFieldColors(),
        shape = RoundedCornerShape(Dimens.cornerRadius12),
        focusedBorderThickness = (2.0 - 0.06 * 2.0).dp,
        unfocusedBorderThickness = (2.0 - 0.06 * 2.0).dp,
    )
}

/**
 * The caller's modifier comes first and this chain appends the single-line height, full width and
 * a rounded background behind the outline.
 */
@Composable
fun SingleLineTextFieldModifier(modifier: Modifier = Modifier): Modifier =
    modifier
        .height(Dimens.singleLineTextFieldHeight)
        .fillMaxWidth()
        .background(
            color = Colors.textFieldBackgroundDefault(),
            shape = RoundedCornerShape(Dimens.cardCornerRadius),
        )

/**
 * Same chain as the single-line modifier except for the taller multi-line height.
 */
@Composable
fun MultiLineTextFieldModifier(modifier: Modifier = Modifier): Modifier =
    modifier
        .height(Dimens.multiLineTextFieldHeight)
        .fillMaxWidth()
        .background(
            color = Colors.textFieldBackgroundDefault(),
            shape = RoundedCornerShape(Dimens.cardCornerRadius),
        )

/**
 * Placeholder text in the hint color; the decoration box decides when it is visible.
 */
@Composable
fun TextFieldPlaceholder(text: String, style: TextStyle = ThemeTextStyle.Text16Regular()) {
    Text(
        text = text,
        color = Colors.textHint(),
        style = style,
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TextField(
    text: String = "",
    placeholderText: String = "",
    singleLine: Boolean = true,
    enabled: Boolean = true,
    onTextChanged: (String) -> Unit = { /* do nothing */ },
    textStyle: TextStyle = ThemeTextStyle.Text16Regular(),
    modifier: Modifier = Modifier,
) {
    // Remembered so the same source survives recomposition; the border reads focus from this
    // instance.
    val interactionSource = remember { MutableInteractionSource() }
    val modifierWithSizing = if (singleLine) SingleLineTextFieldModifier(modifier) else MultiLineTextFieldModifier(modifier)
    // The field is controlled: it always shows the text argument, so onTextChanged must pass the
    // new value back, and with the default no-op, typing leaves the text unchanged.
    BasicTextField(
        value = text,
        onValueChange = onTextChanged,
        modifier = modifierWithSizing,
        enabled = enabled,
        textStyle = textStyle,
        singleLine = singleLine,
        visualTransformation = VisualTransformation.None,
        interactionSource = interactionSource,
        // Wraps the inner text field with the placeholder and the outlined border
        decorationBox = { innerTextField: @Composable () -> Unit ->
            TextFieldDefaults.OutlinedTextFieldDecorationBox(
                value = text,
                visualTransformation = VisualTransformation.None,
                innerTextField = innerTextField,
                placeholder = { TextFieldPlaceholder(text = placeholderText) },
                singleLine = singleLine,
                enabled = enabled,
                interactionSource = interactionSource,
                colors = TextFieldColors(),
                contentPadding = TextFieldContentPadding,
                border = { TextFieldBorderBox(enabled = enabled, interactionSource = interactionSource) },
            )
        },
    )
}

@Preview(name = "Single Line Text Field Preview", widthDp = 375)
@Composable
private fun FilledTextFieldPreview() {
    // Non-empty text, so the value is shown instead of the placeholder.
    TextField("Text")
}

@Preview(name = "Multi Line Text Field Preview", widthDp = 375)
@Composable
private fun EmptyTextFieldPlaceholderPreview() {
    // Text defaults to empty, so the "Optional" placeholder appears.
    TextField(placeholderText = "Optional")
}

@Preview(name = "Multi Line Text Field Preview", widthDp = 375)
@Composable
private fun MultiLineTextFieldPreview() {
    // singleLine = false selects the multi-line height and allows line breaks.
    TextField("Text", singleLine = false)
}
