/*
 * Builds the weight section model for body measurement insights from one weight history and a set
 * of calendar page switches. As an extension on BodyMeasurementsInsightsRepository, it calls the
 * repository's graph builders once per time span. Each call gets the same weights, marginal start
 * date and warning value, and only the date window and span tag change. The selected tab and the
 * displayed switch go straight into WeightSectionUIModel next to the built graphs.
 */
package se.ixdazo.viktklubb.features.user.insights.body

import se.ixdazo.viktklubb.core.compose.components.CalendarPageSwitchUIModel
import se.ixdazo.viktklubb.features.user.insights.BodyMeasurementGraphSelectableTimeSpan
import se.ixdazo.viktklubb.features.user.insights.body.composables.WeightSectionUIModel
import se.ixdazo.viktklubb.model.BodyMeasurementType
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.WeightHistory

/**
 * Builds five graphs in a fixed order: month, three, six and twelve months, then lifetime. Each of
 * the first four uses its own switch's start and end dates as its window. The lifetime graph takes
 * only the lifetime switch's start date, as its first measurement date, and is not given
 * showLatestMeasurement. For example, the three-month graph always spans
 * threeMonthsCalendarSwitch.startDate to its endDate whatever tab is selected, so every span is
 * built on each call. Being suspend, it must be called from a coroutine.
 */
internal suspend fun BodyMeasurementsInsightsRepository.getWeightSectionUIModel(
    selectedTimespanTab: BodyMeasurementGraphSelectableTimeSpan,
    displayedSwitchModel: CalendarPageSwitchUIModel,
    history: WeightHistory,
    marginalStartDate: Date,
    monthCalendarSwitch: CalendarPageSwitchUIModel,
    showLatestMeasurement: Boolean,
    warningValue: Float?,
    threeMonthsCalendarSwitch: CalendarPageSwitchUIModel,
    sixMonthsCalendarSwitch: CalendarPageSwitchUIModel,
    twelveMonthsCalendarSwitch: CalendarPageSwitchUIModel,
    lifetimeCalendarSwitch: CalendarPageSwitchUIModel
) = WeightSectionUIModel(
    selectedTimespanTab = selectedTimespanTab,
    displayedSwitchModel = displayedSwitchModel,
    lineGraphs = listOf(
        getMonthsGraphModel(
            type = BodyMeasurementType.WEIGHT,
            measurements = history.weights,
            marginalValue = marginalStartDate,
            startDate = monthCalendarSwitch.startDate,
            endDate = monthCalendarSwitch.endDate,
            selectedTimeSpan = BodyMeasurementGraphSelectableTimeSpan.MONTH,
            showLatestMeasurement = showLatestMeasurement,
            warningValue = warningValue,
        ),
        getMonthsGraphModel(
            type = BodyMeasurementType.WEIGHT,
            measurements = history.weights,
            marginalValue = marginalStartDate,
            startDate = threeMonthsCalendarSwitch.startDate,
            endDate = threeMonthsCalendarSwitch.endDate,
            selectedTimeSpan = BodyMeasurementGraphSelectableTimeSpan.THREE_MONTHS,
            showLatestMeasurement = showLatestMeasurement,
            warningValue = warningValue,
        ),
        getMonthsGraphModel(
            type = BodyMeasurementType.WEIGHT,
            measurements = history.weights,
            marginalValue = marginalStartDate,
            startDate = sixMonthsCalendarSwitch.startDate,
            endDate = sixMonthsCalendarSwitch.endDate,
            selectedTimeSpan = BodyMeasurementGraphSelectableTimeSpan.SIX_MONTHS,
            showLatestMeasurement = showLatestMeasurement,
            warningValue = warningValue,
        ),
        getMonthsGraphModel(
            type = BodyMeasurementType.WEIGHT,
            measurements = history.weights,
            marginalValue = marginalStartDate,
            startDate = twelveMonthsCalendarSwitch.startDate,
            endDate = twelveMonthsCalendarSwitch.endDate,
            showLatestMeasurement = showLatestMeasurement,
            selectedTimeSpan = BodyMeasurementGraphSelectableTimeSpan.TWELVE_MONTHS,
            warningValue = warningValue,
        ),
        getLifetimeGraphModel(
            type = BodyMeasurementType.WEIGHT,
            measurements = history.weights,
            marginalValue = marginalStartDate,
            firstMeasurementDate = lifetimeCalendarSwitch.startDate,
            selectedTimeSpan = BodyMeasurementGraphSelectableTimeSpan.LIFETIME,
            warningValue = warningValue,
        )
    )
)
