/*
 * Renders one search-result row for a training session, picking a layout from the runtime subtype
 * of TrainingSessionUiModel. TrainingSessionComposable matches the model and hands its fields to a
 * private row composable. It wraps each callback in a lambda that passes the same model back, so
 * the rows only take no-argument lambdas. The cardio and strength rows share a layout: a clickable
 * row holding a weighted text column and an optional FastLogButton. The kcal row delegates
 * entirely to IntakeKcalFoodItem.
 */
package se.ixdazo.viktklubb.core.compose.components.searchresults

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.core.compose.components.FastLogButton
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

/**
 * Every callback receives the exact uiModel that was rendered, so callers can tell rows apart
 * without extra state. Tapping the row body routes to onMealClicked even though these are training
 * entries.
 */
@Composable
fun TrainingSessionComposable(
    uiModel: TrainingSessionUiModel,
    onLogClicked: (TrainingSessionUiModel) -> Unit = {},
    onUnLogClicked: (TrainingSessionUiModel) -> Unit = {},
    onMealClicked: (TrainingSessionUiModel) -> Unit = {},
) {
    // Any subtype other than ManualCardio, ManualStrength or Kcal hits the empty else branch and
    // draws nothing, so a subtype with no branch here never shows up in the results.
    when (uiModel) {
        is TrainingSessionUiModel.ManualCardio -> {
            ManualCardioSearchResult(
                name = uiModel.contentName,
                descriptionTime = uiModel.descriptionTime,
                descriptionKcal = uiModel.descriptionKcal,
                logged = uiModel.logged,
                showFastLogButton = uiModel.showFastLogButton,
                onClicked = { onMealClicked(uiModel) },
                onLogClicked = { onLogClicked(uiModel) },
                onUnLogClicked = { onUnLogClicked(uiModel) },
            )
        }
        is TrainingSessionUiModel.ManualStrength -> {
            ManualStrengthSearchResult(
                name = uiModel.contentName,
                description = uiModel.description,
                showFastLogButton = uiModel.showFastLogButton,
                logged = uiModel.logged,
                onClicked = { onMealClicked(uiModel) },
                onLogClicked = { onLogClicked(uiModel) },
                onUnLogClicked = { onUnLogClicked(uiModel) },
            )
        }
        is TrainingSessionUiModel.Kcal -> {
            BurnedKcalSearchResult(
                name = uiModel.contentName,
                descriptionKcal = uiModel.descriptionKcal,
                showFastLogButton = uiModel.showFastLogButton,
                logged = uiModel.logged,
                onClicked = { onMealClicked(uiModel) },
                onLogClicked = { onLogClicked(uiModel) },
                onUnLogClicked = { onUnLogClicked(uiModel) },
            )
        }
        else-> {}
    }
}

/**
 * Cardio rows show the name, then a second line joining duration and kcal. With the defaults the
 * fast-log button is shown in its not-logged state.
 */
@Composable
private fun ManualCardioSearchResult(
    name: String,
    descriptionTime: String,
    descriptionKcal: String,
    showFastLogButton: Boolean = true,
    logged: Boolean = false,
    onClicked: () -> Unit = {},
    onLogClicked: () -> Unit = {},
    onUnLogClicked: () -> Unit = {},
) {
    // Padding comes before clickable, so the click area sits inside the vertical padding and taps
    // in that padding do not call onClicked.
    Row(
        modifier = Modifier
            .padding(top = Spacing.small, bottom = Spacing.small)
            .clickable { onClicked() },
    ) {
        // weight(1f) gives the column all the width left after the fast-log button is measured,
        // which pushes the button to the end. When the button is hidden, the column fills the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            SearchResultName(name)

            Spacer(Modifier.height(4.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(descriptionTime, style = ThemeTextStyle.Text14Medium())
                // The bullet separator is prepended here, so the caller's strings join as, for
                // example, "30 min • 250 kcal". The kcal part is semibold against the medium
                // duration text.
                Text(
                    " \u2022 $descriptionKcal",
                    style = ThemeTextStyle.Text14SemiBold(),
                )
            }
        }
        // The logged flag and both callbacks go straight to FastLogButton, which decides which
        // callback a press fires.
        if (showFastLogButton) FastLogButton(
            logged,
            onLogClicked = onLogClicked,
            onUnLogClicked = onUnLogClicked,
        )
    }
}

/**
 * Same structure as the cardio row, but the second line is a single description text with no kcal
 * part or separator.
 */
@Composable
private fun ManualStrengthSearchResult(
    name: String,
    description: String,
    showFastLogButton: Boolean = true,
    logged: Boolean = false,
    onClicked: () -> Unit = {},
    onLogClicked: () -> Unit = {},
    onUnLogClicked: () -> Unit = {},
) {
    Row(
        modifier = Modifier
            .padding(top = Spacing.small, bottom = Spacing.small)
            .clickable { onClicked() },
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            SearchResultName(name)

            Spacer(Modifier.height(4.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(description, style = ThemeTextStyle.Text14Medium())
            }
        }
        if (showFastLogButton) FastLogButton(
            logged,
            onLogClicked = onLogClicked,
            onUnLogClicked = onUnLogClicked,
        )
    }
}

/**
 * Burned-kcal rows reuse the food-intake kcal item and pass every argument through unchanged, so
 * layout changes there also change these training rows.
 */
@Composable
private fun BurnedKcalSearchResult(
    name: String,
    descriptionKcal: String,
    showFastLogButton: Boolean = true,
    logged: Boolean = false,
    onClicked: () -> Unit = {},
    onLogClicked: () -> Unit = {},
    onUnLogClicked: () -> Unit = {},
) {
    IntakeKcalFoodItem(
        name = name,
        descriptionKcal = descriptionKcal,
        showFastLogButton = showFastLogButton,
        logged = logged,
        onClicked = onClicked,
        onLogClicked = onLogClicked,
        onUnLogClicked = onUnLogClicked,
    )
}
