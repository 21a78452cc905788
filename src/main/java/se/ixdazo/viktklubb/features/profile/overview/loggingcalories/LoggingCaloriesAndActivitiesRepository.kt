/*
 * Builds the data for a daily calorie chart covering five weeks that end on the Sunday of the
 * current week. loadChart produces the list of day keys and passes them, with the trends, to
 * dailyCalorieTrends. That method matches each key against the intake, burned and recommended
 * series and yields one entry per key. The work runs on the io scheduler, and results arrive on
 * the Android main thread.
 */
package se.ixdazo.viktklubb.features.profile.overview.loggingcalories

import android.content.Context

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.joda.time.DateTime
import org.joda.time.DateTimeConstants

import se.ixdazo.viktklubb.core.AbstractContextRepository
import se.ixdazo.viktklubb.features.profile.overview.loggingcalories.LoggingCaloriesAndActivitiesMvp.DailyCalorieTrends
import se.ixdazo.viktklubb.model.CalorieTrends
import se.ixdazo.viktklubb.utils.date.DateUtils

class LoggingCaloriesAndActivitiesRepository(context: Context) :
    AbstractContextRepository(context), LoggingCaloriesAndActivitiesMvp.Repository {

    override fun loadChart(data: CalorieTrends): Single<List<DailyCalorieTrends>> {
        // withDayOfWeek stays inside the current Monday-based week, so on a Wednesday this is the
        // coming Sunday, four days ahead.
        val today = DateTime.now().withDayOfWeek(DateTimeConstants.SUNDAY)
        // Indices 0 to 34 give 35 day keys. They are sorted as strings, so chart order follows the
        // text that formatApiDateTime produces.
        val days: MutableList<String> = (0..34)
            .map { i -> DateUtils.formatApiDateTime(today.minusDays(i)) }.sorted()
            .toMutableList()

        // flatMap defers the per-day matching until subscription, so with subscribeOn it runs on
        // an io thread rather than the caller's.
        return Single.just(data)
            .flatMap { trendsData -> dailyCalorieTrends(days, trendsData) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun dailyCalorieTrends(
        days: MutableList<String>,
        data: CalorieTrends
    ): Single<List<DailyCalorieTrends>> {

        val result = mutableListOf<DailyCalorieTrends>()

        for (day in days) {
            // A day with no intake entry stays at 0. If several entries share the day, the last
            // one wins: 1200 then 1500 gives 1500.
            var intake = 0f
            data.kcalintake
                .filter { i -> i.day == day }
                .forEach { c -> intake = c.value }

            var burned = 0f
            // Becomes true only when at least one burned entry exists for the day, so a logged 0
            // can be told apart from no entry.
            var burnedLabeled = false
            data.kcalburned
                .filter { i -> i.day == day }
                .forEach { c ->
                    run {
                        burned = c.value
                        burnedLabeled = true
                    }
                }

            // Same rule as intake: 0 when absent, and the last match when duplicated.
            var recommended = 0f
            data.kcalrecommended
                .filter { i -> i.day == day }
                .forEach { c -> recommended = c.value }

            result.add(
                DailyCalorieTrends(
                    day,
                    intake,
                    burned,
                    recommended,
                    burnedLabeled
                )
            )
        }

        return Single.just(result)
    }
}
