/*
 * Requests calorie trends for a window that ends at the last millisecond of the current week.
 */
package se.ixdazo.viktklubb.features.profile.overview.activitylogging

import android.content.Context

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.joda.time.DateTime
import org.joda.time.DateTimeConstants

import se.ixdazo.viktklubb.core.repository.LegacyDefaultRepository
import se.ixdazo.viktklubb.features.profile.overview.foodlogging.ActivityLoggingOverviewMvp
import se.ixdazo.viktklubb.model.CalorieTrends

class ActivityLoggingOverviewRepository(context: Context) : LegacyDefaultRepository(context), ActivityLoggingOverviewMvp.Repository {
    override fun loadData(): Single<CalorieTrends> {
        // Joda weeks start on Monday. On a Wednesday this picks that week's Sunday, steps to
        // Monday at midnight and subtracts 1 ms, giving Sunday 23:59:59.999.
        val to = DateTime().withDayOfWeek(DateTimeConstants.SUNDAY).plusDays(1).withMillisOfDay(0).minus(1)
        // Six weeks back lands on a Sunday, reset to 00:00, so the window covers six weeks plus
        // that Sunday.
        val from = to.minusWeeks(6).withMillisOfDay(0)

        return service.getCalorieTrends(from, to)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
