/*
 * Stacks a semi-bold label over the project's TextField composable, with a TinySpacingBox between
 * them, and adds two previews: one filled and one showing only the placeholder.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle

/**
 * Only label is required; modifier applies to the whole column, while textFieldModifier reaches
 * only the inner field, so sizing the field leaves the label alone.
 */
@Composable
fun LabeledTextField(
    text: String = "",
    placeholderText: String = "",
    label: String,
    enabled: Boolean = true,
    singleLine: Boolean = true,
    onTextChanged: (String) -> Unit = {},
    modifier: Modifier = Modifier,
    textFieldModifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = label,
            style = ThemeTextStyle.Text14SemiBold(),
        )
        TinySpacingBox()
        // Nothing here stores edits; text and onTextChanged pass straight through, so any text
        // state lives with the caller.
        TextField(
            text = text,
            placeholderText = placeholderText,
            singleLine = singleLine,
            enabled = enabled,
            onTextChanged = onTextChanged,
            modifier = textFieldModifier,
        )
    }
}

@Preview
@Composable
private fun FilledLabeledTextFieldPreview() {
    LabeledTextField(
        text = "Text",
        label = "Label",
    )
}

@Preview
@Composable
private fun EmptyLabeledTextFieldPlaceholderPreview() {
    LabeledTextField(
        placeholderText = "Optional",
        label = "Label",
    )
}
