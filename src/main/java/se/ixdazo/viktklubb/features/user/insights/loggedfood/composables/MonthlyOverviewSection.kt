/*
 * Builds a monthly overview section: a title row with an info button, a month switcher, and a
 * calendar page, all drawn from one UI model. The composable holds no state of its own. Clicks on
 * the info button and on the switcher's arrows go to the caller through callbacks, so the caller
 * must supply a new model for the shown month to change. A preview and a mock builder render it
 * for the current month.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedfood.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.CalendarPageSwitch
import se.ixdazo.viktklubb.core.compose.components.Title20
import se.ixdazo.viktklubb.core.compose.components.getCalendarPageSwitchUIModel
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightSolid
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.user.insights.composables.CalendarPage
import se.ixdazo.viktklubb.features.user.insights.composables.makeCurrentMonthCalendarPageModelMock
import se.ixdazo.viktklubb.model.Date

/**
 * Every callback defaults to a no-op, so the info button and both arrows do nothing unless the
 * caller passes handlers.
 */
@Composable
fun MonthlyIntakeKcalOverviewSection(
    model: MonthlyIntakeKcalOverviewSectionUIModel,
    onLearnMoreClicked: () -> Unit = {},
    onCalendarLeftArrowClicked: () -> Unit = {},
    onCalendarRightArrowClicked: () -> Unit = {}
) {
    Column(
        modifier = Modifier.background(Colors.backgroundLightSolid())
    ) {
        Row(
            modifier = Modifier.padding(start = Spacing.large),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight of 1f gives the title all leftover width, which pushes the info button to
            // the end of the row.
            Title20(
                stringResource(R.string.label_monthly_overview),
                modifier = Modifier.weight(1f)
            )
            IconButton(onClick = onLearnMoreClicked) {
                Icon(
                    rememberVectorPainter(image = Icons.Default.Info),
                    contentDescription = null
                )
            }
        }

        // The arrows only report clicks; this switch shows whatever month its model holds.
        CalendarPageSwitch(
            model.calendarPageSwitchModel,
            onLeftArrowClicked = onCalendarLeftArrowClicked,
            onRightArrowClicked = onCalendarRightArrowClicked
        )
        // Padding here applies on all sides, while the title row above pads only its start edge.
        Column(modifier = Modifier.padding(Spacing.large)) {
            CalendarPage(model = model.calendarModel)
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun MonthlyOverviewSectionPreview() = ShipTheme {
    MonthlyIntakeKcalOverviewSection(makeMonthlyOverviewSectionUIModelMock())
}

/**
 * The switch model is built from Date.now(), so the preview's month follows the day it is
 * rendered.
 */
fun makeMonthlyOverviewSectionUIModelMock() = MonthlyIntakeKcalOverviewSectionUIModel(
    calendarPageSwitchModel = getCalendarPageSwitchUIModel(Date.now(), allowFutureMonths = false),
    calendarModel = makeCurrentMonthCalendarPageModelMock()
)
