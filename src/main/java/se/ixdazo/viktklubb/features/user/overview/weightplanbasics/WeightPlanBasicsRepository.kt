/*
 * Returns the given profile and weight unchanged as a Data item without fetching anything. The
 * item is emitted on the IO scheduler and delivered on the Android main thread, so the presenter's
 * callback can update views directly.
 */
package se.ixdazo.viktklubb.features.user.overview.weightplanbasics

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import se.ixdazo.viktklubb.features.nutritions.macronutrient.WeightPlanBasicsModel
import se.ixdazo.viktklubb.model.UserProfile
import se.ixdazo.viktklubb.model.Weight

class WeightPlanBasicsRepository : WeightPlanBasicsMvp.Repository {
  override fun loadData(userProfile: UserProfile, latestWeight: Weight): Single<WeightPlanBasicsModel.Data> {
    return Single.just(WeightPlanBasicsModel.Data(userProfile, latestWeight))
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
  }

}
