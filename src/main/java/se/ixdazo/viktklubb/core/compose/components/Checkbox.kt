/*
 * Builds Compose checkbox rows and cards in which the whole row or card toggles the value. Each
 * composable comes in two forms: one takes a checked value and a callback, so the caller owns the
 * state, and the other takes a MutableState and writes into it. LabeledCheckbox's state form
 * delegates to its callback form, and CardCheckbox nests a LabeledCheckbox inside
 * SolidClickableCard. A tap on the card and a tap on the checkbox both end in the same flip of the
 * value. The private previews show each variant starting checked or unchecked.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.checkboxAccentChecked
import se.ixdazo.viktklubb.core.compose.theme.checkboxAccentDefault
import se.ixdazo.viktklubb.core.compose.theme.coreWhite
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

@Composable
fun LabeledCheckbox(
    title: String,
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    style: TextStyle = ThemeTextStyle.Text16SemiBold(),
    modifier: Modifier = Modifier,
) {
    // The remember keeps one interaction source across recompositions, and with indication set to
    // null the row draws no ripple of its own.
    val interactionSource = remember { MutableInteractionSource() }
    // The lambda sends the inverse of the captured checked value, so checked=false and a row tap
    // calls onCheckedChange(true). It is keyed on both inputs so that a stale inverse is never
    // sent. With a null callback the tap does nothing.
    val onClick: () -> Unit = remember(onCheckedChange, checked) { { onCheckedChange?.invoke(!checked) } }
    Row(
        modifier =
        modifier
            .wrapContentHeight(Alignment.CenterVertically)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(Modifier.width(2.dp))
        // The box gets the same callback as the row, so tapping it reports the new value directly.
        // The colors are passed by position as checked, unchecked and checkmark colors.
        Checkbox(checked, onCheckedChange, colors = CheckboxDefaults.colors(Colors.checkboxAccentChecked(), Colors.checkboxAccentDefault(), Colors.coreWhite()))
        Text(
            text = title,
            style = style,
        )
    }
}

/**
 * If the caller gives no state, it starts checked and lives only inside this composition.
 */
@Composable
fun LabeledCheckbox(
    title: String,
    state: MutableState<Boolean> = remember { mutableStateOf(true) },
    modifier: Modifier = Modifier,
) {
    // Reading state.value here makes this composable recompose whenever the state changes.
    val checked = state.value
    // The callback is keyed only on the state object because it writes whatever value it receives.
    val callback = remember(state) { { checked_: Boolean -> state.value = checked_ } }
    LabeledCheckbox(
        title = title,
        checked = checked,
        onCheckedChange = callback,
        modifier = modifier,
    )
}

@Composable
fun CardCheckbox(
    title: String,
    description: String? = null,
    modifier: Modifier = Modifier,
    state: MutableState<Boolean> = remember { mutableStateOf(false) },
) {
    // The tap reads state.value when it runs, not when it is built, so the lambda needs no key on
    // the current value.
    val onClick = remember(state) { { state.value = !state.value } }
    SolidClickableCard(onClick = onClick, modifier = modifier) {
        // No start padding is set, and animateContentSize animates the card when its content
        // changes size.
        Column(
            modifier =
            Modifier
                .padding(
                    top = Spacing.small,
                    end = Spacing.small,
                    bottom = Spacing.small,
                ).animateContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Passing the same MutableState means card taps and checkbox taps write the same
            // state.
            LabeledCheckbox(title, state = state)
            // With a null description only the checkbox row is shown.
            description?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(start = Spacing.large),
                    style = ThemeTextStyle.Text14Regular(),
                )
            }
        }
    }
}

@Composable
fun CardCheckbox(
    title: String,
    description: String? = null,
    checked: Boolean = false,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    // This mirrors the row lambda: an unchecked card tap calls onCheckedChange(true), and a null
    // callback leaves the card inert.
    val onClick: () -> Unit = remember(onCheckedChange, checked) { { onCheckedChange?.invoke(!checked) } }
    SolidClickableCard(onClick = onClick, modifier = modifier) {
        Column(
            modifier =
            Modifier
                .padding(
                    top = Spacing.small,
                    end = Spacing.small,
                    bottom = Spacing.small,
                ).animateContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The checkbox gets onCheckedChange itself, not onClick, and both report the inverse
            // of checked.
            LabeledCheckbox(title, checked, onCheckedChange = onCheckedChange)
            description?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(start = Spacing.large),
                    style = ThemeTextStyle.Text14Regular(),
                )
            }
        }
    }
}

@Composable
private fun CheckboxPreview() {
    // Starts unchecked, unlike the other previews, which start checked.
    val state = remember { mutableStateOf(false) }
    LabeledCheckbox("Some option", state = state)
}

@Composable
private fun CheckedCheckboxPreview() {
    val state = remember { mutableStateOf(true) }
    LabeledCheckbox("Checked option", state = state)
}

@Composable
private fun CheckedLabeledCheckboxPreview() {
    val state = remember { mutableStateOf(true) }
    CardCheckbox("Checked option", state = state)
}

@Composable
private fun CheckedLabeledCheckboxWithDescriptionPreview() {
    val state = remember { mutableStateOf(true) }
    CardCheckbox(
        "Checked option",
        "You do know that we have a community where you can get support from other members?",
        state = state,
    )
}
