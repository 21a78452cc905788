/*
 * Draws the logged-activity insights card: a header, an optional message, a bar of calendar days
 * with their statuses, a divider and a left/right weekly comparison. All data comes from one
 * LoggedActivityCardUIModel, and the card only lays it out and forwards taps on the card to
 * onCardClicked. CalendarBar turns the date-to-status map into equal-width day columns. Each
 * CalendarBarDay stacks a weekday header over a CalendarDay cell.
 */
package se.ixdazo.viktklubb.features.user.insights.you.composables

import androidx.compose.runtime.Composable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.ClickableCardHeader
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.XLSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightSolid
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.compose.theme.textPrimary
import se.ixdazo.viktklubb.core.compose.theme.textSecondary
import se.ixdazo.viktklubb.features.user.insights.composables.CalendarDay
import se.ixdazo.viktklubb.features.user.insights.composables.CalendarDayStatus
import se.ixdazo.viktklubb.features.user.insights.composables.CalendarDayUIModel
import se.ixdazo.viktklubb.features.user.insights.composables.CalendarWeekDayHeader
import se.ixdazo.viktklubb.features.user.insights.composables.LeftRightComparison
import se.ixdazo.viktklubb.features.user.insights.composables.LeftRightComparisonUIModel
import se.ixdazo.viktklubb.model.Date


/**
 * Modifier order matters. clip comes before background and clickable, so the fill and the touch
 * ripple follow the rounded corners. clickable comes before padding, so the padded margin is also
 * part of the touch target.
 */
@Composable
fun LoggedActivityCard(model: LoggedActivityCardUIModel,
                       onCardClicked: () -> Unit = {}) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.cornerRadius16))
            .background(Colors.backgroundLightSolid())
            .clickable { onCardClicked() }
            .padding(Spacing.large),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ClickableCardHeader(
            text = stringResource(id = R.string.screen_title_activity_logging_persistence)
        )
        // When none is set, both the message and its spacer are left out. Otherwise the text is
        // shown, in the secondary colour when empty is set and in the primary colour when it is
        // not.
        if (!model.message.none) {
            SmallSpacingBox()
            Text(
                text = model.message.text,
                color = if (model.message.empty) Colors.textSecondary() else Colors.textPrimary(),
                style = ThemeTextStyle.Text16Medium()
            )
        }
        LargeSpacingBox()
        CalendarBar(statuses = model.weekdaysStatuses)
        XLSpacingBox()
        Divider()
        XLSpacingBox()
        LeftRightComparison(
            model = model.weeklyComparison
        )
    }
}

@Composable
private fun CalendarBar(statuses: Map<Date, CalendarDayStatus>) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Days appear in the map's iteration order, so the model must put them in calendar order;
        // mapOf, as used in the mock, keeps insertion order. The status lookup uses a key taken
        // from the map's own key set. Each day gets weight 1, so the columns share equally the
        // width left after the fixed spacers.
        statuses.keys.forEachIndexed { i, date ->
            CalendarBarDay(date = date, status = statuses[date]!!, Modifier.weight(1f))
            // Spacing between the seven weekdays
            if (i < 6) {
                // Spacers follow only the first six entries, so seven days get six gaps and no
                // trailing spacer.
                SmallSpacingBox()
            }
        }
    }
}

/**
 * Centres the weekday header above the day cell, within the weighted column width it gets from
 * CalendarBar.
 */
@Composable
private fun CalendarBarDay(date: Date, status: CalendarDayStatus, modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CalendarWeekDayHeader(date)
        SmallSpacingBox()
        CalendarDay(model = CalendarDayUIModel(day = date, status = status))
    }
}

/**
 * Renders the card with the mock model inside ShipTheme.
 */
@Composable
private fun LoggedActivityCardPreview() {
    ShipTheme {
        LoggedActivityCard(model = makeLoggedActivityCardUIModelMock())
    }
}

/**
 * Builds a sample week of seven consecutive dates starting today. The first four days get EMPTY or
 * ICON_ACTIVITY statuses and the last three get FUTURE_EMPTY, along with a fixed comparison and a
 * message. Because mapOf keeps insertion order, the bar shows these days in date order.
 */
fun makeLoggedActivityCardUIModelMock(): LoggedActivityCardUIModel {
    return LoggedActivityCardUIModel(
        weekdaysStatuses = mapOf(
            Date.now() to CalendarDayStatus.EMPTY,
            Date.now().plusDays(1) to CalendarDayStatus.ICON_ACTIVITY,
            Date.now().plusDays(2) to CalendarDayStatus.EMPTY,
            Date.now().plusDays(3) to CalendarDayStatus.ICON_ACTIVITY,
            Date.now().plusDays(4) to CalendarDayStatus.FUTURE_EMPTY,
            Date.now().plusDays(5) to CalendarDayStatus.FUTURE_EMPTY,
            Date.now().plusDays(6) to CalendarDayStatus.FUTURE_EMPTY,
        ),
        weeklyComparison = LeftRightComparisonUIModel(
            leftTitle = "This week",
            leftBigText = "39",
            leftSmallText = "minutes/day",
            rightTitle = "Average 4 weeks",
            rightBigText = "2,4",
            rightSmallText = "days/week"
        ),
        message = InsightsCardMessage("Hey, let’s get going .....")
    )
}
