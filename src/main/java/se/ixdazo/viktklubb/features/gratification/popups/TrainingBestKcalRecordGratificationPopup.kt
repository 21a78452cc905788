/*
 * Builds the kcal-record popup by filling GratificationPopup with string resources for the title,
 * description, button label and info box. Both callbacks are passed through unchanged, so the host
 * decides what a click or dismiss does.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.R

@Composable
fun TrainingBestKcalRecordGratificationPopup(
  onButtonClicked: () -> Unit = {},
  onDismissRequest: () -> Unit = {}
) {
  GratificationPopup(
    {},
    title = stringResource(R.string.label_gratification_exercise_daily_kcal_record_title),
    description = stringResource(R.string.label_gratification_exercise_daily_kcal_record_description),
    buttonTitle = stringResource(R.string.button_title_gratification_exercise_daily_kcal_record),
    infoBoxData = GratificationPopupInfoBoxData(
      title = stringResource(R.string.label_gratification_exercise_daily_kcal_record_infobox_title),
      body = stringResource(R.string.label_gratification_exercise_daily_kcal_record_infobox_body)
    ),
    onDismissRequest = onDismissRequest,
    onButtonClicked = onButtonClicked
  )
}

/**
 * The preview relies on those no-op defaults, so it renders without any host fragment.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun TrainingBestKcalRecordGratificationPreview() {
  TrainingBestKcalRecordGratificationPopup()
}
