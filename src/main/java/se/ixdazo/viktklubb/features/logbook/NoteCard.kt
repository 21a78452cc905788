/*
 * Renders the logbook's daily-note card, showing either an empty prompt or the saved note
 * depending on the NoteCardModel variant. NoteCard wraps a clickable Card around a Crossfade keyed
 * on the model. When the model changes, the content fades between EmptyContent and LoggedContent,
 * and animateContentSize smooths the height change. Tapping the card calls model.onClicked, and
 * the logged state's change button calls that same callback. Two previews render each variant in
 * light and dark themes.
 */
package se.ixdazo.viktklubb.features.logbook

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SecondaryOutlineButton
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.Title20
import se.ixdazo.viktklubb.core.compose.components.UnderlinedTitle20
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightSolid
import se.ixdazo.viktklubb.core.compose.theme.illustrationLargeContents
import se.ixdazo.viktklubb.core.compose.theme.illustrationSmallBackground
import se.ixdazo.viktklubb.core.compose.theme.textSecondary
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

@Composable
fun NoteCard(model: NoteCardModel, modifier: Modifier = Modifier) {
    val shape = RoundedCornerShape(Dimens.cornerRadius20)
    val colors =
        CardDefaults.cardColors(
            containerColor = Colors.backgroundLightSolid(),
        )

    // Passing onClick makes the whole card surface clickable, so the empty state needs no button
    // of its own to start a note.
    Card(
        onClick = model.onClicked,
        modifier = modifier,
        shape = shape,
        colors = colors,
    ) {
        Column(
            modifier = Modifier.animateContentSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Crossfade compares the new model with the previous one using equals and fades only
            // when they differ. The lambda renders the state it is handed rather than model, so
            // the outgoing content keeps its old values during the fade.
            Crossfade(
                targetState = model,
            ) { state ->
                when (state) {
                    is NoteCardModel.Empty -> EmptyContent(state)
                    is NoteCardModel.Logged -> LoggedContent(state)
                }
            }
        }
    }
}

@Composable
private fun EmptyContent(empty: NoteCardModel.Empty) {
    Row(
        modifier = Modifier.padding(Spacing.large),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each size here is reduced by 6%. For example, 64.dp becomes 60.16.dp for the backdrop
        // box and 48.dp becomes 45.12.dp for the illustration inside it.
        val size = 64.dp
        Box(
            modifier =
                Modifier
                    .size(size - (size * 0.06f))
                    .background(Colors.illustrationSmallBackground(), RoundedCornerShape(Dimens.cornerRadius16)),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(id = R.drawable.illustration_note),
                contentDescription = "activity",
                modifier =
                    Modifier.size((48.dp) - (48.dp * 0.06f)),
                colorFilter = ColorFilter.tint(Colors.illustrationLargeContents()),
            )
        }
        LargeSpacingBox()
        // weight(1f) lets the title and disclaimer take all width left after the illustration,
        // pushing the status icon to the row's end.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Center,
        ) {
            Title20(stringResource(R.string.label_daily_note_section_header))
            SmallSpacingBox()
            Text(
                text = stringResource(R.string.label_note_card_disclaimer),
                color = Colors.textSecondary(),
                style = ThemeTextStyle.Text14SemiBold(),
            )
        }
        // The fixed height of 67.68.dp (72 minus 6%) with TopStart alignment keeps the status icon
        // at the top of the row instead of centred like the other children.
        Box(
            modifier = Modifier.height(72.dp - (72.dp * 0.06f)),
            contentAlignment = Alignment.TopStart,
        ) {
            // The same indicator appears in both states; only this flag differs, false here and
            // true in LoggedContent.
            LoggedStatusIcon(logged = false)
        }
    }
}

@Composable
private fun LoggedContent(logged: NoteCardModel.Logged) {
    Column(
        modifier = Modifier.padding(Spacing.large),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                UnderlinedTitle20(stringResource(R.string.label_daily_note_section_header))
                // The weighted spacer pushes the change button to the end of the inner row's
                // width.
                Spacer(modifier = Modifier.weight(1f))
                SecondaryOutlineButton(stringResource(R.string.action_change), onClick = logged.onClicked)
            }
            // This outer spacer separates the title-and-button group from the status icon on the
            // right.
            Spacer(modifier = Modifier.weight(1f))
            LoggedStatusIcon(logged = true)
        }
        SmallSpacingBox()
        // fillMaxWidth lets a long note wrap across the full card width instead of shrinking to
        // its text.
        Text(
            logged.noteText,
            modifier = Modifier.fillMaxWidth(),
            style = ThemeTextStyle.Text14Medium(),
        )
    }
}

@PreviewLightDark
@Composable
private fun LoggedNoteSectionPreview() {
    // The string is split only to keep the source line short; concatenation yields a single
    // sentence.
    val text =
        "Today logging was easy " +
            "and everything went well."
    NoteCard(model = NoteCardModel.Logged(text))
}

@Composable
@PreviewLightDark
private fun EmptyNoteSectionPreview() {
    NoteCard(model = NoteCardModel.Empty())
}
