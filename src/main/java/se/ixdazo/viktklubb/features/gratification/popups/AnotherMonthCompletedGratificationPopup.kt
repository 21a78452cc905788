/*
 * Shows the month-completed gratification popup by filling the shared GratificationPopup with a
 * fireworks animation, a localized title, info box and button text, and a description built from
 * the logged-day count and the month of applicableDate. Both callbacks default to no-ops and are
 * passed straight through to GratificationPopup.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.features.gratification.animations.FireworksGratificationAnimation
import se.ixdazo.viktklubb.model.Date

private const val APPLICABLE_DATE_KEY = "APPLICABLE_DATE_KEY"
private const val DAYS_COUNT_KEY = "DAYS_COUNT_KEY"

@Composable
fun AnotherMonthCompletedGratificationPopup(
    loggedDaysInMonth: Int,
    applicableDate: Date,
    onButtonClicked: () -> Unit = {},
    onDismissRequest: () -> Unit = {},
) {
    // The description resource takes two arguments in order: the day count as text, then
    // applicableDate formatted with the pattern MMMM. For example, 16 logged days fill the first
    // slot with "16" and the second with that month's name.
    GratificationPopup(
        illustration = { FireworksGratificationAnimation() },
        title = stringResource(R.string.label_gratification_another_month_completed_title),
        description = stringResource(
            R.string.label_gratification_another_month_completed_description,
            loggedDaysInMonth.toString(),
            applicableDate.format("MMMM")
        ),
        infoBoxData = GratificationPopupInfoBoxData(
            stringResource(R.string.label_gratification_another_month_completed_infobox_title),
            stringResource(R.string.label_gratification_another_month_completed_infobox_body)
        ),
        buttonTitle = stringResource(R.string.button_title_gratification_another_month_completed),
        onDismissRequest = onDismissRequest,
        onButtonClicked = onButtonClicked
    )
}


/**
 * Both previews use the same background color; the second one also turns night mode on. Each uses
 * 16 days and the current date.
 */
@Preview(showBackground = true, backgroundColor = 0xFFF2EAE5)
@Preview(showBackground = true, backgroundColor = 0xFFF2EAE5, uiMode = Configuration.UI_MODE_TYPE_NORMAL or Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun AnotherMonthCompletedGratificationPreview() {
    AnotherMonthCompletedGratificationPopup(loggedDaysInMonth = 16, applicableDate = Date.now())
}
