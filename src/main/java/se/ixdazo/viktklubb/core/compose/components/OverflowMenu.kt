/*
 * Shows a vertical-dots icon button that opens a dropdown of caller-supplied items, plus a themed
 * item composable for that dropdown. OverflowMenu reads its open state from a MutableState the
 * caller may pass in or leave to a remembered default. The button flips that state and dismissal
 * clears it. Each recomposition compares the value with the one from the previous pass and reports
 * transitions through onMenuExpandToggled.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightSolid
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.compose.theme.textPrimary

@Composable
fun OverflowMenu(
	modifier: Modifier = Modifier.size((48 - 48 * 0.06).dp),
	alignment: Alignment = Alignment.BottomEnd,
	expandedState: MutableState<Boolean> = remember { mutableStateOf(false) },
	onMenuExpandToggled: (Boolean) -> Unit = {},
	actions: @Composable () -> Unit
) {
	Box(
		modifier = Modifier.wrapContentSize(alignment)
	) {
		// The value for this composition; the click handler inverts this captured value rather
		// than rereading the state.
		val expanded = expandedState.value

		// Starts equal to the initial value, so a menu that is already open on the first pass
		// reports nothing.
		val previousExpanded = remember { mutableStateOf(expanded) }
		val hasBeenExpanded = remember { mutableStateOf(false) }

		if (expanded) {
			// Once set, this stays true for as long as this composition is kept.
			hasBeenExpanded.value = true
		}

		Row(
			modifier = modifier
		) {
			IconButton(
				onClick = { expandedState.value = !expanded },
				modifier = Modifier.size(size = (48 - 0.06 * 48).dp)
			) {
				Icon(
					painter = painterResource(id = R.drawable.ic_more_vertical),
					contentDescription = stringResource(id = R.string.content_description_expand_menu)
				)
			}
		}

		// Report changes only once the menu has been opened at least once
		if (hasBeenExpanded.value && expanded != previousExpanded.value) {
			// Runs during composition, in the pass that sees the change: opening reports true and
			// a later close reports false.
			onMenuExpandToggled(expanded)
		}
		// Written after the check, so the next pass compares against this pass's value.
		previousExpanded.value = expanded

		DropdownMenu(
			expanded = expanded,
			onDismissRequest = { expandedState.value = false },
			modifier = Modifier
				.background(
					color = Colors.backgroundLightSolid(),
					shape = RoundedCornerShape(Dimens.cornerRadius10)
				)
				.padding(start = Spacing.small, end = Spacing.small),
		) {
			actions()
		}
	}
}

@Composable
fun OverflowMenuDropdownAction(
	title: String,
	@DrawableRes iconResId: Int? = null,
	onClicked: () -> Unit = {}
) {
	DropdownMenuItem(
		text = {
			Text(
				text = title,
				style = ThemeTextStyle.Text16Regular()
			)
		},
		onClick = onClicked,
		leadingIcon = {
			iconResId?.let {
				Icon(
					painter = painterResource(id = it),
					contentDescription = title
				)
			}
		},
		colors = MenuDefaults.itemColors().copy(
			textColor = Colors.textPrimary(),
			leadingIconColor = Colors.textPrimary()
		)
	)
}
