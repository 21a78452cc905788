package se.ixdazo.viktklubb.core.repository

import com.oblera.account.webflows.client.RetrofitClient
import io.reactivex.Completable
import kotlinx.coroutines.rx2.rxCompletable
import org.joda.time.DateTime
import se.ixdazo.viktklubb.core.extensions.makeApiCall
import se.ixdazo.viktklubb.core.extensions.toPathDate
import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.network.model.post.ChangeStartParametersApiPostModel
import se.ixdazo.viktklubb.core.network.model.post.ReportFoodstuffApiPostModel
import se.ixdazo.viktklubb.features.food.ArticleTag
import se.ixdazo.viktklubb.features.logging.hq.SuggestedMeal
import se.ixdazo.viktklubb.features.notes.Note
import se.ixdazo.viktklubb.features.settings.UserSettings
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Foodstuff
import se.ixdazo.viktklubb.model.Gender
import se.ixdazo.viktklubb.model.PaceLevel
import se.ixdazo.viktklubb.model.PaceLevels
import se.ixdazo.viktklubb.model.PartialGoalChartData
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.model.UserNames
import se.ixdazo.viktklubb.model.Weekday
import se.ixdazo.viktklubb.model.Weight
import se.ixdazo.viktklubb.model.WeightPlanChartData

// Suspending and reactive calls that fetch and save food, settings, weight,
// mood and plan data through the ship API.
class ApiService(
    private val modelConverter: ApiModelConverter,
    private val apiClient: RetrofitClient<ShipApi>
) {

    /**
     * Fetch the food article tags
     *
     * @see [ArticlesTagsApiModel]
     * @see [ArticleTag]
     */
    suspend fun getFoodArticlesTags(): List<ArticleTag> =
        apiClient.makeApiCall { it.getFoodArticlesTags().categories.map { model -> modelConverter.translateApiModel(model) } }

    /**
     * Report a foodstuff
     */
    suspend fun reportFoodstuff(model: ReportFoodstuffApiPostModel) {
        apiClient.makeApiCall { it.reportFoodstuff(model) }
    }

    /**
     * To fetch the names of the logged in user
     */
    suspend fun getUserNames(): UserNames {
        // The API result is returned as is, without going through modelConverter.
        return apiClient.makeApiCall { it.getUserNames() }
    }

    suspend fun getUserSettings(): UserSettings =
        apiClient.makeApiCall { modelConverter.translateApiModel(it.getUserSettings()) }

    suspend fun saveUserSettings(userSettings: UserSettings) {
        apiClient.makeApiCall { it.saveUserSettings(userSettings) }
    }

    suspend fun changeStartParameters(model: ChangeStartParametersApiPostModel) {
        apiClient.makeApiCall { it.changeStartParameters(model) }
    }

    suspend fun getLastLoggedMealInCategory(category: SectionCategory): SuggestedMeal {
        return apiClient.makeApiCall { modelConverter.translateApiModel(it.getLastLoggedMeal(category)) }
    }

    /**
     * Returns the note as the server sends it back, not the argument.
     */
    suspend fun saveDailyNote(note: Note): Note =
        apiClient.makeApiCall { it.saveDailyNote(note) }

    suspend fun findFoodstuffWithCode(code: String): Foodstuff {
        return apiClient.makeApiCall { modelConverter.translateApiModel(it.getFoodStuffWithCode(code)) }
    }

    suspend fun getLatestWeightSingle(day: DateTime): Weight {
        // The day goes in as a path date string. This response uses translateWeightApiModel, not
        // the general translateApiModel overloads.
        return apiClient.makeApiCall { modelConverter.translateWeightApiModel(it.getLatestWeight(day.toPathDate())) }
    }

    suspend fun updateMood(day: Date, rating: Int) {
        apiClient.makeApiCall { it.updateMood(day, rating) }
    }

    /**
     * Bridges the suspending call to RxJava. rxCompletable is cold, so the request is sent only
     * when the Completable is subscribed, and again on each subscription. Unlike updateMood, it
     * takes a DateTime and formats it with toPathDate before sending.
     */
    fun updateMoodRatingCompletable(day: DateTime, rating: Int): Completable =
        rxCompletable { apiClient.makeApiCall { it.updateMood(day.toPathDate(), rating) } }

    suspend fun getWeightPlanChartData(): WeightPlanChartData =
        apiClient.makeApiCall { it.getWeightPlanChartData() }

    suspend fun getPartialGoalsChartData(): PartialGoalChartData =
        apiClient.makeApiCall { it.getPartialGoalsChartData() }

    suspend fun getPaceLevels(
        male: Boolean,
        birthday: Date,
        height: Int,
        startWeight: Float,
        desiredWeight: Int,
        startDate: Date,
        numberOfCalorieRestrictedDays: Int,
        keepWeight: Boolean
    ): PaceLevels =
        apiClient.makeApiCall {
            // Arguments are passed by position, so their order must match getPaceLevels on
            // ShipApi. height, desiredWeight and numberOfCalorieRestrictedDays are all Int, and
            // birthday and startDate are both Date, so a swap still compiles and sends wrong
            // values.
            modelConverter.translateApiModel(
                it.getPaceLevels(
                    male,
                    birthday,
                    height,
                    startWeight,
                    desiredWeight,
                    startDate,
                    numberOfCalorieRestrictedDays,
                    keepWeight
                )
            )
        }

    suspend fun setFastDays(startDate: Date, newFastDays: List<String>) {
        apiClient.makeApiCall { it.setFastDays(startDate, newFastDays) }
    }

    /**
     * Returns the PaceLevel from the response, which may differ from the one sent.
     */
    suspend fun setGoalPace(paceLevel: PaceLevel): PaceLevel =
        apiClient.makeApiCall { it.setGoalPace(paceLevel) }

    suspend fun startLoseWeightPlan(
        height: Int,
        startWeightKg: Float,
        startWaistCm: Int,
        birthday: Date,
        gender: Gender,
        kcalRestrictedDays: List<Weekday>,
        pacePerWeek: Float,
        desiredWeight: Float
    ) {
        apiClient.makeApiCall {
            // Passed by position. height and startWaistCm are Int, and startWeightKg, pacePerWeek
            // and desiredWeight are Float, so reordering them still compiles.
            it.startLoseWeightPlan(
                height,
                startWeightKg,
                startWaistCm,
                birthday,
                gender,
                kcalRestrictedDays,
                pacePerWeek,
                desiredWeight
            )
        }
    }

    suspend fun startKeepWeightPlan(
        height: Int,
        startWeightKg: Float,
        startWaistCm: Int,
        birthday: Date,
        gender: Gender,
        kcalRestrictedDays: List<Weekday>,
        weightDeltaWarning: Int
    ) {
        apiClient.makeApiCall {
            // Passed by position. height, startWaistCm and weightDeltaWarning are all Int, so
            // their order must match startKeepWeightPlan on ShipApi.
            it.startKeepWeightPlan(
                height,
                startWeightKg,
                startWaistCm,
                birthday,
                gender,
                kcalRestrictedDays,
                weightDeltaWarning
            )
        }
    }
}
