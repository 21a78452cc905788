/*
 * Builds a debounced search-query stream and a single-line search input composable. The two flow
 * extensions take a MutableStateFlow of text and emit only after 300 ms without a new value. They
 * skip a value equal to the previous one, drop queries shorter than minCharacters, and run the
 * upstream work on Dispatchers.Default. SearchField holds no text state of its own: it shows the
 * value it is given and reports each accepted edit, and each clear, through onSearchQueryChanged,
 * so the caller must pass the new value back or the field never changes. Its icons and padding
 * switch on whether the text is empty.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn

import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.accentDefault
import se.ixdazo.viktklubb.core.compose.theme.searchFieldBackgroundDefault
import se.ixdazo.viktklubb.core.compose.theme.textHint
import se.ixdazo.viktklubb.core.compose.theme.transparent
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

/**
 * Example with minCharacters 2: typing "a", "ab", "abc" within 300 ms emits only "abc". Pausing on
 * "a" emits nothing, because the filter runs after debouncing.
 */
fun MutableStateFlow<String>.searchFieldFlow(minCharacters: Int = 2): Flow<String> = this
    .debounce(300)
    .distinctUntilChanged()
    .filter { it.length >= minCharacters }
    .flowOn(Dispatchers.Default)

/**
 * TextFieldValue equality also compares selection and composition. A cursor move with unchanged
 * text therefore still passes distinctUntilChanged and re-emits the same text. Clearing the field
 * yields empty text, which the length filter drops whenever minCharacters is above zero.
 */
fun MutableStateFlow<TextFieldValue>.searchFieldValueFlow(minCharacters: Int = 2): Flow<TextFieldValue> = this
    .debounce(300)
    .distinctUntilChanged()
    .filter { it.text.length >= minCharacters }
    .flowOn(Dispatchers.Default)

/**
 * Stateless search box: the text shown is always the value argument, and each edit whose text does
 * not start with a space, and each clear, goes to onSearchQueryChanged. With empty text it shows a
 * search icon and end padding; with text it shows a clear button and start padding, so whichever
 * side has no icon keeps a gap.
 */
@Suppress("LongMethod")
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SearchField(
    value: TextFieldValue = TextFieldValue(""),
    hint: String = "",
    onSearchQueryChanged: (TextFieldValue) -> Unit = {},
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
) {
    // The same instance goes to the text field and the decoration box, so the decoration sees the
    // field's focus and press state; remember keeps it across recompositions.
    val interactionSource = remember { MutableInteractionSource() }

    // The corner radius works out to 12 - 0.72 = 11.28 dp.
    BasicTextField(
        modifier = modifier
            .height(40.dp)
            .background(
                color = Colors.searchFieldBackgroundDefault(),
                shape = RoundedCornerShape((12 - 0.06 * 12).dp)
            )
            .animateContentSize(),
        value = value,
        // Ignore input that starts with a space
        onValueChange = { if (!it.text.startsWith(" ")) onSearchQueryChanged(it) },
        enabled = enabled,
        singleLine = true,
        textStyle = ThemeTextStyle.Text16Regular(),
        interactionSource = interactionSource,
    ) { innerTextField ->
        TextFieldDefaults.TextFieldDecorationBox(
            value = value.text,
            visualTransformation = VisualTransformation.None,
            innerTextField = innerTextField,
            singleLine = true,
            enabled = enabled,
            interactionSource = interactionSource,
            contentPadding = PaddingValues(
                start = if (value.text.isNotEmpty()) Spacing.large else 0.dp,
                top = 0.dp,
                end = if (value.text.isEmpty()) Spacing.large else 0.dp,
                bottom = 0.dp,
            ),
            leadingIcon = if (value.text.isEmpty()) {
                {
                    Icon(
                        imageVector = Icons.Rounded.Search,
                        contentDescription = "Search",
                        tint = MaterialTheme.colors.primary
                    )
                }
            } else {
                null
            },
            trailingIcon = if (value.text.isNotEmpty()) {
                {
                    // Clearing sends a fresh empty TextFieldValue, which also resets the cursor to
                    // position 0. Once the caller passes that value back, the empty-text checks
                    // swap this button for the search icon.
                    IconButton(
                        onClick = {
                            onSearchQueryChanged(TextFieldValue(""))
                        }
                    ) {
                        Icon(
                            imageVector = Icons.Rounded.Close,
                            contentDescription = "Clear Search Field",
                            tint = MaterialTheme.colors.primary
                        )
                    }
                }
            } else {
                null
            },
            placeholder = {
                Text(
                    color = Colors.textHint(),
                    style = ThemeTextStyle.Text16Regular(),
                    text = hint
                )
            },
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Colors.searchFieldBackgroundDefault(),
                cursorColor = Colors.accentDefault(),
                focusedIndicatorColor = Colors.transparent(),
                unfocusedIndicatorColor = Colors.transparent(),
            )
        )
    }
}

/**
 * Filled state: shows the clear button and start padding.
 */
@Preview(showBackground = true)
@Composable
private fun SearchFieldPreview() {
    ShipTheme {
        SearchField(
            value = TextFieldValue("Search Field"),
            hint = "Search",
        )
    }
}

/**
 * Empty state: shows the hint text and search icon.
 */
@Preview(showBackground = true)
@Composable
private fun EmptySearchFieldPreview() {
    ShipTheme {
        SearchField(
            value = TextFieldValue(),
            hint = "Search",
        )
    }
}
