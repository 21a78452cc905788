package se.ixdazo.viktklubb.features.user.partialgoals

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.datetime.LocalDate

import se.ixdazo.viktklubb.BuildConfig
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.core.compose.components.verticalFadingEdge
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

@Composable
private fun AppBar(
    onNavigationActionClicked: () -> Unit = {}
) {
    TopNavBar(
        title = stringResource(id = R.string.screen_title_partial_goals),
        onNavigationActionClicked = onNavigationActionClicked
    )
}

/**
 * Shows the optional partial-goal timeline with an optional end-date disclaimer below it, in one
 * scrollable column.
 */
@Composable
fun PartialGoalsContent(showEndDateDisclaimer: Boolean, timelineModel: PartialGoalsTimelineUIModel?) {
    val scrollState = rememberScrollState()
    // Padding sits after verticalScroll, so it scrolls with the content; the XL bottom padding
    // keeps the last item clear of the faded bottom edge.
    Column(modifier = Modifier
        .verticalScroll(scrollState)
        .padding(
            start = Spacing.small,
            top = 0.dp,
            end = Spacing.small,
            bottom = Spacing.XL
        )
        .fillMaxWidth()
        .height(IntrinsicSize.Max)
        .verticalFadingEdge(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With a null model no timeline is drawn, but the disclaimer can still show on its own.
        timelineModel?.let { PartialGoalsTimeline(model = it) }
        if (showEndDateDisclaimer) {
            SmallSpacingBox()
            Text(
                text = stringResource(id = R.string.label_weight_plan_end_date_disclaimer),
                modifier = Modifier.padding(start = Spacing.large),
                style = ThemeTextStyle.Text14Regular()
            )
        }
    }
}

@Preview
@Composable
fun PartialGoalsPreview() {
    TransparentViewRoot {
        // In release builds the preview returns early and renders only the empty root, so the
        // sample data below is built only when DEBUG is true.
        if (!BuildConfig.DEBUG) {
            return@TransparentViewRoot
        }

        // currentPartialGoalIndex 1 points at the second entry, the InProgress one, because list
        // indices start at zero.
        val timelineModel = PartialGoalsTimelineUIModel(
            currentPartialGoalIndex = 1,
            partialGoals = listOf(
                PartialGoalUIModel(
                    title = "Delmål 1",
                    deviationText = "-5kg",
                    status = PartialGoalUIModel.Status.Achieved
                ),
                PartialGoalUIModel(
                    title = "Delmål 2",
                    deviationText = "-3kg",
                    status = PartialGoalUIModel.Status.InProgress(startWeightMeasuredDate = LocalDate(year = 2024, monthNumber = 11, dayOfMonth = 5))
                ),
                PartialGoalUIModel(
                    title = "Delmål 3",
                    deviationText = "-1kg",
                    status = PartialGoalUIModel.Status.NotStarted
                ),
                PartialGoalUIModel(
                    title = "Delmål 4",
                    deviationText = "-1kg",
                    status = PartialGoalUIModel.Status.NotStarted
                ),
                PartialGoalUIModel(
                    title = "Delmål 5",
                    deviationText = "-1kg",
                    status = PartialGoalUIModel.Status.NotStarted
                )
            )
        )
        PartialGoalsContent(
            showEndDateDisclaimer = true,
            timelineModel = timelineModel
        )
    }
}
