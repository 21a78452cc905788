package se.ixdazo.viktklubb.features.search.activity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.SubtleDivider
import se.ixdazo.viktklubb.core.compose.components.searchresults.TrainingSessionSearchResult
import se.ixdazo.viktklubb.core.compose.components.searchresults.TrainingSessionSearchResultUIModel
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

@Composable
private fun Content(
    results: List<TrainingSessionSearchResultUIModel>,
    onResultClicked: (TrainingSessionSearchResultUIModel, Int) -> Unit,
) {
    LazyColumn {
        itemsIndexed(
            items = results,
        ) { index, trainingSession ->
            Column(
                modifier = Modifier.padding(start = Spacing.large, end = Spacing.large),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                TrainingSessionSearchResult(
                    trainingSession = trainingSession,
                    showRemoveAndUploadButtons = false,
                    onClick = { onResultClicked(trainingSession, index) },
                )
                // Draws a divider only between rows, never after the last one. With 3 results,
                // dividers follow rows 0 and 1.
                if (index < results.size - 1) {
                    SubtleDivider()
                }
            }
        }
    }
}

@Composable
private fun EmptyPlaceholderContent() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(Spacing.large),
        contentAlignment = Alignment.TopStart
    ) {
        // fillMaxWidth makes the text span the box, so TextAlign.Center centres it across the
        // screen. Without it the text would shrink to its own width and sit at the TopStart
        // corner.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.label_search_no_results),
            style = ThemeTextStyle.Text16Regular(),
            textAlign = TextAlign.Center,
        )
    }
}
