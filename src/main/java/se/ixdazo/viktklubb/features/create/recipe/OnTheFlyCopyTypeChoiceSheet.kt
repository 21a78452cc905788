/*
 * Compose content for a sheet that asks whether customized recipe changes should be saved as the
 * user's own copy or only logged. The composable holds no state, and every tap is passed to a
 * callback from the caller. Elements stack top to bottom in a centered column: a close icon, a
 * title, a message and two primary buttons. The preview renders it inside the app theme with no-op
 * callbacks.
 */
package se.ixdazo.viktklubb.features.create.recipe

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.PrimaryButton
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.actionIconDefault
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

/**
 * Each callback defaults to an empty lambda, so a caller can pass only the actions it handles and
 * the rest become no-ops.
 */
@Composable
fun OnTheFlyCopyTypeChoiceSheet(
    onSaveAsMyCopyClicked: () -> Unit = {},
    onJustLogClicked: () -> Unit = {},
    onCloseClicked: () -> Unit = {},
) {
    // Padding is applied only at the start, end and top, and navigationBarsPadding keeps the
    // buttons above the system navigation bar.
    Column(
        modifier = Modifier
            .padding(start = Spacing.large, end = Spacing.large, top = Spacing.large)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The full-width Box lets BottomEnd push the close button to the right edge, even though
        // the column centers its children.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.BottomEnd
        ) {
            // The 24-size button gives a larger tap area than the 10.dp glyph drawn inside it.
            IconButton(
                onClick = onCloseClicked,
                modifier = Modifier.size(Dimens.size24)
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_x_mark),
                    contentDescription = "close button",
                    modifier = Modifier.size(10.dp),
                    tint = Colors.actionIconDefault()
                )
            }
        }

        Text(
            text = stringResource(R.string.label_customized_recipe_save_changes_title),
            style = ThemeTextStyle.Title25(),
        )

        SmallSpacingBox()

        Text(
            text = stringResource(R.string.label_customized_recipe_save_changes_message),
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth(),
            style = ThemeTextStyle.Text16Regular(),
        )

        LargeSpacingBox()

        // The save option sits above the log option, with equal large spacing between them.
        PrimaryButton(
            title = stringResource(
                R.string.button_title_customized_recipe_save_changes
            ),
            onClick = onSaveAsMyCopyClicked,
        )

        LargeSpacingBox()

        PrimaryButton(
            title = stringResource(
                R.string.button_title_customized_recipe_just_log
            ),
            onClick = onJustLogClicked,
        )

        // This trailing spacer takes the place of the bottom padding the column leaves out.
        LargeSpacingBox()
    }
}

@Composable
@Preview(showBackground = true, )
private fun SheetContentPreview() {
    // With empty callbacks, taps in the preview do nothing.
    ShipTheme {
        OnTheFlyCopyTypeChoiceSheet(
            onCloseClicked = {},
            onJustLogClicked = {},
            onSaveAsMyCopyClicked = {},
        )
    }
}
