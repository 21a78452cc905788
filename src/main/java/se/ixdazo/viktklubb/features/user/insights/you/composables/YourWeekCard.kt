/*
 * Draws a rounded card with a title, a message and a row of day columns. YourWeekCard picks, for
 * each day, either a real WeekDay or a PlaceholderWeekDay. Both are drawn through DayBox, which
 * adds the day label, a background chosen by emptiness and a border for today. Each day column
 * stacks three StatusBox cells of fixed height: calorie intake, burned calories and mood. The two
 * previews feed the card hand-built models: one mixed week and one with every status EMPTY.
 */
package se.ixdazo.viktklubb.features.user.insights.you.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.UnderlinedTitle20
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightSolid
import se.ixdazo.viktklubb.core.compose.theme.graphCalendarBackgroundPrimary
import se.ixdazo.viktklubb.core.compose.theme.graphCalendarBackgroundSecondary
import se.ixdazo.viktklubb.core.compose.theme.graphCalendarBorder
import se.ixdazo.viktklubb.core.compose.theme.textPrimary
import se.ixdazo.viktklubb.core.compose.theme.textSecondary
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.mood.SmileyRating
import se.ixdazo.viktklubb.features.user.insights.composables.CalendarDayStatus
import se.ixdazo.viktklubb.features.user.insights.composables.CalendarDayStatusContent

/**
 * Shows one card for the whole week. The empty check at the top counts days that report isEmpty
 * and compares the count with exactly seven, so a list of any other length never counts as an
 * empty week.
 */
@Composable
fun YourWeekCard(model: YourWeekCardUIModel) {
    // The week counts as empty only when all seven days are empty
    val isEmpty = model.weekDays.count { it.isEmpty } == 7
    // The background is applied before the padding, so the rounded fill also covers the padded
    // area around the content.
    Column(
        modifier = Modifier
            .background(
                color = Colors.backgroundLightSolid(),
                shape = RoundedCornerShape(Dimens.cornerRadius16),
            )
            .padding(Spacing.large),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        UnderlinedTitle20(
            text = model.title,
        )
        SmallSpacingBox()
        // In an empty week the message switches to the secondary text colour, while the title
        // keeps its style.
        Text(
            text = model.message,
            color = if (isEmpty) Colors.textSecondary() else Colors.textPrimary(),
            style = ThemeTextStyle.Text16Medium(),
        )
        LargeSpacingBox()
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The layout is picked per day. In an empty week only today gets a real WeekDay and
            // every other day gets a placeholder. Otherwise only days that are both empty and in
            // the future get placeholders, and empty past days still show their real cells. Each
            // column takes weight 1f, so all days share the row width equally once the spacers are
            // placed. For example, with seven empty days and today at index 3, there is one
            // WeekDay and six placeholders.
            model.weekDays.forEachIndexed { index, day ->
                if (isEmpty) {
                    if (day.isToday) {
                        WeekDay(modifier = Modifier.weight(1f), model = day)
                    } else {
                        PlaceholderWeekDay(modifier = Modifier.weight(1f), model = day)
                    }
                } else if (day.isEmpty && day.isFutureDay) {
                    PlaceholderWeekDay(modifier = Modifier.weight(1f), model = day)
                } else {
                    WeekDay(modifier = Modifier.weight(1f), model = day)
                }
                // Apply spacing only for items before the last one:
                if (index < model.weekDays.size - 1) {
                    // For seven days this adds six spacers, so there is no trailing gap after the
                    // last column.
                    SmallSpacingBox()
                }
            }
        }
    }
}

/**
 * Gives every status cell the same height, so the three rows line up across days whether a cell
 * holds text, an icon or a mood image.
 */
@Composable
private fun StatusBox(content: @Composable BoxScope.() -> Unit) {
    Box(
        modifier = Modifier.height(Dimens.size32),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}

/**
 * Builds one day column: the uppercased name sits on top, and the content slot goes into a
 * full-width rounded cell below it. The cell's fill depends on model.isEmpty, and its border
 * depends on model.isToday.
 */
@Composable
private fun DayBox(
    model: WeekDayUIModel,
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // A single shape value is shared by the background and the border, so both follow the same
        // corners.
        val shape = RoundedCornerShape(Dimens.cornerRadius8)
        Text(
            text = model.name.uppercase(),
            color = Colors.textSecondary(),
            style = ThemeTextStyle.Text13Medium(),
        )
        SmallSpacingBox()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = if (model.isEmpty) {
                        Colors.graphCalendarBackgroundSecondary()
                    } else {
                        Colors.graphCalendarBackgroundPrimary()
                    },
                    shape = shape,
                ).then(
                    if (model.isToday) {
                        val borderWidth = 1.0
                        // The width works out to 1.0 - 0.06 * 1.0 = 0.94 dp.
                        Modifier.border(
                            width = (borderWidth - 0.06 * borderWidth).dp,
                            color = Colors.graphCalendarBorder(),
                            shape = shape,
                        )
                    } else {
                        Modifier
                    },
                ).padding(vertical = Spacing.small),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            content()
        }
    }
}

/**
 * Draws three FUTURE_EMPTY cells whatever statuses the model carries. The model is used only
 * inside DayBox, for the label, the background and today's border.
 */
@Composable
private fun PlaceholderWeekDay(model: WeekDayUIModel, modifier: Modifier) {
    DayBox(model, modifier) {
        StatusBox {
            CalendarDayStatusContent(
                status = CalendarDayStatus.FUTURE_EMPTY,
            )
        }
        StatusBox {
            CalendarDayStatusContent(
                status = CalendarDayStatus.FUTURE_EMPTY,
            )
        }
        StatusBox {
            CalendarDayStatusContent(
                status = CalendarDayStatus.FUTURE_EMPTY,
            )
        }
    }
}

