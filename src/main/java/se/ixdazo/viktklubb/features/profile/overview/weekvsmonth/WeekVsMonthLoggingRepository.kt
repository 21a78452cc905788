/*
 * Builds the week-versus-month Comparison from CalorieTrends, reading kcalintake for food and
 * kcalburned otherwise. It counts logged days in the last seven days and turns logged days in the
 * three weeks before the current week into a per-week average. It then picks a positive feedback
 * message by comparing the two. The work runs on the io scheduler, and the result arrives on the
 * Android main thread so the presenter's callbacks can update views.
 */
package se.ixdazo.viktklubb.features.profile.overview.weekvsmonth

import android.content.Context
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import no.oblera.vektklubb.R
import org.joda.time.DateTime
import se.ixdazo.viktklubb.core.AbstractContextRepository
import se.ixdazo.viktklubb.features.profile.overview.DataType
import se.ixdazo.viktklubb.model.CalorieTrends
import se.ixdazo.viktklubb.model.ServiceFeedback
import se.ixdazo.viktklubb.utils.date.DateUtils

class WeekVsMonthLoggingRepository(context: Context) : AbstractContextRepository(context), WeekVsMonthLoggingMvp.Repository {

    override fun loadComparison(data: CalorieTrends, dataType: DataType): Single<WeekVsMonthLoggingMvp.Comparison> {
        // The flatMap lambda runs only on subscription, so subscribeOn moves the date math and
        // counting onto the io scheduler.
        return Single.just(data)
                .flatMap { data ->
                    val now = DateTime.now()
                    // The window starts at midnight seven days ago. The strict isAfter below
                    // excludes that day, and today's midnight is before now, so on the 10th the
                    // entries dated the 4th through the 10th count.
                    val week = now.minusDays(7).withMillisOfDay(0)
                    // The window ends one millisecond before midnight of the day
                    // DateUtils.getWeekStart gives for now. With the strict comparisons, a week
                    // starting on day 30 counts days 9 through 29, which is 21 days.
                    val monthTo = DateUtils.getWeekStart(now).withMillisOfDay(0).minus(1)
                    val monthFrom = monthTo.minusWeeks(3)

                    val days = if (dataType === DataType.FOOD) data.kcalintake else data.kcalburned

                    // For food a day counts only when its value truncates to a non-zero integer,
                    // so 0.4 kcal does not count. For other types any non-zero float counts.
                    val last7DaysLogged = days.filter {

                        val day = it.dateTime.withMillisOfDay(0)

                        (if (dataType === DataType.FOOD) it.value!!.toInt() != 0 else it.value != 0f) &&
                                day.isAfter(week) &&
                                day.isBefore(now)
                    }.size

                    // This count skips the food truncation rule and accepts any value other than
                    // 0f.
                    val lastMonth = days.filter {

                        val day = it.dateTime.withMillisOfDay(0)

                        day.isAfter(monthFrom) && day.isBefore(monthTo) &&
                                it.value != 0f

                    }.size
                    // Dividing by 3 gives logged days per week: 15 logged days give 5.0, and 4
                    // give 1.33.
                    val monthlyAverage = (lastMonth / (21f / 7f))

                    var feedbackMessage: String? = null
                    var serviceFeedbackType: ServiceFeedback.Type? = null

                    if (dataType === DataType.FOOD) {
                        // Super-positive food feedback needs exactly 6 or 7 days in both windows,
                        // which means 18 or 21 logged days in the three weeks.
                        if ((last7DaysLogged == 6 && monthlyAverage == 6f) || (
                                        last7DaysLogged == 7 && monthlyAverage == 7f)) {
                            feedbackMessage = context.getString(
                                    R.string.label_wek_vs_month_food_logging_statistics_super_positive_feedback)

                            serviceFeedbackType = ServiceFeedback.Type.POSITIVE
                        } else if (
                                last7DaysLogged > 0 &&
                                last7DaysLogged >= monthlyAverage) {
                            // Otherwise a non-empty week at or above the average is positive, for
                            // example 4 days against 3.67. An empty week gets no feedback even
                            // when the average is 0.
                            feedbackMessage = context.getString(
                                    R.string.label_wek_vs_month_food_logging_statistics_positive_feedback)
                            serviceFeedbackType = ServiceFeedback.Type.POSITIVE
                        }
                    } else if (dataType === DataType.ACTIVITY) {
                        if (last7DaysLogged > 0) {

                            // Exact float equality only succeeds when the three-week count is a
                            // multiple of 3. For example, 2 days this week against 6 logged days
                            // gives equalPositive.
                            val equalPositive = last7DaysLogged.toFloat() == monthlyAverage && last7DaysLogged in 1..2
                            val equalSuperPositive = last7DaysLogged.toFloat() == monthlyAverage && last7DaysLogged in 3..7

                            if (equalSuperPositive) {
                                feedbackMessage = context.getString(
                                        R.string.label_wek_vs_month_activity_logging_statistics_super_positive_feedback)
                                serviceFeedbackType = ServiceFeedback.Type.POSITIVE
                            } else if (equalPositive) {
                                feedbackMessage = context.getString(
                                        R.string.label_wek_vs_month_activity_logging_statistics_equal_positive_feedback)
                                serviceFeedbackType = ServiceFeedback.Type.POSITIVE
                            } else if (last7DaysLogged >= monthlyAverage) {
                                feedbackMessage = context.getString(
                                        R.string.label_wek_vs_month_activity_logging_statistics_positive_feedback)
                                serviceFeedbackType = ServiceFeedback.Type.POSITIVE
                            }
                        }
                    }

                    // Every branch sets the message and type together, so feedback is either
                    // complete or null, and null makes the presenter hide the feedback area.
                    val serviceFeedback = if (feedbackMessage != null && serviceFeedbackType != null)
                        ServiceFeedback(serviceFeedbackType, feedbackMessage)
                    else null

                    Single.just(WeekVsMonthLoggingMvp.Comparison(last7DaysLogged, monthlyAverage, serviceFeedback))
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
