/*
 * Fetches calorie trends for a window of recent weeks together with the user profile and partial
 * goals, combining the three service calls into one Single. Work runs on the IO scheduler and
 * results arrive on the Android main thread, where the presenter updates views.
 */
package se.ixdazo.viktklubb.features.profile.overview.foodlogging

import android.content.Context

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.joda.time.DateTime
import org.joda.time.DateTimeConstants

import se.ixdazo.viktklubb.core.repository.LegacyDefaultRepository
import se.ixdazo.viktklubb.model.CalorieTrends
import se.ixdazo.viktklubb.model.PartialGoals
import se.ixdazo.viktklubb.model.UserProfile

class FoodLoggingOverviewRepository(context: Context) : LegacyDefaultRepository(context),
    FoodLoggingOverviewMvp.Repository {

    /**
     * Joda weeks start on Monday, so moving to Sunday lands on the end of the current week, even
     * when today is Sunday.
     */
    override fun loadData(): Single<FoodLoggingOverviewMvp.FoodLoggingOverviewData> {
        // The last millisecond of the current week
        val endOfWeek = DateTime.now()
            .withDayOfWeek(DateTimeConstants.SUNDAY) // Sunday
            .plusDays(1) // Next day
            .withMillisOfDay(0) // Start of next day
            .minus(1) // Minus one millisecond will give last millisecond of the week.

        // Six weeks back from Sunday 23:59:59.999, reset to midnight, gives a Sunday 00:00, so the
        // range covers that Sunday plus the six full Monday-to-Sunday weeks after it, 43 days in
        // all.
        val startOfWeek = endOfWeek.minusWeeks(6).withMillisOfDay(0)

        // zip emits only when all three calls succeed; the first failure becomes the single error,
        // so the whole screen shows errors together.
        return Single.zip(
            service.getCalorieTrends(startOfWeek, endOfWeek), service.getUserProfile(), service.getPartialGoals(),
            { calorieTrends: CalorieTrends, userProfile: UserProfile, partialGoals: PartialGoals ->
                FoodLoggingOverviewMvp.FoodLoggingOverviewData(
                    calorieTrends,
                    userProfile,
                    partialGoals
                )
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
