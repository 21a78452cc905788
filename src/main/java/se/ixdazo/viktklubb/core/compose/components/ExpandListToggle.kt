/*
 * Renders a text button with a label and an up or down arrow, and reports the flipped expansion
 * state when pressed. ExpandListToggle keeps no state of its own, so the caller must pass the new
 * value back in as expanded for the arrow to change. The two wrappers fix expanded to false or
 * true, default to see-more or see-less labels, and call a plain callback instead.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.compose.theme.textButtonContentsDefault

/**
 * Toggle that is used for collapsed state and expanded state.
 * Collapsed state we display an ExpandToggle, where user can press
 * the toggle to see more.
 * Expanded state we display an ExpandedToggle, where user can press
 * the toggle to see less.
 */

@Composable
fun ExpandListToggle(
    text: String,
    expanded: Boolean = false,
    modifier: Modifier = Modifier,
    onExpandedChanged: (expanded: Boolean) -> Unit = {}
) {
    // The click sends the negation of the current value, so false becomes true; nothing changes on
    // screen until the caller recomposes with it.
    TextButton(
        onClick = { onExpandedChanged(expanded.not()) },
        modifier,
        colors = ButtonDefaults.textButtonColors(contentColor = Colors.textButtonContentsDefault()),
        contentPadding = PaddingValues(
            start = Spacing.large,
            top = Spacing.small,
            end = Spacing.large,
            bottom = Spacing.small
        )
    ) {
        Text(
            text = text,
            color = Colors.textButtonContentsDefault(),
            style = ThemeTextStyle.Text16Regular()
        )
        TinySpacingBox()

        // An up arrow means the list is expanded and pressing collapses it. The icon has no
        // content description, so the Text carries the meaning.
        Icon(
            painter = if (expanded) {
                painterResource(R.drawable.ic_dropdown_arrow_up_24dp)
            } else {
                painterResource(R.drawable.ic_dropdown_arrow_down_24dp)
            },
            contentDescription = null,
            modifier = Modifier.size(Dimens.size24)
        )
    }
}

@Composable
fun CollapsedExpandListToggle(
    text: String = stringResource(R.string.label_see_more),
    modifier: Modifier = Modifier,
    onExpanded: () -> Unit = {}
) {
    // Because expanded is fixed to false, the callback value would always be true, so it is
    // dropped and onExpanded is called with no argument.
    ExpandListToggle(
        text = text,
        expanded = false,
        modifier = modifier,
        onExpandedChanged = { onExpanded() }
    )
}

@Composable
fun ExpandedExpandListToggle(
    text: String = stringResource(R.string.label_see_less),
    modifier: Modifier = Modifier,
    onExpanded: () -> Unit = { }
) {
    // Here expanded is fixed to true, so the ignored value would always be false.
    ExpandListToggle(
        text = text,
        expanded = true,
        modifier = modifier,
        onExpandedChanged = { onExpanded() }
    )
}

/**
 * Uses default arguments, so the label comes from the string resource.
 */
@Preview
@Composable
private fun CollapsedTogglePreview() {
    ShipTheme {
        CollapsedExpandListToggle()
    }
}

@Preview
@Composable
private fun ExpandedTogglePreview() {
    ShipTheme {
        ExpandedExpandListToggle()
    }
}
