/*
 * Renders one month of notes as a titled column: the title from a MonthUIModel on top, then one
 * NoteRow per Feeling in list order, separated by dividers. Clicks on any row are forwarded
 * unchanged to the caller's onFeelingClicked callback, which does nothing by default. A preview
 * wraps Month in ShipTheme and feeds it a mock model built from the current date, so its content
 * changes with the day it is rendered.
 */
package se.ixdazo.viktklubb.features.notes.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SubtleDivider
import se.ixdazo.viktklubb.core.compose.components.UnderlinedTitle20
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightSolid
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.mood.SmileyRating
import se.ixdazo.viktklubb.features.notes.Feeling
import se.ixdazo.viktklubb.model.Date

@Composable
fun Month(
    model: MonthUIModel,
    modifier: Modifier = Modifier,
    onFeelingClicked: (Feeling) -> Unit = {},
) {
    // The caller's modifier comes first, and the background is applied before the padding, so the
    // light background also fills the padded margin.
    Column(
        modifier = modifier
            .background(Colors.backgroundLightSolid())
            .padding(Spacing.large),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        UnderlinedTitle20(text = model.title)
        SmallSpacingBox()
        // With three feelings, dividers follow indexes 0 and 1 only, and an empty list shows just
        // the title and spacer.
        model.feelings.forEachIndexed { index, feeling ->
            NoteRow(
                feeling = feeling,
                dayFormat = "EEEE d MMM",
                modifier = Modifier.fillMaxWidth(),
                onClicked = onFeelingClicked,
            )
            // No divider after the last note
            if (index < model.feelings.size - 1) {
                SubtleDivider()
            }
        }
    }
}

@Preview
@Composable
private fun MonthPreview() {
    ShipTheme {
        Month(
            model = makeMonthMock(),
        )
    }
}

fun makeMonthMock(): MonthUIModel {
    val now = Date.now()
    val start = now.getMonthStart()
    // The title uses the month-start date, and the second Feeling omits mood, so it relies on
    // Feeling's default for that parameter.
    return MonthUIModel(
        title = start.format("MMMM yyyy"),
        feelings = listOf(
            Feeling(
                day = start.plusDays(3),
                note = "Today everything went well with planning my kcal intake",
                mood = SmileyRating.GREAT,
            ),
            Feeling(
                day = start.plusDays(5),
                note = "Brought a lunchbox today",
            ),
            Feeling(
                day = start.plusDays(8),
                note = "Felt a bit tired today. It could have been better.",
                mood = SmileyRating.UNSURE,
            ),
        ),
    )
}
