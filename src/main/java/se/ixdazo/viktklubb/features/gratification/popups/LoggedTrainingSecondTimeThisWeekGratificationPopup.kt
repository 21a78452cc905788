/*
 * Shows the popup for training logged twice in one week by passing a training illustration, string
 * resources, an info box and the caller's two callbacks to the shared GratificationPopup.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.R

@Composable
fun LoggedTrainingSecondTimeThisWeekGratificationPopup(
  onButtonClicked: () -> Unit = {},
  onDismissRequest: () -> Unit = {},
) {
  GratificationPopup(
    illustration = {
      Image(
        painter = painterResource(id = R.drawable.illustration_gratification_training),
        contentDescription = null
      )
    },
    title = stringResource(id = R.string.label_gratification_exercise_logged_twice_in_a_week_title),
    description = stringResource(id = R.string.label_gratification_exercise_logged_twice_in_a_week_description),
    buttonTitle = stringResource(id = R.string.button_title_gratification_exercise_logged_twice_in_a_week),
    onButtonClicked = onButtonClicked,
    onDismissRequest = onDismissRequest,
    infoBoxData = GratificationPopupInfoBoxData(
      title = stringResource(id = R.string.label_gratification_exercise_logged_twice_in_a_week_infobox_title),
      body = stringResource(id = R.string.label_gratification_exercise_logged_twice_in_a_week_infobox_body)
    )
  )
}

@Preview
@Composable
private fun LoggedTrainingSecondTimeThisWeekGratificationPreview() {
  LoggedTrainingSecondTimeThisWeekGratificationPopup()
}
