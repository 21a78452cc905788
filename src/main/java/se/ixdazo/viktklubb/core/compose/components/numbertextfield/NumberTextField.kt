/*
 * A single-line decimal number input in Compose that keeps no text state of its own. It reads the
 * text to show from a TextFieldNumberValidator and hands every edit and focus change back to that
 * validator. The decoration box collects the validator's queryState separately. An optional flag
 * requests focus, and the keyboard's Done action clears focus, which reports hasFocus = false to
 * the validator.
 */
package se.ixdazo.viktklubb.core.compose.components.numbertextfield

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign

import se.ixdazo.viktklubb.core.compose.components.SingleLineTextFieldModifier
import se.ixdazo.viktklubb.core.compose.components.TextFieldBorderBox
import se.ixdazo.viktklubb.core.compose.components.TextFieldColors
import se.ixdazo.viktklubb.core.compose.components.TextFieldPlaceholder
import se.ixdazo.viktklubb.core.compose.components.TextFieldContentPadding
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.accentDefault

/**
 * Done clears focus through the supplied focusManager, which defaults to the ambient
 * LocalFocusManager, so a caller can pass another manager to change how focus is released.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NumberTextField(
    validator: TextFieldNumberValidator,
    enabled: Boolean = true,
    focusManager: FocusManager = LocalFocusManager.current,
    requestFocus: Boolean = false,
    placeholderText: String = "",
    textAlign: TextAlign = TextAlign.Center,
    modifier: Modifier = Modifier
) {
    // The text field and the border share this source, so both react to the same focus and press
    // interactions. Remembering it keeps that link stable across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    // The field's modifier attaches this requester, so the effect below can move focus into the
    // field.
    val focusRequester = remember { FocusRequester() }

    // The effect is keyed on requestFocus, so it reruns only when the flag changes. It runs after
    // composition, when the requester is already attached. Changing the flag to false does
    // nothing, so it never takes focus away.
    LaunchedEffect(requestFocus) {
        if (requestFocus) focusRequester.requestFocus()
    }

    Box(modifier = modifier) {
        BasicTextField(
            value = validator.textToDisplay(),
            onValueChange = validator::onTextFieldValueChanged,
            modifier = SingleLineTextFieldModifier()
                .onFocusChanged { focusState ->
                    validator.onFocusChanged(hasFocus = focusState.hasFocus)
                }
                .focusRequester(focusRequester),
            enabled = enabled,
            textStyle = ThemeTextStyle.Text16Regular().copy(
                textAlign = textAlign,
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Decimal,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = {
                focusManager.clearFocus()
            }),
            singleLine = true,
            interactionSource = interactionSource,
            cursorBrush = Brush.horizontalGradient(
                colors = listOf(
                    Colors.accentDefault(),
                    Colors.accentDefault()
                )
            )
        ) { innerTextField ->
            val innerTextState by validator.queryState.collectAsState()

            // This decoration box shows the placeholder while its value is empty, so the
            // placeholder follows queryState and not textToDisplay().
            TextFieldDefaults.OutlinedTextFieldDecorationBox(
                value = innerTextState,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = true,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                isError = false,
                placeholder = { TextFieldPlaceholder(text = placeholderText) },
                colors = TextFieldColors(),
                contentPadding = TextFieldContentPadding,
                border = { TextFieldBorderBox(enabled, interactionSource) }
            )
        }
    }
}

@Composable
private fun TextFieldPreview() {
    // Builds the field with the validator from TextFieldIntValidator.mock() and leaves every other
    // parameter at its default.
    NumberTextField(validator = TextFieldIntValidator.mock())
}
