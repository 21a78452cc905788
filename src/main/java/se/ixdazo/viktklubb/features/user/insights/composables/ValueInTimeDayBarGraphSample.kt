/*
 * Previews the minutes-per-day bar graph with the month mock, with every bar set to zero to show
 * an empty month.
 */
package se.ixdazo.viktklubb.features.user.insights.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.model.Date

@Preview
@Composable
fun ValueInTimeDayBarGraphSample() {
    val model = makeMonthMinutesPerDayBarGraphUIModelMock()

    // The range 0..29 is inclusive, so this makes thirty points at day offsets 0 through 29 from
    // the current month's start.
    val yearData = (0..29).map {
        ValueInTimeGraphDataPoint(
            0f,
            Date.now().getMonthStart().plusDays(it),
            ValueInTimeBarType.DAILY
        )
    }
    // Only the bars and the selection are replaced; everything else keeps its default.
    val monthDataEmpty = model.copy(
        dataPoints = yearData,
        selectedDataPointIndex = -1,
    )

    ValueInTimeDayBarGraph(
        model = monthDataEmpty,
        type = ValueInTimeDayBarGraphType.MINUTES,
    )
}
