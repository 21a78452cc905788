/*
 * Shows a modal dialog with an optional title, a confirm button, an optional dismiss button and a
 * body of three subtitle-and-message pairs. LoggedFoodAlertDialog fills the Material 3 AlertDialog
 * slots and passes the six body strings to LoggedFoodAlertDialogMessage, which stacks them in
 * order. The caller holds all state and learns of clicks only through the callbacks.
 */
package se.ixdazo.viktklubb.features.user.insights.you.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import se.ixdazo.viktklubb.core.compose.components.AlertDialogButton
import se.ixdazo.viktklubb.core.compose.components.XLSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightSolid
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.extensions.capitalizeCurrentLocale

@Composable
fun LoggedFoodAlertDialog(
	title: String? = null,
	firstSubtitle: String,
	firstMessage: String,
	secondSubtitle: String,
	secondMessage: String,
	thirdSubtitle: String,
	thirdMessage: String,
	confirmActionTitle: String,
	dismissActionTitle: String = "",
	onConfirmClicked: () -> Unit = {},
	onDismissRequested: () -> Unit
) {
	AlertDialog(
		onDismissRequest = onDismissRequested,
		confirmButton = { AlertDialogButton(confirmActionTitle, onConfirmClicked) },
		dismissButton = {
			if (dismissActionTitle.isNotBlank()) {
				// Composed only when dismissActionTitle has non-blank text, so the default empty
				// string leaves just the confirm button. It reuses onDismissRequested, so the
				// caller cannot tell this button from a tap outside or a back press.
				AlertDialogButton(dismissActionTitle, onDismissRequested)
			}
		},
		title = if (title != null) {
			{
				Text(
					title,
					style = ThemeTextStyle.Title20()
				)
			}
		} else {
			// A null title slot makes AlertDialog leave out the title area, rather than keep room
			// for an empty Text.
			null
		},
		text = {
			LoggedFoodAlertDialogMessage(
				firstSubtitle,
				firstMessage,
				secondSubtitle,
				secondMessage,
				thirdSubtitle,
				thirdMessage
			)
		},
		shape = RoundedCornerShape(Dimens.cornerRadius20),
		containerColor = Colors.backgroundLightSolid()
	)
}

@Composable
private fun LoggedFoodAlertDialogMessage(
	firstSubtitle: String,
	firstMessage: String,
	secondSubtitle: String,
	secondMessage: String,
	thirdSubtitle: String,
	thirdMessage: String
) {
	// verticalScroll lets long messages scroll inside the dialog instead of being cut off.
	Column(
		modifier = Modifier.verticalScroll(rememberScrollState()),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		// Only the subtitles pass through capitalizeCurrentLocale, and the messages are shown
		// exactly as given.
		Text(
			firstSubtitle.capitalizeCurrentLocale(),
			style = ThemeTextStyle.Text16SemiBold()
		)
		Text(
			firstMessage,
			style = ThemeTextStyle.Text16Regular()
		)
		// A spacer goes between each pair, with none after the last pair.
		XLSpacingBox()
		Text(
			secondSubtitle.capitalizeCurrentLocale(),
			style = ThemeTextStyle.Text16SemiBold()
		)
		Text(
			secondMessage,
			style = ThemeTextStyle.Text16Regular()
		)
		XLSpacingBox()
		Text(
			thirdSubtitle.capitalizeCurrentLocale(),
			style = ThemeTextStyle.Text16SemiBold()
		)
		Text(
			thirdMessage,
			style = ThemeTextStyle.Text16Regular()
		)
	}
}
