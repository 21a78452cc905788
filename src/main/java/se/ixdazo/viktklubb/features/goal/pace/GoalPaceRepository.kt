/*
 * Fetches goal-pace data and saves a chosen pace through the user repository. It turns screen
 * inputs into that repository's parameters: gender becomes a male flag, the birthday becomes a
 * parcelable date, the desired weight is rounded to whole kilograms and the start date is the
 * current date. Every call runs its work on the IO scheduler and delivers its result on the
 * Android main thread, so subscribers can write UI state directly.
 */
package se.ixdazo.viktklubb.features.goal.pace

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.math.roundToInt
import org.joda.time.DateTime
import se.ixdazo.viktklubb.core.extensions.toParcelableDate
import se.ixdazo.viktklubb.core.repository.UserRepository
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Gender
import se.ixdazo.viktklubb.model.PaceLevel
import se.ixdazo.viktklubb.model.PaceLevels
import se.ixdazo.viktklubb.model.UserProfile
import se.ixdazo.viktklubb.model.WeightPlanType

class GoalPaceRepository(private val userData: UserRepository) {

    /**
     * The keep-weight flag is true only for a KEEP_WEIGHT plan type. A desired weight of 72.5
     * rounds to 73 and 72.4 rounds to 72 before the request is made.
     */
    fun getPaceLevels(
        startWeight: Float,
        desiredWeight: Float,
        height: Int,
        gender: Gender,
        birthday: DateTime,
        numberOfKCalRestrictedDays: Int,
        weightPlanType: WeightPlanType
    ): Single<PaceLevels> =
        userData.getPaceLevelsSingle(
            male = gender == Gender.MALE,
            birthday = birthday.toParcelableDate(),
            height = height,
            startWeight = startWeight,
            desiredWeight = desiredWeight.roundToInt(),
            startDate = Date.now(),
            numberOfCalorieRestrictedDays = numberOfKCalRestrictedDays,
            keepWeight = weightPlanType == WeightPlanType.KEEP_WEIGHT,
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * This always asks for keep-weight levels, whatever plan the user has, and emits only the
     * first level of the result. If the level list is empty, firstOrError fails the Single with
     * NoSuchElementException.
     */
    fun getKeepWeightPace(
        startWeight: Float,
        desiredWeight: Float,
        height: Int,
        gender: Gender,
        birthday: DateTime,
        numberOfKCalRestrictedDays: Int
    ): Single<PaceLevel> =
        userData.getPaceLevelsSingle(
            male = gender == Gender.MALE,
            birthday = birthday.toParcelableDate(),
            height = height,
            startWeight = startWeight,
            desiredWeight = desiredWeight.roundToInt(),
            startDate = Date.now(),
            numberOfCalorieRestrictedDays = numberOfKCalRestrictedDays,
            keepWeight = true,
        )
            .flatMapObservable { Observable.fromIterable(it.levels) }
            .firstOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The result is the PaceLevel emitted by the repository's save call.
     */
    fun changePace(paceLevel: PaceLevel): Single<PaceLevel> =
        userData.setGoalPaceSingle(paceLevel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun getUserProfile(): Single<UserProfile> =
        userData.getUserProfileSingle().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
