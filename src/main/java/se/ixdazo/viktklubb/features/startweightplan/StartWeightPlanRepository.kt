/*
 * Wraps UserRepository calls used to start a weight plan. Each call's work is subscribed on the io
 * scheduler and its result is delivered on the Android main thread, so callers can update views
 * directly. Reads (profile, partial goals, first-goal data) return Single; the two start actions
 * return Completable. getFirstGoalData chains two repository calls: the first partial goal's
 * target weight feeds the pace-level request, and both results are zipped into one FirstGoalData.
 */
package se.ixdazo.viktklubb.features.startweightplan

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.rxSingle
import org.joda.time.DateTime
import se.ixdazo.viktklubb.core.extensions.toParcelableDate
import se.ixdazo.viktklubb.core.repository.UserRepository
import se.ixdazo.viktklubb.features.startweightplan.firstgoal.FirstGoalData
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Gender
import se.ixdazo.viktklubb.model.PaceLevel
import se.ixdazo.viktklubb.model.PartialGoals
import se.ixdazo.viktklubb.model.UserProfile
import se.ixdazo.viktklubb.model.Weekday
import kotlin.math.roundToInt

class StartWeightPlanRepository(private val userData: UserRepository) {

    fun getUserProfile(): Single<UserProfile> {
        // rxSingle adapts the suspending profile call to a Single, and the call only runs once
        // something subscribes.
        return rxSingle { userData.getUserProfile() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getPartialGoals(startWeight: Float, desiredWeight: Float, height: Int): Single<PartialGoals> {
        return userData.getPartialGoalsSingle(startWeight, desiredWeight, height)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getFirstGoalData(startWeight: Float, desiredWeight: Float, height: Int, currentPlanPace: Float, gender: Gender, birthday: DateTime, numberOfKCalRestrictedDays: Int): Single<FirstGoalData> {
            return userData.getPartialGoalsSingle(startWeight, desiredWeight, height)
                .map {
                    // Only the first partial goal is used; if the goals list is empty, first()
                    // throws and the Single ends with that error.
                    it.goals.first()
                }.flatMap { firstGoal ->
                    val paceSingle = userData.getPaceLevelsSingle(gender == Gender.MALE, birthday.toParcelableDate(), height, startWeight, firstGoal.targetUserWeight.roundToInt(), Date.now(), numberOfKCalRestrictedDays, false)
                        .map { paceLevels ->
                            paceLevels.getByPacePerWeek(currentPlanPace)
                        }
                    // Single.just wraps the goal that is already known, so zip can pair it with
                    // the pace result once that arrives.
                    Single.zip(
                        Single.just(firstGoal),
                        paceSingle,
                        BiFunction<PartialGoals.Goal, PaceLevel, FirstGoalData> { goal, pace ->
                            FirstGoalData(goal, pace)
                        }
                    )
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * This differs from startKeepWeightPlan by taking a pace per week and a desired weight, and
     * the Completable completes or fails with the upstream call.
     */
    fun startLoseWeightPlan(
        height: Int,
        startWeightKg: Float,
        startWaistCm: Int,
        birthday: Date,
        gender: Gender,
        kcalRestrictedDays: List<Weekday>,
        pacePerWeek: Float,
        desiredWeight: Float
    ): Completable = userData.startLoseWeightPlanCompletable(
        height,
        startWeightKg,
        startWaistCm,
        birthday,
        gender,
        kcalRestrictedDays,
        pacePerWeek,
        desiredWeight
    ).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * The keep-weight variant takes a weight delta warning in place of pace and desired weight.
     */
    fun startKeepWeightPlan(
        height: Int,
        startWeightKg: Float,
        startWaistCm: Int,
        birthday: Date,
        gender: Gender,
        kcalRestrictedDays: List<Weekday>,
        weightDeltaWarning: Int
    ): Completable = userData.startKeepWeightPlanCompletable(
        height,
        startWeightKg,
        startWaistCm,
        birthday,
        gender,
        kcalRestrictedDays,
        weightDeltaWarning
    ).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}
