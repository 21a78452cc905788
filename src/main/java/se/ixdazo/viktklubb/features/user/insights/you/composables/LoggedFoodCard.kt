/*
 * Draws the logged-food insights card. It shows a header, an optional message, a day bar with each
 * day's status and logged percentage, a daily calories bar graph, an optional weekly balance box,
 * a kcal comparison and a text button. Everything is read from one LoggedFoodCardUIModel. Taps on
 * the card go to onCardClicked, and the button goes to onLearnMoreClicked. CalendarBar pairs the
 * model's status map and progress list by position, and CalendarBarDay turns each progress value
 * into cell text through InsightsRepository.
 */
package se.ixdazo.viktklubb.features.user.insights.you.composables

import androidx.compose.runtime.Composable
import se.ixdazo.viktklubb.features.user.insights.composables.CalendarDayStatus
import se.ixdazo.viktklubb.model.Date
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.ClickableCardHeader
import se.ixdazo.viktklubb.core.compose.components.InfoBoxData
import se.ixdazo.viktklubb.core.compose.components.InfoBox
import se.ixdazo.viktklubb.core.compose.components.InfoBoxType
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.TextButton
import se.ixdazo.viktklubb.core.compose.components.XLSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightSolid
import se.ixdazo.viktklubb.core.compose.theme.textPrimary
import se.ixdazo.viktklubb.core.compose.theme.textSecondary
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.repository.InsightsRepository
import se.ixdazo.viktklubb.features.user.insights.composables.CalendarDay
import se.ixdazo.viktklubb.features.user.insights.composables.CalendarDayUIModel
import se.ixdazo.viktklubb.features.user.insights.composables.CalendarWeekDayHeader
import se.ixdazo.viktklubb.features.user.insights.composables.DailyCaloriesDuringWeekBarGraph
import se.ixdazo.viktklubb.features.user.insights.composables.LeftRightComparison
import se.ixdazo.viktklubb.features.user.insights.composables.LeftRightComparisonUIModel


@Composable
fun LoggedFoodCard(
    model: LoggedFoodCardUIModel,
    onCardClicked: () -> Unit = {},
    onLearnMoreClicked: () -> Unit = {}
) {
    // The outer column pads only the start, top and bottom. The inner column adds the right inset,
    // so only the header-to-divider block stops short of the right edge, while the comparison and
    // button below have no right inset. The small bottom padding adds to the button's own vertical
    // content padding.
    Column(
        modifier =
            Modifier.fillMaxWidth()
                .clip(shape = RoundedCornerShape(Dimens.cornerRadius16))
                .background(Colors.backgroundLightSolid())
                .clickable { onCardClicked() }
                .padding(
                    start = Spacing.large,
                    top = Spacing.large,
                    bottom = Spacing.small
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.padding(end = Spacing.large),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Header
            ClickableCardHeader(stringResource(R.string.label_food_logging_persistence_section_header))
            // The rule matches the activity card: none drops the message and its spacer, and empty
            // switches the text to the secondary colour. For example, the message-less preview
            // passes none = true, so no message line appears.
            model.message.let {
                if (!it.none) {
                    SmallSpacingBox()
                    Text(
                        text = it.text,
                        style = ThemeTextStyle.Text16Medium(),
                        color = if (!it.empty) Colors.textPrimary() else Colors.textSecondary()
                    )
                }
            }
            LargeSpacingBox()
            // Week progress bar
            CalendarBar(model)
            // The graph gets the per-day logged and recommended kcal lists and two single
            // reference values straight from the model; this card does no arithmetic on them.
            LargeSpacingBox()
            // Week graph
            DailyCaloriesDuringWeekBarGraph(
                dailyKcal = model.dailyKcal,
                recommendedDailyKcal = model.recommendedDailyKcal,
                regularRecommendedKcal = model.regularRecommendedKcal,
                fastingRecommendedKcal = model.fastingRecommendedKcal
            )
            // A null balance message leaves out both the spacer and the info box, so the graph
            // runs straight into the extra-large spacer and the divider.
            model.weeklyBalanceMessageHtml?.let {
                LargeSpacingBox()
                WeeklyBalanceLine(it)
            }
            XLSpacingBox()
            Divider()
        }
        // Calorie balance
        LeftRightComparison(
            model = model.weeklyKcalComparison,
            modifier = Modifier.padding(top = Spacing.XL)
        )
        LargeSpacingBox()
        // The button only calls onLearnMoreClicked and opens nothing itself, so the caller decides
        // what to show.
        TextButton(
            title = stringResource(R.string.button_title_about_kcal_balance),
            onClick = onLearnMoreClicked,
            contentPadding = PaddingValues(top = Spacing.small, bottom = Spacing.small)
        )
    }
}

