/*
 * Draws one training-session search result as a clickable row: a one-line title over a
 * description, with an optional fast-log toggle on the right. TrainingSessionSearchResult builds
 * the row and hands the description to Description. Description picks a plain line or a line with
 * a bold suffix, depending on whether descriptionBold is set. The two previews show both
 * description forms inside ShipTheme.
 */
package se.ixdazo.viktklubb.core.compose.components.searchresults

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.core.compose.components.FastLogButton
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

@Composable
fun TrainingSessionSearchResult(
    model: TrainingSessionSearchResultUIModel,
    showFastLogButton: Boolean = true,
    logged: Boolean = false,
    modifier: Modifier = Modifier,
    onClicked: () -> Unit = {},
    onLogClicked: () -> Unit = {},
    onUnLogClicked: () -> Unit = {}
) {
    // The caller's modifier comes first, and the padding is added after clickable, so the vertical
    // padding sits inside the click area. A tap anywhere in the row goes to onClicked.
    Row(
        modifier = modifier
            .clickable(onClick = onClicked)
            .padding(top = Spacing.small, bottom = Spacing.small),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the text column all the width the button leaves free. A long title then
        // ellipsizes instead of pushing the button out of the row.
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) { // # 1 - Title
            Text(
                text = model.name,
                modifier = Modifier.fillMaxWidth(),
                style = ThemeTextStyle.Title18(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            Spacer(modifier = Modifier.height(4.dp)) // Vertical spacing

            // # 2 - Description
            Description(model)
        }

        // When the button is hidden, the weighted column fills the whole row. logged and both
        // callbacks are passed to FastLogButton unchanged.
        if (showFastLogButton) {
            FastLogButton(
                logged = logged,
                onLogClicked = onLogClicked,
                onUnLogClicked = onUnLogClicked
            )
        }
    }
}
@Composable
private fun Description(model: TrainingSessionSearchResultUIModel) {
    // With description "2h 30min" and descriptionBold "700kcal", this shows "2h 30min • " followed
    // by "700kcal" in semibold. A null descriptionBold shows only the description, with no
    // separator.
    if (model.descriptionBold != null) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = model.description + " • ",
                style = ThemeTextStyle.Text14Medium(),
            )
            Text(
                text = model.descriptionBold,
                style = ThemeTextStyle.Text14SemiBold(),
            )
        }
    } else {
        Text(
            text = model.description,
            style = ThemeTextStyle.Text14Medium(),
        )
    }
}
/**
 * Covers the form with a bold suffix.
 */
@Preview(showBackground = true)
@Composable
private fun CardioActivityPreview() {
    ShipTheme {
        TrainingSessionSearchResult(
            model = TrainingSessionSearchResultUIModel(
                trainingId = 1,
                name = "Cykling",
                description = "2h 30min",
                descriptionBold = "700kcal"
            )
        )
    }
}
/**
 * Covers the plain form, since descriptionBold is left out.
 */
@Preview(showBackground = true)
@Composable
private fun StrengthActivityPreview() {
    ShipTheme {
        TrainingSessionSearchResult(
            model = TrainingSessionSearchResultUIModel(
                trainingId = 1,
                name = "Beninböj",
                description = "4 x 8-10"
            )
        )
    }
}
