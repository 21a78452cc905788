package se.ixdazo.viktklubb.features.user.insights.you.composables

import androidx.compose.runtime.Composable
import se.ixdazo.viktklubb.features.user.insights.composables.CalendarDayStatus
import se.ixdazo.viktklubb.model.Date

@LightAndDarkPreview
@Composable
private fun LoggedFoodCardPreview() {
    LoggedFoodCard(makeLoggedFoodCardUIModelMock())
}

@LightAndDarkPreview
@Composable
private fun LoggedFoodCardModCError() {
    // Same mock with only calorieProgress changed to 600f, to see how the card draws that value.
    LoggedFoodCard(makeLoggedFoodCardUIModelMock().copy(calorieProgress = 600f))
}

@LightAndDarkPreview
@Composable
private fun LoggedFoodCardPreviewEmpty() {
    // An empty week starting today: four EMPTY days, then three FUTURE_EMPTY. Because it uses
    // Date.now(), the shown dates change each day. (0..6) is inclusive, so values and valuesGoal
    // each hold seven zeros, one per day, matching the seven goals.
    LoggedFoodCard(
        LoggedFoodCardUIModel(
            calendarStatuses = mapOf(
                Date.now() to CalendarDayStatus.EMPTY,
                Date.now().plusDays(1) to CalendarDayStatus.EMPTY,
                Date.now().plusDays(2) to CalendarDayStatus.EMPTY,
                Date.now().plusDays(3) to CalendarDayStatus.EMPTY,
                Date.now().plusDays(4) to CalendarDayStatus.FUTURE_EMPTY,
                Date.now().plusDays(5) to CalendarDayStatus.FUTURE_EMPTY,
                Date.now().plusDays(6) to CalendarDayStatus.FUTURE_EMPTY
            ),
            values = (0..6).map { 0f },
            valuesGoal = (0..6).map { 0f },
            goals = listOf(1300f, 1300f, 800f, 1300f, 1300f, 800f, 1300f),
            balanceText = "Calorie balance mon-wed: <b>0 kcal</b>",
            calorieGoal = 1300f,
            calorieProgress = 0f,
            comparison = makeLeftRightComparisonUIModelMock().copy(leftValue = "0"),
            message = InsightsCardMessage("Log food, training and mood to see an overview how the week goes.", showCheckmark = true)
        )
    )
}
