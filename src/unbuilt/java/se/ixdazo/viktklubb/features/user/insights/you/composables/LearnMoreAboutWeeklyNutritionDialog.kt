package se.ixdazo.viktklubb.features.user.insights.you.composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle

@Composable
fun LearnMoreAboutWeeklyNutritionDialog(onDismiss: () -> Unit = {}) {
    // Both confirming and dismissing call onDismiss, so either action just closes the dialog and
    // nothing else happens.
    AlertDialog(
        onConfirmation = onDismiss,
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.label_weekly_nutrition_learn_more_title), style = ThemeTextStyle.Title20()) },
        content = { LearnMoreAboutWeeklyNutritionDialogMessage() }
    )
}

@LightAndDarkPreview
@Composable
private fun LearnMoreAboutWeeklyNutritionDialogPreview() {
    // Relies on the no-op default for onDismiss.
    LearnMoreAboutWeeklyNutritionDialog()
}
