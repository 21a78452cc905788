/*
 * Exposes the user profile as a Single fetched through the service inherited from
 * LegacyDefaultRepository.
 */
package se.ixdazo.viktklubb.features.weightplan

import android.content.Context
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import se.ixdazo.viktklubb.core.repository.LegacyDefaultRepository
import se.ixdazo.viktklubb.model.UserProfile

class WeightPlanRepository(context: Context) : LegacyDefaultRepository(context) {

    fun getUserProfile(): Single<UserProfile> {
        // subscribeOn moves the request onto the IO pool, and observeOn delivers either the
        // profile or the error on the main thread.
        return service.getUserProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

}
