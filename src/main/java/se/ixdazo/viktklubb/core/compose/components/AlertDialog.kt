/*
 * Wraps the Material 3 AlertDialog in the app's rounded shape, background colour and text styles,
 * using a matching text button for its actions. The confirm button always shows, while the dismiss
 * button appears only when its title is not blank. The title slot is left out entirely when no
 * title is passed.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TextButton
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightSolid
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.textButtonContentsDefault

@Composable
fun AlertDialog(
    title: String? = null,
    message: String,
    confirmActionTitle: String,
    dismissActionTitle: String = "",
    onConfirmClicked: () -> Unit = {},
    onDismissRequested: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismissRequested,
        confirmButton = {
            AlertDialogButton(confirmActionTitle, onConfirmClicked)
        },
        dismissButton = {
            if (dismissActionTitle.isNotBlank()) {
                // The button reuses onDismissRequested, so a tap outside the dialog and this
                // button trigger the same callback.
                AlertDialogButton(dismissActionTitle, onDismissRequested)
            }
        },
        title = title?.let { { Text(it, style = ThemeTextStyle.Title20()) } },
        text = {
            Text(message, style = ThemeTextStyle.Text16Regular())
        },
        shape = RoundedCornerShape(Dimens.cornerRadius20),
        containerColor = Colors.backgroundLightSolid()
    )
}

@Composable
fun AlertDialogButton(title: String, onClicked: () -> Unit) {
    // This is the Material 2 TextButton, with the theme colour set directly on the text.
    TextButton(onClicked) {
        Text(text = title, color = Colors.textButtonContentsDefault(), style = ThemeTextStyle.Text16Medium())

    }
}
