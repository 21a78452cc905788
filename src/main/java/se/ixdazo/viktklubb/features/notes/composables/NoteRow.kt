/*
 * Shows one note entry as a column: the entry's day formatted with dayFormat and capitalized, then
 * a row with an optional mood icon followed by the note text cut to one line. The whole column is
 * tappable only when onClicked is given, and a tap passes back the same Feeling that was drawn.
 * Two previews show the row for yesterday's date with and without a mood, using "d MMMM" in place
 * of the default "EEEE".
 */
package se.ixdazo.viktklubb.features.notes.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.TinySpacingBox
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.compose.theme.textSecondary
import se.ixdazo.viktklubb.core.extensions.capitalizeCurrentLocale
import se.ixdazo.viktklubb.features.mood.SmileyRating
import se.ixdazo.viktklubb.features.notes.Feeling
import se.ixdazo.viktklubb.model.Date

/**
 * Callers that need no click handling can leave onClicked null, which keeps the row from reacting
 * to taps.
 */
@Composable
fun NoteRow(
    feeling: Feeling,
    dayFormat: String = "EEEE",
    modifier: Modifier = Modifier,
    onClicked: ((Feeling) -> Unit)? = null,
) {
    Column(
        // Only clickable when a click handler is given
        modifier = (if (onClicked != null) modifier.clickable { onClicked(feeling) } else modifier)
            .padding(top = Spacing.small, bottom = Spacing.small),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ){
        // dayFormat goes to feeling.day.format unchanged, and the capitalization runs on the
        // formatted text.
        Text(
            text = feeling.day.format(dayFormat).capitalizeCurrentLocale(),
            color = Colors.textSecondary(),
            style = ThemeTextStyle.Text14Medium()
        )

        TinySpacingBox()

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // With a null mood, neither the icon nor its spacer is drawn, so the note text starts
            // at the row's left edge.
            feeling.mood?.let {
                Image(painter = painterResource(id = it.ratingIconResId), contentDescription = "mood")
                SmallSpacingBox()
            }
            // The one-line limit keeps the row's height the same however long the note is.
            Text(
                text = feeling.note,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = ThemeTextStyle.Text16Medium()
            )
        }
    }
}

@Preview
@Composable
private fun NoteRowPreview() {
    ShipTheme {
        NoteRow(
            feeling = Feeling(
                day = Date.now().minusDays(1),
                mood = SmileyRating.UNSURE,
                note = "Liten trött",
            ),
            dayFormat = "d MMMM",
        )
    }
}

@Preview
@Composable
private fun NoteRowNoMoodPreview() {
    ShipTheme {
        // Leaves mood to Feeling's own default to show the row without an explicit rating.
        NoteRow(
            feeling = Feeling(
                day = Date.now().minusDays(1),
                note = "Liten trött",
            ),
            dayFormat = "d MMMM",
        )
    }
}