/**
 * Draws the real cells in a fixed order: intake with its percent text, then burned calories, then
 * mood.
 */
@Composable
private fun WeekDay(model: WeekDayUIModel, modifier: Modifier) {
    DayBox(model, modifier) {
        StatusBox {
            CalendarDayStatusContent(
                status = model.kcalIntakeStatus,
                text = model.loggedPercentText.orEmpty(),
            )
        }
        StatusBox {
            CalendarDayStatusContent(status = model.burnedKcalStatus)
        }
        StatusBox {
            // The mood image appears only if moodStatus does not report empty and a mood other
            // than NONE is set. If either check fails, the cell falls back to the plain status
            // content. The image has a null contentDescription, so accessibility services treat it
            // as decorative.
            if (model.moodStatus.isEmpty.not() && model.mood != SmileyRating.NONE) {
                Image(
                    painter = painterResource(model.mood.ratingIconResId),
                    contentDescription = null,
                    modifier = Modifier.size(Dimens.size24),
                )
            } else {
                CalendarDayStatusContent(status = model.moodStatus)
            }
        }
    }
}

/**
 * Previews the card with the mixed mock week below.
 */
@Preview
@Composable
private fun YourWeekCardPreview() {
    ShipTheme {
        YourWeekCard(model = makeYourWeekCardUIModelMock())
    }
}

/**
 * Previews a week whose seven days all carry EMPTY statuses, no percent text and no mood, with the
 * fourth day (index 3) marked as today.
 */
@Preview
@Composable
private fun YourWeekEmptyCardPreview() {
    ShipTheme {
        YourWeekCard(
            model = YourWeekCardUIModel(
                title = "Your week",
                message = "This is how your week went. Do you see a connection between food, training and mood?",
                weekDays = List(7) {
                    WeekDayUIModel(
                        name = "T",
                        isToday = it == 3,
                        loggedPercentText = null,
                        kcalIntakeStatus = CalendarDayStatus.EMPTY,
                        burnedKcalStatus = CalendarDayStatus.EMPTY,
                        moodStatus = CalendarDayStatus.EMPTY,
                        mood = SmileyRating.NONE,
                    )
                },
            ),
        )
    }
}

/**
 * Builds a Monday-to-Sunday mock with the fourth day as today. It mixes icon statuses, EMPTY days,
 * FUTURE_EMPTY days and a TEXT intake with a percent string, so both the WeekDay and placeholder
 * paths can show up in one preview.
 */
private fun makeYourWeekCardUIModelMock() = YourWeekCardUIModel(
    title = "Your week",
    message = "This is how your week went. Do you see a connection between food, training and mood?",
    weekDays = listOf(
        WeekDayUIModel(
            name = "M",
            isToday = false,
            loggedPercentText = null,
            kcalIntakeStatus = CalendarDayStatus.ICON_STAR,
            burnedKcalStatus = CalendarDayStatus.ICON_ACTIVITY,
            moodStatus = CalendarDayStatus.ICON_STAR,
            mood = SmileyRating.GREAT,
        ),
        WeekDayUIModel(
            name = "T",
            isToday = false,
            loggedPercentText = "-88%",
            kcalIntakeStatus = CalendarDayStatus.EMPTY,
            burnedKcalStatus = CalendarDayStatus.EMPTY,
            moodStatus = CalendarDayStatus.ICON_STAR,
            mood = SmileyRating.UNSURE,
        ),
        WeekDayUIModel(
            name = "W",
            isToday = false,
            loggedPercentText = null,
            kcalIntakeStatus = CalendarDayStatus.EMPTY,
            burnedKcalStatus = CalendarDayStatus.EMPTY,
            moodStatus = CalendarDayStatus.EMPTY,
            mood = SmileyRating.GOOD,
        ),
        WeekDayUIModel(
            name = "T",
            isToday = true,
            loggedPercentText = null,
            kcalIntakeStatus = CalendarDayStatus.EMPTY,
            burnedKcalStatus = CalendarDayStatus.EMPTY,
            moodStatus = CalendarDayStatus.EMPTY,
            mood = SmileyRating.NONE,
        ),
        WeekDayUIModel(
            name = "F",
            isToday = false,
            loggedPercentText = null,
            kcalIntakeStatus = CalendarDayStatus.FUTURE_EMPTY,
            burnedKcalStatus = CalendarDayStatus.FUTURE_EMPTY,
            moodStatus = CalendarDayStatus.FUTURE_EMPTY,
            mood = SmileyRating.NONE,
        ),
        WeekDayUIModel(
            name = "S",
            isToday = false,
            loggedPercentText = "-25%",
            kcalIntakeStatus = CalendarDayStatus.TEXT,
            burnedKcalStatus = CalendarDayStatus.EMPTY,
            moodStatus = CalendarDayStatus.EMPTY,
            mood = SmileyRating.NONE,
        ),
        WeekDayUIModel(
            name = "S",
            isToday = false,
            loggedPercentText = null,
            kcalIntakeStatus = CalendarDayStatus.FUTURE_EMPTY,
            burnedKcalStatus = CalendarDayStatus.FUTURE_EMPTY,
            moodStatus = CalendarDayStatus.FUTURE_EMPTY,
            mood = SmileyRating.NONE,
        ),
    ),
)
