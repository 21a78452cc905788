/*
 * Renders the waist part of a body insights screen as a Compose column: a title with a register
 * button, a calendar page switch, an optional line graph, and a list of latest measurements that
 * opens and closes. All content comes from WaistSectionUIModel. Every user action goes to a
 * callback that defaults to a no-op, and the shown code keeps no remembered state. Whether the
 * list is open is read from whether visibleLatestMeasurements is empty, not from a separate flag.
 * Two previews and a mock factory supply sample models.
 */
package se.ixdazo.viktklubb.features.user.insights.body.composables

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.CalendarPageSwitch
import se.ixdazo.viktklubb.core.compose.components.CalendarPageSwitchUIModel
import se.ixdazo.viktklubb.core.compose.components.CompactArrowButton
import se.ixdazo.viktklubb.core.compose.components.ExpandListToggle
import se.ixdazo.viktklubb.core.compose.components.Headline13
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SubtleDivider
import se.ixdazo.viktklubb.core.compose.components.UnderlinedTitle20
import se.ixdazo.viktklubb.core.compose.components.XLSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightSolid
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.user.insights.BodyMeasurementGraphSelectableTimeSpan
import se.ixdazo.viktklubb.model.Date

@Composable
fun WaistSection(
    model: WaistSectionUIModel,
    onRegisterWaistClicked: () -> Unit = {},
    onCalendarLeftArrowClicked: () -> Unit = {},
    onCalendarRightArrowClicked: () -> Unit = {},
    onExpandLatestMeasurementsChanged: (Boolean) -> Unit = {},
    onShowAllMeasurementsClicked: () -> Unit = {},
    onDisplayedGraphValueSelected: (BodyMeasurementGraphSelectableTimeSpan) -> Unit = {},
    onDisplayedGraphValueDeselected: (BodyMeasurementGraphSelectableTimeSpan) -> Unit = {},
) {
    // animateContentSize sits after the padding, so height changes are animated instead of
    // jumping. These include the graph appearing or the list rows being added or removed.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier =
            Modifier
                .background(Colors.backgroundLightSolid())
                .padding(top = Spacing.large, bottom = Spacing.small)
                .animateContentSize(),
    ) {
        UnderlinedTitle20(
            text = stringResource(id = R.string.label_waist),
            buttonTitle = stringResource(id = R.string.button_title_register_waist),
            onButtonClicked = onRegisterWaistClicked,
            modifier =
                Modifier
                    .padding(start = Spacing.large, end = Spacing.large),
        )
        SmallSpacingBox()
        // The calendar switch gets no side padding, unlike the title and the inner column, so it
        // spans the full width of the outer column.
        CalendarPageSwitch(
            model = model.calendarPageSwitchModel,
            onLeftArrowClicked = onCalendarLeftArrowClicked,
            onRightArrowClicked = onCalendarRightArrowClicked,
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier =
                Modifier
                    .padding(start = Spacing.large, top = Spacing.small, end = Spacing.large),
        ) {
            // The graph is drawn only when getDisplayedGraphModel returns non-null. Its select and
            // deselect callbacks pass the chosen time span straight to the caller.
            model.getDisplayedGraphModel()?.let {
                LineGraph(
                    model = it,
                    onGraphValueSelected = onDisplayedGraphValueSelected,
                    onGraphValueDeselected = onDisplayedGraphValueDeselected,
                )
            }
            XLSpacingBox()
            // A non-empty list counts as expanded and shows the header, divider, rows, the
            // all-measurements button and a collapse toggle. An empty list shows only the expand
            // toggle. Expanding therefore has a visible effect only once the caller fills
            // visibleLatestMeasurements in response to onExpandLatestMeasurementsChanged.
            if (model.visibleLatestMeasurements.isNotEmpty()) {
                Headline13(
                    text = stringResource(id = R.string.label_insights_latest_waist_measurements),
                )
                SmallSpacingBox()
                SubtleDivider()
                BodyMeasurementSimpleList(measurements = model.visibleLatestMeasurements)
                AllMeasurementsButton(onShowAllMeasurementsClicked)
                ExpandMeasurementsToggle(expanded = true, onExpandedChanged = onExpandLatestMeasurementsChanged)
            } else {
                ExpandMeasurementsToggle(
                    expanded = false,
                    onExpandedChanged = onExpandLatestMeasurementsChanged,
                )
            }
        }
    }
}

@Composable
private fun ExpandMeasurementsToggle(
    expanded: Boolean,
    onExpandedChanged: (Boolean) -> Unit,
) {
    // The label follows the expanded flag. When open, the generic collapse text is used. When
    // closed, the waist-specific expand text is used.
    val resource =
        if (expanded) {
            R.string.button_title_collapse_measurements
        } else {
            R.string.button_title_expand_latest_waist_measurements
        }
    // fillMaxWidth stretches the toggle across the padded inner column.
    ExpandListToggle(
        text = stringResource(id = resource),
        expanded = expanded,
        modifier = Modifier.fillMaxWidth(),
        onExpandedChanged = onExpandedChanged,
    )
}

@Composable
private fun AllMeasurementsButton(onCLicked: () -> Unit) {
    CompactArrowButton(
        title = stringResource(id = R.string.button_title_all_registered_waists),
        onClick = onCLicked,
    )
}

/**
 * Renders the mock exactly as the factory builds it. Fields the factory does not set keep the
 * model's own defaults.
 */
@Preview(locale = "sv", showBackground = true, uiMode = android.content.res.Configuration.UI_MODE_NIGHT_NO)
@Composable
private fun WeightSectionPreview() {
    ShipTheme {
        WaistSection(model = makeWaistSectionUIModelMock())
    }
}

@Preview(locale = "sv", showBackground = true, uiMode = android.content.res.Configuration.UI_MODE_NIGHT_NO)
@Composable
private fun WaistSectionExpandedMeasurementsPreview() {
    ShipTheme {
        // copy replaces only visibleLatestMeasurements with three entries, two months ago, one
        // month ago and today. A non-empty list makes WaistSection take the expanded branch, so
        // this preview shows the list, the all-measurements button and the collapse toggle.
        WaistSection(
            model =
                makeWaistSectionUIModelMock()
                    .copy(
                        visibleLatestMeasurements =
                        arrayListOf(
                            BodyMeasurementUIModel(
                                date = Date.now().minusMonths(2),
                                valueText = "62.0",
                            ),
                            BodyMeasurementUIModel(
                                date = Date.now().minusMonths(1),
                                valueText = "61.0",
                            ),
                            BodyMeasurementUIModel(
                                date = Date.now(),
                                valueText = "60.0",
                            ),
                        ),
                    ),
        )
    }
}

/**
 * Builds a sample model with the MONTH span and a calendar page covering the last month, with its
 * left button disabled. The title is a fixed string and does not follow Date.now(). The function
 * is not private, so code outside this file can call it too.
 */
fun makeWaistSectionUIModelMock() =
    WaistSectionUIModel(
        BodyMeasurementGraphSelectableTimeSpan.MONTH,
        CalendarPageSwitchUIModel(
            startDate = Date.now().minusMonths(1),
            endDate = Date.now(),
            title = "April 2024",
            leftButtonEnabled = false,
        ),
    )