@Composable
private fun CalendarBar(model: LoggedFoodCardUIModel) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Progress is read by index while statuses are read by key. So weekdaysLoggingProgress
        // must hold at least as many values as the map has days, in the same order, or the index
        // lookup throws IndexOutOfBoundsException. For example, the mock's fourth day, with TEXT
        // status, pairs with 0.3f. Spacing and weights follow the activity card: six gaps and
        // equal-width columns.
        model.weekdaysStatuses.keys.forEachIndexed { index, day ->
            CalendarBarDay(
                day = day,
                status = model.weekdaysStatuses[day]!!,
                progress = model.weekdaysLoggingProgress[index],
                modifier = Modifier.weight(1f)
            )
            if (index < 6) {
                SmallSpacingBox()
            }
        }
    }
}

/**
 * The progress fraction becomes the cell text through InsightsRepository.getLoggedPercentText, and
 * that text is passed to CalendarDay together with the status.
 */
@Composable
private fun CalendarBarDay(day: Date, status: CalendarDayStatus, progress: Float, modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CalendarWeekDayHeader(day = day)
        SmallSpacingBox()
        CalendarDay(
            model =
                CalendarDayUIModel(
                    day = day,
                    status = status,
                    text = InsightsRepository.getLoggedPercentText(progress)
                )
        )
    }
}

/**
 * Shows the balance message as HTML inside a non-dismissible default InfoBox with a fixed id; the
 * mock's <b> tag renders as bold.
 */
@Composable
private fun WeeklyBalanceLine(messageHtml: String) {
    InfoBox(
        data =
            InfoBoxData(
                id = "weekly-balance",
                message = messageHtml,
                type = InfoBoxType.DEFAULT,
                dismissible = false,
                isTextHtml = true
            ),
        modifier = Modifier.fillMaxWidth()
    )
}

// region Mocks & Previews

@Preview
@Composable
private fun LoggedFoodCardPreview() {
    ShipTheme {
        LoggedFoodCard(model = makeLoggedFoodCardUIModelMock())
    }
}

/**
 * Previews the card with none set on the message, so the header leads straight into the calendar
 * bar.
 */
@Preview
@Composable
private fun LoggedFood52CardPreview() {
    ShipTheme {
        LoggedFoodCard(
            model =
                makeLoggedFoodCardUIModelMock()
                    .copy(message = InsightsCardMessage("", none = true))
        )
    }
}

/**
 * Previews an empty state. The message is blank with empty set, the comparison texts are blank,
 * and every daily kcal value and both reference values are zero. The mock's recommended list is
 * kept.
 */
@Preview
@Composable
private fun LoggedFoodCardEmptyPreview() {
    ShipTheme {
        LoggedFoodCard(
            model =
                makeLoggedFoodCardUIModelMock().copy(
                    message = InsightsCardMessage("", empty = true),
                    weeklyKcalComparison = LeftRightComparisonUIModel("", "", "", "", "", ""),
                    dailyKcal = listOf(0f, 0f, 0f, 0f, 0f, 0f, 0f),
                    regularRecommendedKcal = 0f,
                    fastingRecommendedKcal = 0f
                )
        )
    }
}

/**
 * Every per-day collection here (statuses, progress, daily kcal and recommended kcal) holds seven
 * entries in matching positions. The last three days are FUTURE_EMPTY, with zero progress and zero
 * kcal.
 */
fun makeLoggedFoodCardUIModelMock() =
    LoggedFoodCardUIModel(
        weekdaysStatuses =
            mapOf(
                Date.now() to CalendarDayStatus.ICON_STAR,
                Date.now().plusDays(1) to CalendarDayStatus.TEXT,
                Date.now().plusDays(2) to CalendarDayStatus.ICON_STAR,
                Date.now().plusDays(3) to CalendarDayStatus.TEXT,
                Date.now().plusDays(4) to CalendarDayStatus.FUTURE_EMPTY,
                Date.now().plusDays(5) to CalendarDayStatus.FUTURE_EMPTY,
                Date.now().plusDays(6) to CalendarDayStatus.FUTURE_EMPTY
            ),
        weekdaysLoggingProgress = listOf(0.95f, 0.12f, 0.97f, 0.3f, 0f, 0f, 0f),
        dailyKcal = listOf(1_455f, 1_334f, 1_356f, 412f, 0f, 0f, 0f),
        recommendedDailyKcal = listOf(1_300f, 1_300f, 800f, 1_300f, 1_300f, 800f, 1_300f),
        weeklyBalanceMessageHtml = "Calorie balance mon-wed: <b>+245 kcal over</b>",
        regularRecommendedKcal = 1_300f,
        fastingRecommendedKcal = 0f,
        weeklyKcalComparison = makeLeftRightComparisonUIModelMock(),
        message = InsightsCardMessage("You\'ve logged near your daily recommended calorie intake 2 days this week. Good job!")
    )

fun makeLeftRightComparisonUIModelMock() =
    LeftRightComparisonUIModel(
        leftTitle = "This week",
        leftBigText = "1382",
        leftSmallText = "kcal/day",
        rightTitle = "Last 4 weeks",
        rightBigText = "1467",
        rightSmallText = "kcal/week"
    )

// endregion Mocks & Previews
