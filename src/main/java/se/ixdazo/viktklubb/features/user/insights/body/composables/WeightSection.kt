/*
 * Renders the weight block of the body insights screen as a Compose column: a title with a
 * register-weight button, a calendar page switch, an optional line graph, and a
 * latest-measurements list with an all-measurements link and an expand/collapse toggle. All
 * displayed data comes from WeightSectionUIModel, and every user action goes out through lambda
 * parameters that default to no-ops, so the section keeps no state of its own. The caller must
 * update the model, such as the calendar range or the visible measurements, for any click to
 * change what is shown. Private helpers wrap shared components with this section's strings, and
 * previews render it with a mock model.
 */
package se.ixdazo.viktklubb.features.user.insights.body.composables

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.CompactArrowButton
import se.ixdazo.viktklubb.core.compose.components.CalendarPageSwitch
import se.ixdazo.viktklubb.core.compose.components.CalendarPageSwitchUIModel
import se.ixdazo.viktklubb.core.compose.components.SubtleDivider
import se.ixdazo.viktklubb.core.compose.components.ExpandListToggle
import se.ixdazo.viktklubb.core.compose.components.Headline13
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.XLSpacingBox
import se.ixdazo.viktklubb.core.compose.components.UnderlinedTitle20
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightSolid
import se.ixdazo.viktklubb.core.compose.theme.textSecondary
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.user.insights.BodyMeasurementGraphSelectableTimeSpan
import se.ixdazo.viktklubb.model.Date

/**
 * Weight section with a graph of the displayed measurements and a list of the latest ones.
 * @param onExpandLatestMeasurementsChanged called when the latest measurements list is expanded or collapsed
 */
@Composable
fun WeightSection(
    model: WeightSectionUIModel,
    onRegisterWeightClicked: () -> Unit = {},
    onCalendarLeftArrowClicked: () -> Unit = {},
    onCalendarRightArrowClicked: () -> Unit = {},
    onExpandLatestMeasurementsChanged: (Boolean) -> Unit = {},
    onShowAllMeasurementsClicked: () -> Unit = {},
    onDisplayedGraphValueSelected: (BodyMeasurementGraphSelectableTimeSpan) -> Unit = {},
    onDisplayedGraphValueDeselected: (BodyMeasurementGraphSelectableTimeSpan) -> Unit = {},
) {
    // animateContentSize animates the column's height change when the latest-measurements block
    // appears or disappears, for example after the toggle is pressed.
    Column(
        modifier = Modifier.background(Colors.backgroundLightSolid())
            .padding(top = Spacing.large, bottom = Spacing.small)
            .animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        UnderlinedTitle20(
            text = stringResource(R.string.label_weight),
            buttonTitle = stringResource(R.string.button_title_register_weight),
            modifier = Modifier.padding(start = Spacing.large, end = Spacing.large),
            onButtonClicked = onRegisterWeightClicked,
        )

        SmallSpacingBox()

        // The arrows only report clicks; the shown range and whether each arrow is enabled come
        // from calendarPageSwitchModel.
        CalendarPageSwitch(
            model = model.calendarPageSwitchModel,
            onLeftArrowClicked = onCalendarLeftArrowClicked,
            onRightArrowClicked = onCalendarRightArrowClicked,
        )

        Column(
            modifier = Modifier.padding(start = Spacing.large, top = Spacing.small, end = Spacing.large),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // getDisplayedGraphModel can return null, in which case no graph is drawn, but the XL
            // spacing below still renders so the list keeps its gap from the calendar switch.
            val displayedGraphModel = model.getDisplayedGraphModel()
            if (displayedGraphModel != null) {
                LineGraph(
                    model = displayedGraphModel,
                    onGraphValueSelected = onDisplayedGraphValueSelected,
                    onGraphValueDeselected = onDisplayedGraphValueDeselected,
                )
            }
            XLSpacingBox()

            // The toggle's expanded state is taken from whether visibleLatestMeasurements is
            // non-empty, not from a separate flag. With two measurements it shows the list, the
            // all-measurements button and a toggle with expanded = true; with zero it shows only
            // the toggle with expanded = false. The caller therefore controls the expanded look by
            // filling or emptying this list in response to onExpandLatestMeasurementsChanged.
            if (model.visibleLatestMeasurements.isNotEmpty()) {
                Headline13(
                    text = stringResource(R.string.label_insights_latest_weight_measurements),
                )
                SmallSpacingBox()
                SubtleDivider()
                BodyMeasurementSimpleList(
                    measurements = model.visibleLatestMeasurements,
                )
                // The all-measurements button is only reachable while the list is shown, and it
                // sits between the list and the toggle.
                AllMeasurementsButton(onShowAllMeasurementsClicked)
                ExpandMeasurementsToggle(
                    true,
                    onExpandLatestMeasurementsChanged,
                )
            } else {
                ExpandMeasurementsToggle(
                    false,
                    onExpandLatestMeasurementsChanged,
                )
            }
        }
    }
}

/**
 * Stacks an uppercased "Result" label in the secondary text colour above a CombinedLabel35 that
 * shows valueText in large text and unitText in small text.
 */
@Composable
private fun ResultSection(valueText: String, unitText: String) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = "Result".uppercase(),
            style = ThemeTextStyle.Text16SemiBold(),
            color = Colors.textSecondary(),
        )
        CombinedLabel35(
            largeText = valueText,
            smallText = unitText,
        )
    }
}
@Composable
private fun ExpandMeasurementsToggle(expanded: Boolean, onExpandedChanged: (Boolean) -> Unit) {
    ExpandListToggle(
        text = when {
            expanded -> stringResource(R.string.button_title_collapse_measurements)
            else -> stringResource(R.string.button_title_expand_latest_weight_measurements)
        },
        expanded = expanded,
        modifier = Modifier.fillMaxWidth(),
        onExpandedChanged = onExpandedChanged,
    )
}

@Composable
private fun AllMeasurementsButton(onCLicked: () -> Unit) {
    // Passes onCLicked straight through, so this button adds only the all-registered-weights
    // label.
    CompactArrowButton(
        title = stringResource(R.string.button_title_all_registered_weights),
        onClick = onCLicked,
    )
}

// region Previews
@Preview
@Composable
private fun WeightSectionPreview() {
    // ShipTheme wraps the preview so the theme colours and text styles used by the section apply
    // as they do in the app.
    ShipTheme {
        WeightSection(
            model = makeWeightSectionUIModelMock(),
        )
    }
}

@Preview
@Composable
private fun WeightSectionExpandedMeasurementsPreview() {
    ShipTheme {
        // Only the model is passed, so every callback uses its no-op default and clicks in the
        // preview do nothing.
        WeightSection(
            model = makeWeightSectionUIModelMock(),
        )
    }
}

// endregion Previews

fun makeWeightSectionUIModelMock() = WeightSectionUIModel(
    selectedTimeSpanTab = BodyMeasurementGraphSelectableTimeSpan.MONTH,
    calendarPageSwitchModel = CalendarPageSwitchUIModel(
        startDate = Date.now().minusMonths(1),
        endDate = Date.now(),
        title = "April 2024",
        rightButtonEnabled = false,
    ),
)
