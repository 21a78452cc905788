/*
 * Gives the app one place to read and change a user's profile, names, partial goals, pace levels,
 * fast days, goal pace and chart data. Each suspend method forwards to the matching call on the
 * injected api. The Rx methods wrap those same calls in rxSingle or rxCompletable, so the
 * coroutine starts only when someone subscribes, and any thrown exception arrives as an onError
 * signal. The two plan-start methods exist only in Completable form. The class keeps no state
 * besides the api, so its methods carry no required call order.
 */
package se.ixdazo.viktklubb.core.repository

import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import se.ixdazo.viktklubb.core.network.model.post.ChangeStartParametersApiPostModel
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Gender
import se.ixdazo.viktklubb.model.PaceLevel
import se.ixdazo.viktklubb.model.PaceLevels
import se.ixdazo.viktklubb.model.PartialGoalChartData
import se.ixdazo.viktklubb.model.PartialGoals
import se.ixdazo.viktklubb.model.UserNames
import se.ixdazo.viktklubb.model.UserProfile
import se.ixdazo.viktklubb.model.Weekday
import se.ixdazo.viktklubb.model.WeightPlanChartData

/**
 * A repository for the users profile and settings.
 *
 * The class contains suspend methods and deprecated Rx variants wrapping them.
 */
class UserRepository(private val api: ApiService) {
  suspend fun getUserProfile(): UserProfile = api.getUserProfile()
  suspend fun getUserName(): UserNames = api.getUserNames()

  /**
   * Each subscription launches a new coroutine and makes its own api request. Results are not
   * cached between subscribers.
   */
  @Deprecated("""""")
  fun getUserProfileSingle(): Single<UserProfile> = rxSingle { api.getUserProfile() }

  suspend fun getPartialGoals(): PartialGoals = api.getPartialGoals()

  @Deprecated("""""")
  fun getPartialGoalsSingle(): Single<PartialGoals> = rxSingle { api.getPartialGoals() }

  suspend fun getPartialGoals(startWeight: Float, desiredWeight: Float, height: Int): PartialGoals = api.getPartialGoals(startWeight, desiredWeight, height)

  /**
   * Delegates to the suspend overload above rather than to the api directly, so any change made
   * there also applies to this Rx path.
   */
  @Deprecated("""""")
  fun getPartialGoalsSingle(startWeight: Float, desiredWeight: Float, height: Int): Single<PartialGoals> = rxSingle { getPartialGoals(startWeight, desiredWeight, height) }

  suspend fun changeStartParameters(model: ChangeStartParametersApiPostModel) {
    api.changeStartParameters(model)
  }

  /**
   * Converts each weekday to its string form and uppercases it with the device's current locale
   * before sending. For example, a value whose text is Monday is sent as MONDAY. An empty list is
   * passed through as an empty list.
   */
  suspend fun setFastDays(startDate: Date, newFastDays: List<Weekday>) {
    api.setFastDays(startDate, newFastDays.map { it.toString().toUpperCase(Locale.current) })
  }

  /**
   * The desired weight is an Int here, while the start weight is a Float. Callers holding a
   * fractional goal must convert it before calling.
   */
  suspend fun getPaceLevels(male: Boolean,
                            birthday: Date,
                            height: Int,
                            startWeight: Float,
                            desiredWeight: Int,
                            startDate: Date,
                            numberOfCalorieRestrictedDays: Int,
                            keepWeight: Boolean): PaceLevels =
      api.getPaceLevels(male, birthday, height, startWeight, desiredWeight, startDate, numberOfCalorieRestrictedDays, keepWeight)

  /**
   * ReplaceWith lets the IDE rewrite a call to this method into the suspend getPaceLevels call
   * with the same arguments.
   */
  @Deprecated("replace with getPaceLevels()",
              ReplaceWith("getPaceLevels(male, birthday, height, startWeight, desiredWeight, startDate, numberOfCalorieRestrictedDays, keepWeight)"))
  fun getPaceLevelsSingle(male: Boolean,
                          birthday: Date,
                          height: Int,
                          startWeight: Float,
                          desiredWeight: Int,
                          startDate: Date,
                          numberOfCalorieRestrictedDays: Int,
                          keepWeight: Boolean): Single<PaceLevels> = rxSingle { getPaceLevels(male, birthday, height, startWeight, desiredWeight, startDate, numberOfCalorieRestrictedDays, keepWeight) }

  /**
   * Has no suspend counterpart. Completion carries no value, so callers must fetch profile or goal
   * data afterwards if they need it.
   */
  @Deprecated("So far no suspend method here")
  fun startLoseWeightPlanCompletable(height: Int,
                                     startWeightKg: Float,
                                     startWaistCm: Int,
                                     birthday: Date,
                                     gender: Gender,
                                     kcalRestrictedDays: List<Weekday>,
                                     pacePerWeek: Float,
                                     desiredWeight: Float): Completable = rxCompletable {
    api.startLoseWeightPlan(
        height, startWeightKg, startWaistCm, birthday, gender, kcalRestrictedDays,
        pacePerWeek, desiredWeight
    )
  }

  /**
   * Takes a weight-delta warning value instead of a pace and desired weight. The other arguments
   * match startLoseWeightPlanCompletable.
   */
  @Deprecated("So far no suspend method here")
  fun startKeepWeightPlanCompletable(height: Int,
                                     startWeightKg: Float,
                                     startWaistCm: Int,
                                     birthday: Date,
                                     gender: Gender,
                                     kcalRestrictedDays: List<Weekday>,
                                     weightDeltaWarning: Int): Completable = rxCompletable {
    api.startKeepWeightPlan(
        height, startWeightKg, startWaistCm, birthday, gender, kcalRestrictedDays,
        weightDeltaWarning
    )
  }

  /**
   * Returns the PaceLevel that the api gives back, which callers can use in place of the one they
   * passed in.
   */
  suspend fun setGoalPace(paceLevel: PaceLevel): PaceLevel = api.setGoalPace(paceLevel)

  @Deprecated("")
  fun setGoalPaceSingle(paceLevel: PaceLevel): Single<PaceLevel> = rxSingle { api.setGoalPace(paceLevel) }

  @Deprecated("""""")
  fun getWeightPlanChartDataSingle(): Single<WeightPlanChartData> = rxSingle { api.getWeightPlanChartData() }

  suspend fun getWeightPlanChartData(): WeightPlanChartData = api.getWeightPlanChartData()

  @Deprecated("""""")
  fun getPartialGoalsChartDataSingle(): Single<PartialGoalChartData> = rxSingle { api.getPartialGoalsChartData() }

  suspend fun getPartialGoalsChartData(): PartialGoalChartData = api.getPartialGoalsChartData()

  /**
   * Requests the full partial goals on every call and picks the ongoing weight goal from them. If
   * there is none, the !! operator throws a NullPointerException to the caller.
   */
  suspend fun getCurrentGoal(): PartialGoals.Goal = api.getPartialGoals().getOngoingWeightGoal()!!

}
