/*
 * Shows the gratification popup for a best exercise time record. It reads the title, description,
 * info box and button texts from string resources and passes them, along with a trophy
 * illustration and the two callbacks, to the shared GratificationPopup.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.R

/**
 * Both callbacks default to no-op lambdas, so the popup can be composed without handlers, as the
 * preview below does.
 */
@Composable
fun TrainingBestTimeRecordGratificationPopup(
    onButtonClicked: () -> Unit = {},
    onDismissRequest: () -> Unit = {},
) {
    val title = stringResource(id = R.string.label_gratification_exercise_daily_time_record_title)
    val description = stringResource(id = R.string.label_gratification_exercise_daily_time_record_description)
    val data = GratificationPopupInfoBoxData(
        title = stringResource(id = R.string.label_gratification_exercise_daily_time_record_infobox_title),
        body = stringResource(id = R.string.label_gratification_exercise_daily_time_record_infobox_body)
    )
    val buttonTitle = stringResource(id = R.string.button_title_gratification_exercise_daily_time_record)
    GratificationPopup(illustration = {
        Column {
            // The 3f and 2f spacer weights split the column's free height 3:2 around the 97dp
            // trophy. With 100dp left over, 60dp goes above and 40dp below, so the trophy sits
            // under the middle.
            Spacer(modifier = Modifier.weight(3f))
            // Color.Unspecified as the tint draws the trophy drawable in its own colors instead of
            // tinting it.
            Icon(
                modifier = Modifier.height(97.dp).fillMaxWidth(),
                painter = painterResource(id = R.drawable.img_trophy),
                contentDescription = "",
                tint = Color.Unspecified
            )
            Spacer(modifier = Modifier.weight(2f))
        }
    }, title = title, description =  description, buttonTitle = buttonTitle, infoBoxData = data, onButtonClicked = onButtonClicked, onDismissRequest = onDismissRequest)
}

@Preview
@Composable
private fun TrainingBestTimeRecordGratificationPreview() {
    TrainingBestTimeRecordGratificationPopup()
}
