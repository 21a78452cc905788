/*
 * Loads everything the profile screen shows as one Single. The user profile is fetched first, and
 * its weight plan decides which requests are combined with it. A lose-weight plan adds partial
 * goals and their chart data, and any other plan adds weight plan chart data. Both paths include
 * the latest weight, and the result is delivered on the Android main thread.
 */
package se.ixdazo.viktklubb.features.profile

import android.content.Context

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers

import org.joda.time.DateTime

import se.ixdazo.viktklubb.core.repository.LegacyDefaultRepository
import se.ixdazo.viktklubb.model.PartialGoalChartData
import se.ixdazo.viktklubb.model.PartialGoals
import se.ixdazo.viktklubb.model.UserProfile
import se.ixdazo.viktklubb.model.Weight
import se.ixdazo.viktklubb.model.WeightPlanChartData

/**
 * Fetches the user profile together with the latest weight and the chart data of the current weight plan.
 */
class ProfileRepository(context: Context) : LegacyDefaultRepository(context) {
    fun getData(): Single<ProfileModel> {
        val repository = service
        val currentMoment = DateTime.now()
        // The timestamp is taken when getData is called, not when the Single is subscribed. This
        // request is built once and reused by whichever zip branch runs.
        val latestWeight = repository.getLatestWeight(currentMoment)
        return repository.getUserProfile()
            .flatMap { _weightPlan ->
                val weightPlan = Single.just<UserProfile>(_weightPlan)
                if (_weightPlan.weightPlan.isLoseWeight) {
                    // zip emits only after all four sources succeed, and if any one fails the
                    // whole Single fails with that error.
                    Single.zip(
                        weightPlan,
                        latestWeight,
                        repository.getPartialGoals(),
                        repository.getPartialGoalsChartData(),
                        Function4<UserProfile, Weight, PartialGoals, PartialGoalChartData, ProfileModel> { weightPlan, latestWeight, partialGoals, chartData ->
                            ProfileModel.LoseWeightProfileMode(weightPlan, latestWeight, chartData, partialGoals)
                        }
                    )
                } else {
                    Single.zip(
                        weightPlan,
                        latestWeight,
                        repository.getWeightPlanChartData(),
                        Function3<UserProfile, Weight, WeightPlanChartData, ProfileModel> { weightPlan, latestWeight, chartData ->
                            ProfileModel.KeepWeightProfileMode(weightPlan, latestWeight, chartData)
                        }
                    )
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
