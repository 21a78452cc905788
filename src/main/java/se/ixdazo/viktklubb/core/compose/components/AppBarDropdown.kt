/*
 * Renders an app-bar dropdown: a read-only, title-styled field shows the caller's selected item
 * with an arrow icon, and an exposed menu lists every item. Only the open/closed state lives here.
 * The selection is owned by the caller, so a tapped row is reported through onItemSelected and the
 * field changes only when the caller recomposes with a new selectedItem. A preview renders it with
 * two sample options.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Icon
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import se.ixdazo.viktklubb.core.compose.theme.dropdownBorderDefault
import se.ixdazo.viktklubb.core.compose.theme.dropdownBorderExpanded
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.compose.theme.transparent
import se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AppBarDropdown(
  items: List<DropdownItem<*>>,
  selectedItem: DropdownItem<*>,
  onItemSelected: (DropdownItem<*>) -> Unit,
  modifier: Modifier = Modifier
) {
  // Starts closed, and remember keeps the flag across recompositions so the menu does not snap
  // shut on each redraw.
  val expanded = remember { mutableStateOf(false) }
  // Remembered so the decoration box receives the same instance on every recomposition.
  val interactionSource = remember { MutableInteractionSource() }
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
  ) {
    // Each expand-change request flips the flag, so tapping the field opens a closed menu and
    // closes an open one.
    ExposedDropdownMenuBox(
      expanded = expanded.value,
      onExpandedChange = {
        expanded.value = !expanded.value
      },
    ) {
      // IntrinsicSize.Min shrinks the field to its text width. readOnly with an empty
      // onValueChange means typing cannot alter the text. The decoration's enabled follows the
      // expanded flag, so a closed menu draws the disabled border (dropdownBorderDefault) and an
      // open one the unfocused border (dropdownBorderExpanded); the arrow icon flips the same way.
      BasicTextField(
        modifier = Modifier.width(IntrinsicSize.Min),
        value = selectedItem.selectedText,
        onValueChange = { },
        readOnly = true,
        textStyle = ThemeTextStyle.Title24(),
        singleLine = true,
        decorationBox = { innerTextField ->
          val colors = TextFieldDefaults.outlinedTextFieldColors(
            backgroundColor = Colors.transparent(),
            unfocusedBorderColor = Colors.dropdownBorderExpanded(),
            disabledBorderColor = Colors.dropdownBorderDefault(),
          )
          TextFieldDefaults.TextFieldDecorationBox(
            value = selectedItem.selectedText,
            visualTransformation = VisualTransformation.None,
            innerTextField = innerTextField,
            interactionSource = interactionSource,
            singleLine = true,
            enabled = expanded.value,
            isError = false,
            trailingIcon = {
              val image =
                if (expanded.value)
                  R.drawable.ic_dropdown_arrow_up_24dp
                else R.drawable.ic_dropdown_arrow_down_24dp
              Icon(
                painter = painterResource(id = image),
                contentDescription = "Expand icon",
                tint = Colors.accentIcon()
              )
            },
            colors = colors,
            contentPadding = PaddingValues(
              start = Spacing.large,
              top = 0.dp,
              end = Spacing.large,
              bottom = 0.dp
            )
          )
        },
      )

      // Dismissal only closes the menu and never calls onItemSelected, so the selection stays as
      // it was.
      ExposedDropdownMenu(
        expanded = expanded.value,
        onDismissRequest = {
          expanded.value = false
        }
      ) {
        // One row per entry in list order, duplicates included; a click reports the item before
        // closing the menu.
        items.forEach { item ->
          DropdownMenuItem(
            onClick = {
              onItemSelected(item)
              expanded.value = false
            },
          ) {
            // Rows show dropdownItemText, while the field above shows selectedText, so the two
            // texts may differ.
            androidx.compose.material.Text(
              text = item.dropdownItemText,
              style = ThemeTextStyle.Text16Regular()
            )
          }
        }
      }
    }
  }
}

@Preview
@Composable
fun AppBarDropdownPreview() {
  // The preview's callback ignores choices, so the field keeps showing "Option 1" whichever row is
  // tapped.
  AppBarDropdown(
    items = listOf(
      DropdownItem("Option 1", "Option 1"),
      DropdownItem("Option 2", "Option 2"),
    ),
    selectedItem = DropdownItem("Option 1", "Option 1"),
    onItemSelected = {}
  )
}
