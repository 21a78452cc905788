/*
 * Draws a logbook reminder card for one body measurement. The left side holds a title and an
 * optional subtitle. The right side holds either a register button or a positive "good job" label
 * with an icon, and it crossfades between the two when the model's doneLogging flag changes. The
 * composable keeps no state of its own: the button only calls the model's onClicked, so the caller
 * must pass a new model with doneLogging set before the view changes. The corner rounding follows
 * the model's display type, so FIRST and LAST cards stacked with a divider between them look like
 * one rounded block.
 */
package se.ixdazo.viktklubb.features.logbook

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.SecondaryButton
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SubtleDivider
import se.ixdazo.viktklubb.core.compose.components.Title18
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.accentFeedbackPositive
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightSolid
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.logbook.BodyMeasurementReminderDisplayType.FIRST
import se.ixdazo.viktklubb.features.logbook.BodyMeasurementReminderDisplayType.LAST
import se.ixdazo.viktklubb.features.logbook.BodyMeasurementReminderDisplayType.ONLY

@Composable
fun BodyMeasurementReminder(
    model: BodyMeasurementReminderModel,
    modifier: Modifier = Modifier
) {

    // FIRST rounds only the top corners and LAST only the bottom ones. ONLY, and any other value
    // through else, rounds all four corners so that a lone card looks complete.
    val shape = when (model.displayType) {
        FIRST -> RoundedCornerShape(
            topStart = Dimens.cornerRadius20,
            topEnd = Dimens.cornerRadius20
        )

        LAST -> RoundedCornerShape(
            bottomStart = Dimens.cornerRadius20,
            bottomEnd = Dimens.cornerRadius20
        )

        else -> RoundedCornerShape(Dimens.cornerRadius20)
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = Colors.backgroundLightSolid(),
                shape = shape
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(Spacing.large),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column whatever width the fixed 140dp action area leaves,
            // so a long title wraps instead of pushing the button off the card.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Title18(text = model.title)

                val subtitle = model.subtitle
                // isNullOrBlank skips a null, empty or whitespace-only subtitle, so no empty Text
                // adds height under the title.
                if (!subtitle.isNullOrBlank()) {
                    Text(
                        text = subtitle,
                        style = ThemeTextStyle.Text14Medium()
                    )
                }
            }

            // Crossfade animates whenever doneLogging changes. The lambda's it is the state being
            // drawn, so during the fade the outgoing copy keeps showing its old content rather
            // than reading model.doneLogging again.
            Crossfade(targetState = model.doneLogging) {
                // The fixed height, taken from the secondary button height resource, and the fixed
                // 140dp width give both states the same size, so the row does not jump when the
                // content swaps.
                Row(
                    modifier = Modifier
                        .height(dimensionResource(id = R.dimen.secondary_button_height))
                        .width(140.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (it) {
                        Text(
                            text = stringResource(id = R.string.label_logbook_good_job),
                            color = Colors.accentFeedbackPositive(),
                            style = ThemeTextStyle.Text16Regular(),
                        )
                        SmallSpacingBox()
                        // The size works out to 22.56dp (24 minus 1.44). With contentDescription
                        // null, the "good job" text before the icon is the only label
                        // accessibility services read.
                        Icon(
                            // 24dp shrunk by 6%
                            modifier = Modifier.size((24.0 - 0.06 * 24.0).dp),
                            painter = painterResource(id = R.drawable.ic_logged_status_32dp),
                            contentDescription = null,
                            tint = Colors.accentFeedbackPositive()
                        )
                    } else {
                        // The click is passed straight to the model's callback. Showing the done
                        // state depends on the caller recomposing with doneLogging true.
                        SecondaryButton(
                            title = stringResource(id = R.string.generic_register),
                            onClick = { model.onClicked() }
                        )
                    }
                }
            }

        }
    }

}

/**
 * Stacks a FIRST card and a LAST card with a SubtleDivider between them to show how the two shapes
 * join into one block with rounded outer corners.
 */
@Preview
@Composable
fun AllRemindersPreview() {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        BodyMeasurementReminder(
            model = BodyMeasurementReminderModel(
                displayType = FIRST,
                title = stringResource(id = R.string.label_logbook_weight),
                subtitle = "4 dagar sen sist"
            )
        )

        SubtleDivider()

        BodyMeasurementReminder(
            model = BodyMeasurementReminderModel(
                displayType = LAST,
                title = stringResource(id = R.string.label_logbook_waistline),
                subtitle = "8 dagar sen sist"
            )
        )

    }
}

/**
 * Shows the same FIRST and LAST pair with no subtitle passed, so each card's text column holds
 * only its title.
 */
@Composable
private fun AllRemindersNoSubtitlePreview() {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        BodyMeasurementReminder(
            model = BodyMeasurementReminderModel(
                displayType = FIRST,
                title = stringResource(id = R.string.label_logbook_weight)
            )
        )

        SubtleDivider()

        BodyMeasurementReminder(
            model = BodyMeasurementReminderModel(
                displayType = LAST,
                title = stringResource(id = R.string.label_logbook_waistline)
            )
        )

    }
}

/**
 * The ONLY type takes the else branch of the shape selection, so this single card is rounded on
 * all four corners.
 */
@Preview
@Composable
private fun SingleWeightReminderPreview() {
    BodyMeasurementReminder(
        model = BodyMeasurementReminderModel(
            displayType = ONLY,
            title = stringResource(id = R.string.label_logbook_weight),
            subtitle = "4 dagar sen sist"
        )
    )
}

/**
 * Because doneLogging is true from the first composition, Crossfade draws the label and icon at
 * once, with no button shown and no fade.
 */
@Preview
@Composable
private fun SingleWeightReminderDOneLoggingPreview() {
    BodyMeasurementReminder(
        model = BodyMeasurementReminderModel(
            displayType = ONLY,
            title = stringResource(id = R.string.label_logbook_weight),
            subtitle = "4 dagar sen sist",
            doneLogging = true
        )
    )
}

@Preview
@Composable
private fun SingleWaistReminderPreview() {
    // Shows an ONLY card with no subtitle passed, so the row's vertical centering lines up the
    // title alone against the register button.
    BodyMeasurementReminder(
        model = BodyMeasurementReminderModel(
            displayType = ONLY,
            title = stringResource(id = R.string.label_logbook_waistline)
        )
    )
}
