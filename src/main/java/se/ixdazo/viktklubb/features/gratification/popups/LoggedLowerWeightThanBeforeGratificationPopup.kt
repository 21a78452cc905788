/*
 * Shows the celebration popup for logging a lower weight than before by filling the shared
 * GratificationPopup with a 96 dp celebration image, fixed string resources and an info box. The
 * popup takes no amounts or other data. Its two callbacks default to no-ops, so the caller decides
 * what clicking the button or dismissing does.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.R

@Composable
fun LoggedLowerWeightThanBeforeGratificationPopup(
  onButtonClicked: () -> Unit = {},
  onDismissRequest: () -> Unit = {}
) {
  // The image's null contentDescription marks it as decorative, so accessibility services skip it
  // and only the texts are read out.
  GratificationPopup(
    illustration = {
      Image(
        modifier = Modifier.size(96.dp),
        painter = painterResource(id = R.drawable.gratification_celebration),
        contentDescription = null
      )
    },
    // The weight-logged-lower title takes the weight lost, which this popup is not given, so the
    // title is the amount-free one of the info box.
    title = stringResource(R.string.label_gratification_weight_logged_lower_infobox_title),
    description = stringResource(R.string.label_gratification_weight_logged_lower_description),
    infoBoxData =
      GratificationPopupInfoBoxData(
        title = stringResource(R.string.label_gratification_weight_logged_lower_infobox_title),
        body = stringResource(id = R.string.label_gratification_weight_logged_lower_infobox_body)
      ),
    buttonTitle = stringResource(R.string.button_title_gratification_weight_logged_lower),
    onDismissRequest = onDismissRequest,
    onButtonClicked = onButtonClicked
  )
}

/**
 * Uses the default no-op callbacks, so the preview renders without a host.
 */
@Preview
@Composable
private fun LoggedLowerWeightThanBeforeGratificationPreview() {
  LoggedLowerWeightThanBeforeGratificationPopup()
}
