package se.ixdazo.viktklubb.features.notes

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.components.XLSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.notes.composables.Month
import se.ixdazo.viktklubb.features.notes.composables.MonthUIModel

@Composable
private fun AppBar(onNavigationActionClicked: () -> Unit = {}) = TopNavBar(
    title = stringResource(R.string.label_notes),
    onNavigationActionClicked = onNavigationActionClicked
)

@Composable
private fun Content(
    months: List<MonthUIModel>,
    onFeelingClicked: (Feeling) -> Unit = {},
) = LazyColumn {
    // Each month's title is its list key, so titles must be unique: Compose rejects duplicate keys
    // in one LazyColumn. Stable keys also let animateItem animate inserts, removals and moves.
    items(
        months,
        key = { it.title },
    ) { month ->
        Month(
            model = month,
            modifier = Modifier.animateItem(),
            onFeelingClicked = onFeelingClicked,
        )
        // The spacer sits inside the month's item, so it moves and animates with that month and
        // also follows the last one.
        LargeSpacingBox()
    }
}

@Composable
private fun EmptyContent() = Column(
    modifier = Modifier.padding(Spacing.large),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.Start,
) {
    Image(
        painter = painterResource(R.drawable.illustration_notes_64dp),
        contentDescription = "Notes",
    )
    XLSpacingBox()
    // Column aligns children to the start, so the image stays left while fillMaxWidth with centred
    // text centres both messages.
    Text(
        text = stringResource(R.string.label_notes_timeline_nothing_to_show),
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = ThemeTextStyle.Title25(),
    )
    SmallSpacingBox()
    Text(
        text = stringResource(R.string.label_notes_timeline_nothing_to_show_message),
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = ThemeTextStyle.Text16Regular(),
    )
}
