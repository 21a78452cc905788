/*
 * Builds a read-only dropdown from Compose Material's exposed dropdown menu box, plus a labeled
 * form that stacks a text label above it. Dropdown keeps its open or closed state itself, while
 * the caller owns the selection. A tap on a menu row reports that item through onItemSelected and
 * closes the menu, and the field then shows whatever selectedItem the caller passes in next.
 * Whether the menu is open is the only thing that sets the border color and the arrow icon,
 * because the field never accepts edits. A preview renders the labeled form with two sample items.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.accentIcon
import se.ixdazo.viktklubb.core.compose.theme.dropdownBackgroundDefault
import se.ixdazo.viktklubb.core.compose.theme.dropdownBorderDefault
import se.ixdazo.viktklubb.core.compose.theme.dropdownBorderExpanded
import se.ixdazo.viktklubb.core.compose.theme.transparent
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem

/**
 * Passes items, selection and callback straight through to Dropdown; the caller's modifier sizes
 * and places the whole column, so the inner Dropdown always gets its default modifiers here.
 */
@Composable
fun LabeledDropdown(
    label: String,
    items: List<DropdownItem<*>>,
    selectedItem: DropdownItem<*>,
    onItemSelected: (DropdownItem<*>) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The label sits above the field with a tiny bottom gap and is plain text, not tied to the
        // field for accessibility.
        Text(
            text = label,
            modifier = Modifier.padding(bottom = Spacing.tiny),
            style = ThemeTextStyle.Text14SemiBold(),
        )

        Dropdown(
            items = items,
            selectedItem = selectedItem,
            onItemSelected = onItemSelected,
        )
    }
}

/**
 * The opt-in is needed because ExposedDropdownMenuBox is experimental Material API. selectedItem
 * is not checked against items, so the field shows its selectedText even when it is not one of the
 * menu rows.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Dropdown(
    items: List<DropdownItem<*>>,
    selectedItem: DropdownItem<*>,
    onItemSelected: (DropdownItem<*>) -> Unit,
    containerModifier: Modifier = Modifier,
    dropdownModifier: Modifier = Modifier,
) {
    // Remembered at this call site, so the open state survives recomposition but resets to closed
    // if the dropdown leaves composition; callers cannot read or set it.
    var expanded by remember { mutableStateOf(false) }
    // A single interaction source is shared by the decoration box and the border box, so both
    // react to the same focus and press state.
    val interactionSource = remember { MutableInteractionSource() }

    // The callback ignores the value it is given and toggles instead, so each tap on the box flips
    // the menu between open and closed.
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = {
            expanded = !expanded
        },
        modifier = containerModifier,
    ) {
        // The background uses the same rounded shape as the border so their corners line up. Both
        // border thicknesses are 2.0 − 0.06 × 2.0 = 1.88 dp, so the width stays the same whatever
        // the focus state.
        BasicTextField(
            modifier = dropdownModifier
                .height(Dimens.labeledDropdownHeight)
                .background(
                    color = Colors.dropdownBackgroundDefault(),
                    shape = RoundedCornerShape(Dimens.cardCornerRadius),
                ),
            value = selectedItem.selectedText,
            onValueChange = {},
            textStyle = ThemeTextStyle.Text16Regular(),
            readOnly = true,
            singleLine = true,
            decorationBox = { innerTextField ->
                // The decoration is "enabled" only while expanded, so the disabled border
                // is the collapsed look and the unfocused border is the expanded look.
                val colors =
                    TextFieldDefaults.outlinedTextFieldColors(
                        backgroundColor = Colors.transparent(),
                        unfocusedBorderColor = Colors.dropdownBorderExpanded(),
                        disabledBorderColor = Colors.dropdownBorderDefault(),
                    )

                TextFieldDefaults.OutlinedTextFieldDecorationBox(
                    value = selectedItem.selectedText,
                    innerTextField = innerTextField,
                    enabled = expanded,
                    singleLine = true,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = interactionSource,
                    trailingIcon = {
                        val icon =
                            if (expanded) {
                                R.drawable.ic_dropdown_arrow_up_24dp
                            } else {
                                R.drawable.ic_dropdown_arrow_down_24dp
                            }

                        Icon(
                            painter = painterResource(id = icon),
                            contentDescription = "Expand icon",
                            tint = Colors.accentIcon(),
                        )
                    },
                    colors = colors,
                    border = {
                        TextFieldDefaults.BorderBox(
                            enabled = expanded,
                            isError = false,
                            focusedBorderThickness = (2.0 - 0.06 * 2.0).dp,
                            unfocusedBorderThickness = (2.0 - 0.06 * 2.0).dp,
                            interactionSource = interactionSource,
                            shape = RoundedCornerShape(Dimens.cardCornerRadius),
                            colors = colors,
                        )
                    },
                    contentPadding =
                    PaddingValues(
                        start = Spacing.large,
                        end = Spacing.large,
                        top = 0.dp,
                        bottom = 0.dp,
                    ),
                )
            },
        )

        // Dismissing, for example by tapping outside, only closes the menu and never calls
        // onItemSelected, so the current selection stays.
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
        ) {
            // Rows follow list order. Duplicate items each get their own row, and an empty list
            // opens an empty menu. A click reports the item first and then collapses the menu.
            items.forEach { item ->
                DropdownMenuItem(
                    onClick = {
                        onItemSelected(item)
                        expanded = false
                    },
                ) {
                    // Menu rows use dropdownItemText, while the closed field shows
                    // selectedText, so the two texts can differ for the same item.
                    Text(
                        text = item.dropdownItemText,
                        style = ThemeTextStyle.Text16Regular(),
                    )
                }
            }
        }
    }
}

@Preview(
    name = "Labeled Dropdown Preview",
)
@Composable
fun LabeledDropdownPreview() {
    // The selected item has the same two texts as the first option. Because onItemSelected does
    // nothing, picking a row in an interactive preview closes the menu while the field keeps
    // showing the first option.
    LabeledDropdown(
        label = "Lunch",
        items =
        listOf(
            DropdownItem("Option 1", "Option 1"),
            DropdownItem("Option 2", "Option 2"),
        ),
        selectedItem = DropdownItem("Option 1", "Option 1"),
        onItemSelected = {},
    )
}
