/*
 * Wraps the given profile and weight in a WeightPlanBasicsModel.Data without fetching anything.
 * Emissions are delivered on the Android main thread, so the presenter's success callback can
 * touch views directly.
 */
package se.ixdazo.viktklubb.features.profile.overview.weightplanbasics

import android.content.Context

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import se.ixdazo.viktklubb.core.AbstractContextRepository
import se.ixdazo.viktklubb.features.nutritions.macronutrient.WeightPlanBasicsModel
import se.ixdazo.viktklubb.model.UserProfile
import se.ixdazo.viktklubb.model.Weight

class WeightPlanBasicsRepository(context: Context) : AbstractContextRepository(context), WeightPlanBasicsMvp.Repository {

    override fun loadData(userProfile: UserProfile, latestWeight: Weight): Single<WeightPlanBasicsModel.Data> {
        // Single.just captures its values right away, while observeOn still makes delivery happen
        // on the main thread after subscribe returns.
        return Single.just(WeightPlanBasicsModel.Data(userProfile, latestWeight))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
