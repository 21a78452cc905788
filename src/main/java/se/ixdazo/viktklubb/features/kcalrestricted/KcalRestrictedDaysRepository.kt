/*
 * Saves the user's fast days as of the current date on an IO thread. Once the save completes, it
 * emits the same weekday list on the main thread, and a failed save arrives as the Single's error.
 */
package se.ixdazo.viktklubb.features.kcalrestricted

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.rxCompletable
import se.ixdazo.viktklubb.core.repository.UserRepository
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Weekday

class KcalRestrictedDaysRepository(
    private val userData: UserRepository,
) {
    fun changeFastDays(weekdays: List<Weekday>): Single<List<Weekday>> =
        rxCompletable {
            userData.setFastDays(Date.now(), weekdays)
        }.toSingle { weekdays }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
