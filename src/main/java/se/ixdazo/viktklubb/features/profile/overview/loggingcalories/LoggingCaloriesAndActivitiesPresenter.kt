/*
 * Turns the loaded days into a weekly calorie chart, activity ticks and a feedback line.
 * processData stores the profile in the shared model, waits on the repository's Single and
 * replaces model.days. When some day has intake, it calls createChart and then updateFeedback;
 * otherwise it shows the empty view with feedback hidden. createChart reads the last seven entries
 * as the current week and the 28 before them for averages, so the list must be ordered oldest
 * first and hold at least 35 days. Load errors go to the localized error view.
 */
package se.ixdazo.viktklubb.features.profile.overview.loggingcalories

import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor

import no.oblera.vektklubb.R

import org.joda.time.DateTime
import org.joda.time.DateTimeConstants

import se.ixdazo.viktklubb.features.AbstractPresenter
import se.ixdazo.viktklubb.model.CalorieTrends
import se.ixdazo.viktklubb.model.UserProfile
import se.ixdazo.viktklubb.utils.date.DateUtils

import timber.log.Timber

class LoggingCaloriesAndActivitiesPresenter(
    val view: LoggingCaloriesAndActivitiesMvp.View,
    val repository: LoggingCaloriesAndActivitiesMvp.Repository,
    val model: LoggingCaloriesAndActivitiesModel
) : AbstractPresenter(),
    LoggingCaloriesAndActivitiesMvp.Presenter {
    override fun setupView() {
        view.setupSwitcher();
        view.setupHeader(R.string.label_food_logging_persistence_section_header)
        view.setupShowMoreButton()
        view.showProgress()
        view.setupDayLabels()
        view.setupRecommendedKcalLines()
        view.setupCaloriesBarViews()
        view.setupActivitiesTickViews()
    }

    override fun processData(data: CalorieTrends, userProfile: UserProfile) {
        model.userProfile = userProfile
        // userProfile is set before subscribing because createChart reads fixedKcalRecommendation
        // from it.
        registerNetworkCallSubscription(repository.loadChart(data).subscribe({ calorieTrendDays ->
            model.days.clear()
            model.days.addAll(calorieTrendDays);
            if (model.isFoodLogged()) {
                createChart()
                view.showContent()
                updateFeedback()
            } else {
                view.showEmptyView()
                view.setFeedbackVisibility(false)
            }
        }, { error ->
            error.printStackTrace()
            view.showErrorView(repository.getLocalizedException(error))
        }))
    }

    private fun updateFeedback() {
        var message: String? = null
        var iconResId: Int? = null

        val now = DateTime.now()
        if (now.dayOfWeek == DateTimeConstants.MONDAY) {
            // on Mondays show the average intake of the previous four weeks
            val start: DateTime = DateUtils.getWeekStart(now).minusWeeks(4)
            var logCount = 0
            var total: Float = 0f
            for (i in 0..3) {
                // Each pass covers one of the four previous weeks: from is one millisecond before
                // its start and until one after its end, so both bounds are inclusive.
                val from = start.plusWeeks(i).minus(1)
                val to = start.plusWeeks(i)
                val until = DateUtils.getWeekEnd(to).plus(1)

                val range = model.days.filter {
                    it.dateTime.isAfter(from) && it.dateTime.isBefore(until)
                }
                total += range.sumOf { it.intakeCalories.toDouble() }
                    .toFloat()

                logCount += range.filter { it.intakeCalories > 0 }
                    .size
            }
            // Zero-intake days add nothing to total and are not counted, so the average covers
            // logged days only: 20 logged days totalling 36000 kcal give 1800.
            if (logCount > 0) {
                val kcalAverage = Math.round(total / logCount.toFloat()).toString()
                message = repository.getString(
                    R.string.label_food_and_activity_logging_statistics_info,
                    kcalAverage
                )
                iconResId = R.drawable.feedback_logging_info
            }
        } else {
            // show "positive feedback" during the week
            val start = DateUtils.getWeekStart(now)
            var end = DateUtils.getWeekEnd(start).withMillisOfDay(0).plusDays(1)

            val loggedDaysTotal = model.days.filter {
                it.dateTime.isAfter(start.minus(1)) && it.dateTime
                    .isBefore(start.plusWeeks(1))
            }.filter { it.intakeCalories > 0 }.size

            // A day matches when its intake lies within 100 kcal of its own recommendation,
            // inclusive: 1950 matches 2000, 1890 does not.
            val daysThatMatchGoal = model.days.filter {
                it.dateTime.isAfter(start.minus(1)) && it.dateTime.isBefore(end)
            }.filter {
                val food = it.intakeCalories
                val deficit = it.recommendCalories - 100
                val surplus = it.recommendCalories + 100
                deficit <= food && food <= surplus
            }.size

            // The divider is at least the weekday number (Monday 1 to Sunday 7), so unlogged past
            // days count against the ratio. On Wednesday with 2 logged days, both on goal, 2/3 ≈
            // 0.67 reaches 0.5, and the message shows 2 of 3.
            val divider = loggedDaysTotal.coerceAtLeast(now.dayOfWeek)

            val result: Float = daysThatMatchGoal.toFloat() / divider.toFloat()
            if (result >= 0.5f) {
                message = repository.getString(
                    R.string.label_food_and_activity_logging_statistics_positive_feedback,
                    daysThatMatchGoal.toString(), divider.toString()
                )
                iconResId = R.drawable.feedback_logging_positive
            }
        }

        // Feedback is shown only when a branch set both text and icon; otherwise it is hidden.
        if (message != null && iconResId != null) {
            view.setFeedbackVisibility(true)
            view.updateFeedbackMessage(message)
            view.updateFeedbackFace(iconResId)
        } else {
            view.setFeedbackVisibility(false)
        }

    }

    private fun createChart() {
        val recommendCalories = model.fixedKcalRecommendation.toFloat()
        // topY holds the rounded minimum and bottomY the rounded maximum. With a 2000 target,
        // lowest logged intake 1450 and this week's highest 2350, they are 1400 and 2400.
        val topY = getCaloriesMinValue(recommendCalories)
        val bottomY = getCaloriesMaxValue(recommendCalories)

        // The axis gets a tenth of the range as padding on each side, floored at zero: a step of
        // 100 gives an axis from 1300 to 2500, and the legend centre is 1900.
        val chartsStep = (bottomY - topY) / 10
        val bottomChartY = topY - chartsStep
        val topChartY = bottomY + chartsStep
        val minimalY = if (bottomChartY < 0) 0f else bottomChartY
        val scopeY = topChartY - minimalY

        for (position in 0..model.weekDays - 1) {
            var numberOfDaysWithCalories4WeekAverage = 0
            var sumCalories4WeekAverage = 0f
            var average = 0f
            // average of the same week day over the four previous weeks
            for (weekDayInAverage in 1..4) {
                val weekDayElement =
                    model.days[model.days.size - (model.weekDays * (weekDayInAverage + 1) - position)]
                // Unlogged days add zero to the sum and are not counted, and average stays 0 when
                // none of the four days was logged.
                if (weekDayElement.intakeCalories > 0) {
                    numberOfDaysWithCalories4WeekAverage++
                }
                sumCalories4WeekAverage += weekDayElement.intakeCalories
                if (numberOfDaysWithCalories4WeekAverage > 0) {
                    average =
                        sumCalories4WeekAverage / numberOfDaysWithCalories4WeekAverage.toFloat()
                }
            }

            // The last seven entries are the current week, with position 0 at size - 7.
            val index = model.days.size - ((model.weekDays) - position)
            if (index >= model.days.size) {
                Timber.e(
                    IndexOutOfBoundsException(
                        "Exceeded size of days array. Days: ${model.days.size}. Index: $index"
                    )
                )
                break
            }

            val deficit = model.days[index].intakeCalories

            val underBarHeight = model.days[index].intakeCalories
            // Bars are fractions of topChartY, not of the span from minimalY. Intake 2300 against
            // 2000 recommended with a top of 2500 gives an under bar capped at 0.8 and an over bar
            // of 0.92 for the full intake; below the recommendation the over bar is 0.
            val underBarHeightResult =
                if (deficit < model.days[index].recommendCalories) {
                    underBarHeight / topChartY
                } else {
                    model.days[index].recommendCalories / topChartY
                }

            val overBarHeight =
                if (deficit > model.days[index].recommendCalories) {
                    underBarHeight / topChartY
                } else {
                    0f
                }

            val topBarHeight = average / topChartY

            view.drawLoggedCalories(
                position,
                underBarHeightResult,
                topBarHeight,
                overBarHeight,
            )

            val now = DateTime.now()
            // Today is found by formatting now in the API date format and comparing it as a string
            // with the stored date.
            val isToday = DateUtils.formatApiDateTime(
                now
            ) == model.days[index].date
            view.drawDayLabels(position, model.weekDayShortNames[position], isToday)

            // index - 7 is the same weekday a week earlier, which exists because the list holds at
            // least 35 days.
            val lastWeekLogged = model.days[index - model.weekDays].activityLogged
            val currentWeekLogged = model.days[index].activityLogged
            view.drawLoggedActivities(position, lastWeekLogged, currentWeekLogged)
        }

        view.drawRecommendedCaloriesLine(
            minimalY,
            topChartY,
            recommendCalories,
            model.getRecommendedKcalPerWeekDay()
        )
        view.drawLegend(
            minimalY,
            topChartY,
            minimalY + scopeY / 2,
            chartsStep,
            true
        )
    }

    fun getCaloriesMinValue(topY: Float): Float {
        var result = topY
        for (day in model.days) {
            // Scans every stored day, not only this week, so a low intake weeks back lowers the
            // axis; starting from the target keeps it inside the range.
            if (day.intakeCalories < result && day.intakeCalories > 0) {
                result = day.intakeCalories
            }
            if (topY < result && topY > 0) {
                result = topY
            }
        }
        return nearestMin(result)
    }

    fun getCaloriesMaxValue(bottomY: Float): Float {
        var result = bottomY

        // Only this week's days can raise the maximum above the target.
        for (day in model.days.filter {
            DateUtils.isDateWithinCurrentWeek(it.dateTime)
        }) {
            if (day.intakeCalories > result && day.intakeCalories > 0) {
                result = day.intakeCalories
            }
            if (bottomY > result && bottomY > 0) {
                result = bottomY
            }
        }

        return nearestMax(result)
    }

    /**
     * Rounds the magnitude up to a multiple of nearestScope: 1450 becomes 1500, 2000 stays 2000,
     * and a negative value loses its sign.
     */
    fun nearestMax(value: Float): Float {
        return model.nearestScope * ceil(abs(value.toDouble() / model.nearestScope)).toFloat()
    }

    /**
     * Rounds the magnitude down the same way: 1450 becomes 1400.
     */
    fun nearestMin(value: Float): Float {
        return model.nearestScope * floor(abs(value.toDouble() / model.nearestScope)).toFloat()
    }

    override fun requestDescriptionPopup() {
        view.showDescriptionPopup(
            R.string.popup_title_food_and_activity_logging_statistics_info,
            R.string.popup_message_food_and_activity_logging_statistics_info
        )
    }

    override fun requestErrorView(error: Throwable) {
        view.showErrorView(repository.getLocalizedException(error))
    }
}
