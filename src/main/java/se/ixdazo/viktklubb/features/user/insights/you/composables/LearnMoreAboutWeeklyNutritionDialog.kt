/*
 * Shows a modal explanation of weekly nutrition, with a title, three subtitle-and-body sections
 * read from string resources, and one close button. The public composable passes one callback both
 * to the dialog's dismiss request and to the button. Tapping outside, pressing back or pressing
 * the button all reach the caller the same way. The dialog never hides itself, so the caller must
 * stop composing it when the callback fires.
 */
package se.ixdazo.viktklubb.features.user.insights.you.composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.core.compose.components.AlertDialogButton
import se.ixdazo.viktklubb.core.compose.components.XLSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightSolid
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens


/**
 * With the default no-op callback, no dismiss attempt closes the dialog, because nothing removes
 * it from composition.
 */
@Composable
fun LearnMoreAboutWeeklyNutritionDialog(onDismissRequested: () -> Unit = {}) {
    AlertDialog(
        onDismissRequest = onDismissRequested,
        confirmButton = { AlertDialogButton(stringResource(R.string.action_ok_close), onDismissRequested) },
        containerColor = Colors.backgroundLightSolid(),
        title = { Text(text = stringResource(R.string.label_weekly_nutrition_learn_more_title)) },
        text = { LearnMoreAboutWeeklyNutritionDialogMessage() },
        shape = RoundedCornerShape(Dimens.cornerRadius20)
    )
}

@Composable
private fun LearnMoreAboutWeeklyNutritionDialogMessage() {
    // Vertical scrolling keeps all three sections readable when they are taller than the space the
    // dialog gives its text slot. rememberScrollState keeps the scroll position across
    // recompositions.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState())
    ) {
        Text(
            text = stringResource(R.string.label_weekly_nutrition_learn_more_subtitle1),
            style = ThemeTextStyle.Text16SemiBold(),
        )

        Text(
            text = stringResource(R.string.label_weekly_nutrition_learn_more_body1),
            style = ThemeTextStyle.Text16Regular(),
        )

        // Extra-large spacers separate the sections, while each subtitle sits directly above its
        // body with no spacer.
        XLSpacingBox()

        Text(
            text = stringResource(R.string.label_weekly_nutrition_learn_more_subtitle2),
            style = ThemeTextStyle.Text16SemiBold(),
        )

        Text(
            text = stringResource(R.string.label_weekly_nutrition_learn_more_body2),
            style = ThemeTextStyle.Text16Regular(),
        )

        XLSpacingBox()

        Text(
            text = stringResource(R.string.label_weekly_nutrition_learn_more_subtitle3),
            style = ThemeTextStyle.Text16SemiBold(),
        )

        Text(
            text = stringResource(R.string.label_weekly_nutrition_learn_more_body3),
            style = ThemeTextStyle.Text16Regular(),
        )
    }
}

/**
 * Renders the dialog inside ShipTheme with its default no-op dismiss callback.
 */
@Preview
@Composable
private fun LearnMoreAboutWeeklyNutritionDialogPreview() {
    ShipTheme {
        LearnMoreAboutWeeklyNutritionDialog()
    }
}
