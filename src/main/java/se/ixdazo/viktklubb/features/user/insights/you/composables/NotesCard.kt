/*
 * Draws the notes insights card. It has a header with an arrow, a row of day cells for the week,
 * and below a divider one NoteRow per day that has a feeling, or a placeholder text when no day
 * has one. The card reads only NotesCardUIModel.week, and the same list drives both the cells and
 * the note rows, so their order matches. Each Day cell picks its look from whether it has a
 * feeling and whether its date lies in the future. Taps anywhere on the card go to onClicked.
 */
package se.ixdazo.viktklubb.features.user.insights.you.composables

import androidx.compose.runtime.Composable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SubtleDivider
import se.ixdazo.viktklubb.core.compose.components.UnderlinedTitle20
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.actionNavigation
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightSolid
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.compose.theme.graphCalendarBackgroundPrimary
import se.ixdazo.viktklubb.core.compose.theme.graphCalendarBackgroundSecondary
import se.ixdazo.viktklubb.core.compose.theme.graphCalendarBorder
import se.ixdazo.viktklubb.core.compose.theme.graphCalendarTraining
import se.ixdazo.viktklubb.core.compose.theme.textSecondary
import se.ixdazo.viktklubb.features.mood.SmileyRating
import se.ixdazo.viktklubb.features.notes.Feeling
import se.ixdazo.viktklubb.features.notes.composables.NoteRow
import se.ixdazo.viktklubb.features.user.insights.composables.EmptyCalendarDayContent
import se.ixdazo.viktklubb.model.Date


@Composable
fun NotesCard(
    model: NotesCardUIModel,
    onClicked: () -> Unit = {},
) {
    val week = model.week
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(Dimens.cornerRadius16))
            .background(color = Colors.backgroundLightSolid())
            .clickable(onClick = onClicked)
            .padding(Spacing.large),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // Weight 1 on the title takes all the spare width and pushes the arrow to the row's
            // end. The arrow has a null content description, so accessibility services skip it.
            UnderlinedTitle20(
                text = stringResource(R.string.label_notes),
                modifier = Modifier.weight(1F)
                    .padding(end = Spacing.large),
            )

            Icon(
                painter = painterResource(id = R.drawable.ic_nav_arrow_right_24dp),
                contentDescription = null,
                modifier = Modifier.size(Dimens.size24),
                tint = Colors.actionNavigation(),
            )
        }

        LargeSpacingBox()

        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // Spacers go between cells only and depend on week.size, so a week of any length gets
            // size − 1 gaps and no trailing spacer.
            week.forEachIndexed { index, day ->
                Day(day = day, modifier = Modifier.weight(1F))
                if (index < week.size - 1) {
                    SmallSpacingBox()
                }
            }
        }

        LargeSpacingBox()
        SubtleDivider()
        SmallSpacingBox()

        // Days without a feeling drop out and the week order is kept; for example, feelings on the
        // second, fourth and sixth day give three rows.
        val notes = week.mapNotNull { it.feeling }
        if (notes.isNotEmpty()) {
            // A divider comes before every row except the first, so three notes get two dividers;
            // the index < notes.size check holds for every index here.
            notes.forEachIndexed { index, item ->
                if (index > 0 && index < notes.size) {
                    SubtleDivider()
                }
                NoteRow(item)
            }
        } else {
            Text(
                text = stringResource(R.string.label_insights_notes_nothing_to_show),
                color = Colors.textSecondary(),
                style = ThemeTextStyle.Text16Medium(),
            )
        }
    }
}

/**
 * Draws one cell of fixed height with rounded corners, and the weight passed in from the parent
 * row sets its width.
 */
@Composable
private fun Day(
    day: NotesCardDay,
    modifier: Modifier,
) {
    val feeling = day.feeling
    val date = day.day
    val backgroundColor =
        if (feeling != null) Colors.graphCalendarBackgroundPrimary() else Colors.graphCalendarBackgroundSecondary()
    Box(
        modifier = modifier
            .height(Dimens.size32)
            .background(color = backgroundColor, shape = RoundedCornerShape(Dimens.cornerRadius8))
            .let {
                // A cell with a feeling gets a border of 1.0 − 0.06 × 1.0 = 0.94 dp; without a
                // feeling, the modifier passes through unchanged.
                if (feeling != null) {
                    // Outline slightly thinner than 1dp
                    val width = 1.0 - 0.06 * 1.0
                    it.border(
                        width = width.dp,
                        Colors.graphCalendarBorder(),
                        shape = RoundedCornerShape(Dimens.cornerRadius8),
                    )
                } else {
                    it
                }
            },
        contentAlignment = Alignment.Center,
    ) {
        // A feeling shows the note icon. Otherwise, a date whose start of day is not after now
        // shows the empty-day content, and later dates stay blank. For example, today's midnight
        // is before the current time, so today gets the empty content, while tomorrow's midnight
        // is after it, so tomorrow stays blank.
        if (feeling != null) {
            Icon(
                painter = painterResource(id = R.drawable.ic_note_24dp),
                contentDescription = "note",
                modifier = Modifier.size(Dimens.size24),
                tint = Colors.graphCalendarTraining(),
            )
        } else if (!date.withTimeAtStartOfDay().isAfter(Date.now())) {
            EmptyCalendarDayContent()
        }
    }
}

@Preview
@Composable
private fun NotesCardPreview() {
    ShipTheme {
        NotesCard(
            model = NotesCardUIModel(
                week = makeWeekMock(),
            ),
        )
    }
}

@Preview
@Composable
private fun NotesEmptyCardPreview() {
    ShipTheme {
        NotesCard(
            model = NotesCardUIModel(
                week = makeEmptyWeekMock(),
            ),
        )
    }
}

/**
 * Builds seven days from getWeekStart, each labelled with the "E" pattern. Offsets 1, 3 and 5
 * carry feelings with GOOD, BAD and NONE moods, so the preview shows three note cells and three
 * note rows.
 */
private fun makeWeekMock(): List<NotesCardDay> {
    return (0..6).map {
        val day = Date.now().getWeekStart().plusDays(it)
        val dayName = day.format("E")
        val note: Feeling? = when (it) {
            1 -> {
                Feeling(
                    day = Date.now().getWeekStart().plusDays(1),
                    note = "Note text 1",
                    mood = SmileyRating.GOOD,
                )
            }
            3 -> {
                Feeling(
                    day = Date.now().getWeekStart().plusDays(3),
                    note = "Note text 2",
                    mood = SmileyRating.BAD,
                )
            }
            5 -> {
                Feeling(
                    day = Date.now().getWeekStart().plusDays(5),
                    note = "Note text 3",
                    mood = SmileyRating.NONE,
                )
            }
            else -> {
                null
            }
        }

        return@map NotesCardDay(day, dayName, note)
    }
}

/**
 * Builds the same seven days with no feelings, so the preview shows only secondary-background
 * cells and the nothing-to-show text.
 */
private fun makeEmptyWeekMock(): List<NotesCardDay> {
    return (0..6).map {
        val day = Date.now().getWeekStart().plusDays(it)
        val dayName = day.format("E")
        val note: Feeling? = null

        return@map NotesCardDay(day, dayName, note)
    }
}
