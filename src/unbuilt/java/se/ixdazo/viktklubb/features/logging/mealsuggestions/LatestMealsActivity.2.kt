package se.ixdazo.viktklubb.features.logging.mealsuggestions

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SubtleDivider
import se.ixdazo.viktklubb.core.compose.components.XLSpacingBox
import se.ixdazo.viktklubb.core.compose.components.searchresults.MealUiModel
import se.ixdazo.viktklubb.core.compose.components.searchresults.SuggestedMealComposable
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

@Composable
@Preview
private fun PlaceholderPreview() {
    EmptyPlaceholder(
        illustrationResId = R.drawable.illustration_lunch_234dp,
    )
}

/**
 * All callbacks default to no-ops, so callers can leave out interactions they don't need.
 */
@Composable
private fun Content(
    suggestedMeals: List<MealUiModel>,
    onLogMealClicked: (MealUiModel) -> Unit = {},
    onUnLogMealClicked: (MealUiModel) -> Unit = {},
    onMealClicked: (MealUiModel) -> Unit = {},
) {
    LazyColumn(
        modifier =
            Modifier
                .padding(start = Spacing.large),
    ) {
        // Dividers only go between meals, never above the first or below the last. An empty list
        // renders nothing here.
        itemsIndexed(suggestedMeals) { index, it ->
            // Divider between consecutive meals
            if (index > 0) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The divider takes the remaining row width, and the spacer after it keeps it
                    // Spacing.large short of the end edge. This matches the list's start padding.
                    SubtleDivider(modifier = Modifier.weight(1f))
                    Spacer(modifier = Modifier.width(Spacing.large))
                }
            }

            SuggestedMealComposable(
                mealUi = it,
                onLogMealClicked = onLogMealClicked,
                onUnLogMealClicked = onUnLogMealClicked,
                onMealClicked = onMealClicked,
            )
        }
    }
}

@Composable
private fun EmptyPlaceholder(illustrationResId: Int) {
    // Fixed at 234 whatever resource is passed, so every illustration gets the same width.
    val illustrationSize = 234
    // The image is drawn 6% narrower than its nominal size: 0.06 × 234 = 14.04, so the width is
    // 219.96 dp.
    val xValue = 0.06 * illustrationSize

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // Narrowing only the width lets the painter scale the height to keep the aspect ratio.
        Image(
            painter = painterResource(id = illustrationResId),
            contentDescription = "Meal illustration",
            modifier = Modifier.width((illustrationSize - xValue).dp),
        )
        XLSpacingBox()
        Text(
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            text = stringResource(R.string.label_latest_meals_placeholder_title),
            style = ThemeTextStyle.Title25(),
        )
        SmallSpacingBox()
        Text(
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            text = stringResource(R.string.label_latest_meals_placeholder_message),
            style = ThemeTextStyle.Text16Regular(),
        )
    }
}
