/*
 * Wraps the app's ShipApi network calls behind RxJava Single and Completable types. Each method
 * resumes a session through the RxSessionProvider, takes an API object from it and runs the
 * request inside rxSingle or rxCompletable, so the suspend call starts only when the result is
 * subscribed and starts again on each resubscription. Most responses are turned into app models by
 * ApiModelConverter or built inline, and most chains end in retryWithDelay with the ApiService
 * retry count and delay. The two weight plan reads also pass plan type, gender and age to Tracking
 * as a side effect.
 */
package se.ixdazo.viktklubb.core.repository

import android.content.Context

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import org.joda.time.DateTime

import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.extensions.retryWithDelay
import se.ixdazo.viktklubb.core.extensions.toApiDateString
import se.ixdazo.viktklubb.core.extensions.toParcelableDate
import se.ixdazo.viktklubb.core.extensions.toPathDate
import se.ixdazo.viktklubb.core.network.RxSessionProvider
import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.network.model.post.FoodItemApiPostModel
import se.ixdazo.viktklubb.core.network.model.post.GoogleFitActivityItemPostModel
import se.ixdazo.viktklubb.core.network.model.post.GoogleFitSyncPostModel
import se.ixdazo.viktklubb.core.network.model.post.KeepWeightPlanApiPostModel
import se.ixdazo.viktklubb.core.network.model.post.LoseWeightPlanApiPostModel
import se.ixdazo.viktklubb.core.network.model.post.PaceLevelPostApiModel
import se.ixdazo.viktklubb.features.googlefit.GoogleFitSyncData
import se.ixdazo.viktklubb.features.logbook.note.Note
import se.ixdazo.viktklubb.features.mood.MoodHistory
import se.ixdazo.viktklubb.features.settings.UserSettings
import se.ixdazo.viktklubb.model.CalorieTrends
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Day
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.Foodstuff
import se.ixdazo.viktklubb.model.Gender
import se.ixdazo.viktklubb.model.LegacyWeightPlan
import se.ixdazo.viktklubb.model.PaceLevel
import se.ixdazo.viktklubb.model.PaceLevels
import se.ixdazo.viktklubb.model.PartialGoalChartData
import se.ixdazo.viktklubb.model.PartialGoals
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.model.UserProfile
import se.ixdazo.viktklubb.model.Waist
import se.ixdazo.viktklubb.model.WaistHistory
import se.ixdazo.viktklubb.model.Weekday
import se.ixdazo.viktklubb.model.Weight
import se.ixdazo.viktklubb.model.WeightHistory
import se.ixdazo.viktklubb.model.WeightPlanChartData
import se.ixdazo.viktklubb.utils.date.DateUtils
import se.ixdazo.viktklubb.utils.date.PathDate

import timber.log.Timber
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle

/**
 * Keeps no mutable state of its own; nothing runs until a returned Single or Completable is
 * subscribed, and each subscription resumes the session again.
 */
class RxApiRepository(
    context: Context,
    private val modelConverter: ApiModelConverter,
    private val sessionProvider: RxSessionProvider,
    private val tracking: Tracking
) {
    /**
     * Every subscription calls resumeSession and maps the session to its ShipApi, so a
     * retryWithDelay placed after getApi() repeats the session resume as well as the request.
     */
    private fun getApi(): Single<ShipApi> {
        return sessionProvider
            .resumeSession()
            .map { it.shipApi }
    }

    /**
     * Looks up a foodstuff by its GTIN and converts the response with ApiModelConverter; because
     * the request sits in rxSingle, each retry sends the lookup again.
     */
    fun findFoodstuffWithGtin(gtin: String): Single<Foodstuff> {
        return getApi()
            .flatMap { api -> rxSingle { api.getFoodStuffWithCode(gtin) }.map { modelConverter.translateApiModel(it) } }
            .retryWithDelay(ApiService.ERROR_RETRY_COUNT, ApiService.ERROR_RETRY_DELAY_MILLIS)
    }

    /**
     * Fetches one food item by id and converts it; logFood also calls this to read back the item
     * it just logged.
     */
    fun  getFoodItem(id: Long): Single<FoodItem> {
        return getApi()
            .flatMap { api -> rxSingle { api.getFoodItem(id) }.map { modelConverter.translateApiModel(it) }}
            .retryWithDelay(ApiService.ERROR_RETRY_COUNT, ApiService.ERROR_RETRY_DELAY_MILLIS)
    }

    /**
     * Posts the item under the path date and section with the unit's apiName, then keeps only the
     * loggedFoodItemId from the reply and fetches the full item with getFoodItem. That inner call
     * resumes the session again and carries its own retryWithDelay, while the outer retryWithDelay
     * covers the whole chain including the post.
     */
    fun logFood(date: DateTime, category: SectionCategory, foodItem: FoodItem): Single<FoodItem> {
        return getApi()
            .flatMap { api -> rxSingle { api.logFoodItem(PathDate.from(date), category, FoodItemApiPostModel.withFoodItemAndApiUnit(foodItem, foodItem.unit.apiName)).loggedFoodItemId }.flatMap { getFoodItem(it) } }
            .retryWithDelay(ApiService.ERROR_RETRY_COUNT, ApiService.ERROR_RETRY_DELAY_MILLIS)
    }

    /**
     * Emits the same FoodItem that was passed in once the delete call completes; the server sends
     * no item back, and only foodItem.id is used in the request.
     */
    fun deleteFoodItem(date: DateTime, category: SectionCategory, foodItem: FoodItem): Single<FoodItem> {
        return getApi()
            .flatMap { api -> rxCompletable { api.deleteFoodItem(PathDate.from(date), category, foodItem.id) }.toSingle { foodItem } }
            .retryWithDelay(ApiService.ERROR_RETRY_COUNT, ApiService.ERROR_RETRY_DELAY_MILLIS)
    }

    /**
     * Requests the logbook day and the user settings in parallel with Single.zip. The settings are
     * converted first because translating the day needs them. Here retryWithDelay sits inside
     * flatMap, so a retry repeats both requests but not the session resume.
     */
    fun getDay(date: DateTime): Single<Day> {
        return getApi()
            .flatMap { api ->
                Single.zip(
                    rxSingle { api.getLogbookDay(date.toApiDateString()) },
                    rxSingle { api.getUserSettings() },
                    { day, userSettingsApiModel ->
                        run {
                            // Settings must be converted before the day, since the day translation
                            // takes a UserSettings argument.
                            val userSettings: UserSettings = modelConverter.translateApiModel(userSettingsApiModel)
                            modelConverter.translateApiModel(day, userSettings)
                        }
                    })
                    .retryWithDelay(ApiService.ERROR_RETRY_COUNT, ApiService.ERROR_RETRY_DELAY_MILLIS)
            }
    }

    /**
     * Unlike getDay, fetches no user settings and translates the menu plan with
     * UserSettings.initialSettings().
     */
    fun getMenuPlan(date: DateTime): Single<Day> {
        return getApi()
            .flatMap { api -> rxSingle { api.getMenuPlan(date.toPathDate()) }.map { modelConverter.translateApiModel(it, UserSettings.initialSettings()) } }
            .retryWithDelay(ApiService.ERROR_RETRY_COUNT, ApiService.ERROR_RETRY_DELAY_MILLIS)
    }


    /**
     * api.legacyWeightPlan() already returns a Single, so no rxSingle wrapper is needed; the map
     * passes the plan through unchanged after reporting it.
     */
    fun getLegacyWeightPlan(): Single<LegacyWeightPlan> {
        return getApi()
            .flatMap { api -> api.legacyWeightPlan() }
            .map {
                // Pushes plan type, gender and age to Tracking on each successful emission,
                // including ones that come after a retry.
                tracking.setUserData(it.weightPlanType(), it.user.gender(), it.user.age())
                it
            }
            .retryWithDelay(ApiService.ERROR_RETRY_COUNT, ApiService.ERROR_RETRY_DELAY_MILLIS)
    }

    /**
     * Converts the weight plan into a UserProfile and reports plan type, gender and age to
     * Tracking. Unlike most methods here this chain has no retryWithDelay, so the first error
     * reaches the subscriber.
     */
    fun getUserProfile(): Single<UserProfile> {
        return getApi()
            .flatMap { api -> rxSingle { api.getWeightPlan() } }
            .map { modelConverter.translateApiModel(it) }
            .doOnSuccess {
                tracking.setUserData(it.weightPlan.planType, gender = it.userData.gender, age = it.userData.age)
            }
    }

    /**
     * Uses the legacy Single-returning endpoint with the day as an API date string, and converts
     * the result with translateWeightApiModel.
     */
    fun getLatestWeight(day: DateTime): Single<Weight> {
        return getApi()
            .flatMap { api -> api.getLatestWeightLegacy(day.toApiDateString(), true).map { modelConverter.translateWeightApiModel(it) }}
            .retryWithDelay(ApiService.ERROR_RETRY_COUNT, ApiService.ERROR_RETRY_DELAY_MILLIS)
    }

    /**
     * Mirrors getLatestWeight for waist: the same date string, the same literal true argument, and
     * translateWaistApiModel.
     */
    fun getLatestWaist(day: DateTime): Single<Waist> {
        return getApi()
            .flatMap { api -> api.latestWaistLegacy(day.toApiDateString(), true).map { modelConverter.translateWaistApiModel(it) }}
            .retryWithDelay(ApiService.ERROR_RETRY_COUNT, ApiService.ERROR_RETRY_DELAY_MILLIS)
    }

    /**
     * Emits the API result as is, with no converter step and no retryWithDelay.
     */
    fun getCalorieTrends(fromDate: DateTime, toDate: DateTime): Single<CalorieTrends> {
        return getApi()
            .flatMap { api -> rxSingle { api.getKcalTrends(fromDate.toPathDate(), toDate.toPathDate()) } }
    }

    /**
     * Completes once the server accepts the rating; it has no retryWithDelay, so a failure goes
     * straight to the subscriber.
     */
    fun updateMoodRating(day: DateTime, rating: Int): Completable {
        return getApi()
            .flatMapCompletable { rxCompletable { it.updateMoodRating(day.toPathDate(), rating) } }
    }

    /**
     * Builds the chart model inline instead of through ApiModelConverter: start and end dates
     * become parcelable dates, and each weight series point becomes a Weight with its value and
     * day.
     */
    fun getWeightPlanChartData(): Single<WeightPlanChartData> {
        return getApi()
            .flatMap { api ->
                rxSingle { api.weightPlanChartData() }.map {
                    WeightPlanChartData(
                        it.startDate.toParcelableDate(),
                        it.endDate.toParcelableDate(),
                        it.series.weight.map { Weight(it.value, it.day.toParcelableDate()) }
                    )
                }
            }
            .retryWithDelay(ApiService.ERROR_RETRY_COUNT, ApiService.ERROR_RETRY_DELAY_MILLIS)
    }

    /**
     * Converts the three series (weight, expected, estimated) point by point in the same way; each
     * list keeps the length and order the server sent.
     */
    fun getPartialGoalsChartData(): Single<PartialGoalChartData> {
        return getApi()
            .flatMap { api ->
                rxSingle { api.partialGoalChartData() }.map {
                    PartialGoalChartData(
                        it.startDate.toParcelableDate(),
                        it.endDate.toParcelableDate(),
                        it.series.weight.map { Weight(it.value, it.day.toParcelableDate()) },
                        it.series.expected.map { Weight(it.value, it.day.toParcelableDate()) },
                        it.series.estimated.map { Weight(it.value, it.day.toParcelableDate()) }
                    )
                }
            }
            .retryWithDelay(ApiService.ERROR_RETRY_COUNT, ApiService.ERROR_RETRY_DELAY_MILLIS)
    }

    /**
     * Reads the partial goals that the server already holds for the user.
     */
    fun getPartialGoals(): Single<PartialGoals> {
        return getApi()
            .flatMap { api ->
                rxSingle { api.getPartialGoals() }.map {
                    modelConverter.translateApiModel(it)
                }
            }
            .retryWithDelay(ApiService.ERROR_RETRY_COUNT, ApiService.ERROR_RETRY_DELAY_MILLIS)
    }

    /**
     * Asks the server for partial goals worked out from the given start weight, desired weight and
     * height, and converts them like the no-argument overload.
     */
    fun getPartialGoals(startWeight: Float, desiredWeight: Float, height: Int): Single<PartialGoals> {
        return getApi()
            .flatMap { api ->
                rxSingle { api.partialGoals(startWeight, desiredWeight, height) }.map {
                    modelConverter.translateApiModel(it)
                }
            }
            .retryWithDelay(ApiService.ERROR_RETRY_COUNT, ApiService.ERROR_RETRY_DELAY_MILLIS)
    }
    
    /**
     * Streams each weight entry through Observable.fromIterable, maps it to a Weight and gathers
     * the results with toList. An empty server list gives a WeightHistory with an empty list, not
     * an error.
     */
    fun getWeightHistory(fromDate: DateTime): Single<WeightHistory> {
        return getApi()
            .flatMap { api ->
                rxSingle { api.getWeightHistory(PathDate.from(fromDate)) }
                    .flatMapObservable { Observable.fromIterable(it.weight) }
                    .map { Weight(it.value, it.day.toParcelableDate()) }
                    .toList()
                    .map { WeightHistory(it) }
            }
            .retryWithDelay(ApiService.ERROR_RETRY_COUNT, ApiService.ERROR_RETRY_DELAY_MILLIS)
    }

    /**
     * Same pipeline as getWeightHistory for the waist series; an empty list likewise yields an
     * empty WaistHistory.
     */
    fun getWaistHistory(fromDate: DateTime): Single<WaistHistory> {
        return getApi()
            .flatMap { api ->
                rxSingle { api.getWaistHistory(PathDate.from(fromDate)) }
                    .flatMapObservable { Observable.fromIterable(it.waist) }
                    .map { Waist(it.value, it.day.toParcelableDate()) }
                    .toList()
                    .map { WaistHistory(it) }
            }
            .retryWithDelay(ApiService.ERROR_RETRY_COUNT, ApiService.ERROR_RETRY_DELAY_MILLIS)
    }

    /**
     * The Timber line runs when this method is called, not on subscription, so it logs once even
     * if the request is retried or never subscribed.
     */
    fun syncExternalActivities(syncData: GoogleFitSyncData): Single<GoogleFitSyncData> {
        Timber.d("Uploading ${syncData.activitiesToSync.size} external activities and deleting ${syncData.activitiesToDelete.size}")

        return getApi()
            .flatMap {
                // The post model is rebuilt from syncData inside flatMap, so each retry sends the
                // same content again.
                val activitiesToSyncModels =
                    syncData.activitiesToSync.map { GoogleFitActivityItemPostModel.withGoogleFitActivityItem(it) }

                val idsToDelete =
                    syncData.activitiesToDelete.map { it.externalId }

                // Empty lists are sent as null. With 3 activities to sync and none to delete, the
                // body is built from the 3 models and a null delete list.
                val postModel = GoogleFitSyncPostModel(
                    if (activitiesToSyncModels.isNotEmpty()) activitiesToSyncModels else null,
                    if (idsToDelete.isNotEmpty()) idsToDelete else null
                )

                // Emits the same syncData that was passed in once the sync call completes.
                rxCompletable { it.syncGoogleFit(postModel) }
                    .toSingle { syncData }
            }
            .retryWithDelay(ApiService.ERROR_RETRY_COUNT, ApiService.ERROR_RETRY_DELAY_MILLIS)
    }

    /**
     * Dates are formatted with DateUtils.formatApiDateTime before sending; desiredWeight is an Int
     * here while startWeight is a Float.
     */
    fun getPaceLevels(
        male: Boolean,
        birthday: DateTime,
        height: Int,
        startWeight: Float,
        desiredWeight: Int,
        weightProgramStartDate: DateTime,
        numberOfCalorieRestrictedDays: Int,
        keepWeight: Boolean
    ): Single<PaceLevels> {
        // The converter map and retryWithDelay sit outside flatMap, so a retry repeats the session
        // resume as well as the request.
        return getApi()
            .flatMap {
                rxSingle {
                    it.paceLevels(
                        male,
                        DateUtils.formatApiDateTime(birthday),
                        height,
                        startWeight,
                        desiredWeight,
                        DateUtils.formatApiDateTime(weightProgramStartDate),
                        numberOfCalorieRestrictedDays,
                        keepWeight
                    )
                }
            }
            .map { modelConverter.translateApiModel(it) }
            .retryWithDelay(ApiService.ERROR_RETRY_COUNT, ApiService.ERROR_RETRY_DELAY_MILLIS)
    }

    /**
     * Sends the new fast day strings unchanged together with the start date as a PathDate; the
     * Completable finishes when the server accepts them.
     */
    fun setFastDays(startDate: DateTime, newFastDays: List<String>): Completable {
        return getApi()
            .flatMapCompletable { rxCompletable { it.changeFastDays(PathDate.from(startDate), newFastDays) } }
            .retryWithDelay(ApiService.ERROR_RETRY_COUNT, ApiService.ERROR_RETRY_DELAY_MILLIS)
    }

    /**
     * The only method that skips getApi(): it takes webApi from the resumed session instead of
     * shipApi.
     */
    fun getMeetingPlacesCookies(): Completable {
        return sessionProvider
            .resumeSession()
            .flatMapCompletable { rxCompletable { it.webApi.getCookies() } }
            .retryWithDelay(ApiService.ERROR_RETRY_COUNT, ApiService.ERROR_RETRY_DELAY_MILLIS)
    }

    /**
     * Copies the PaceLevel fields into the post model, unwrapping targetDate to its DateTime, and
     * emits the same PaceLevel that was passed in once the call completes.
     */
    fun setGoalPace(
        paceLevel: PaceLevel
    ): Single<PaceLevel> {
        return getApi()
            .flatMap {
                rxCompletable {
                    it.setGoalPace(
                    PaceLevelPostApiModel(
                        kcal = paceLevel.kcal,
                        pacePerWeek = paceLevel.pacePerWeek,
                        recommendedInitialPace = paceLevel.recommendedInitialPace,
                        targetDate = paceLevel.targetDate.dateTime,
                        weeks = paceLevel.weeks
                    )
                ) }.toSingle { paceLevel }
            }
            .retryWithDelay(ApiService.ERROR_RETRY_COUNT, ApiService.ERROR_RETRY_DELAY_MILLIS)
    }

    /**
     * The app-side names differ from the body fields: startWeightKg goes to startWeight,
     * startWaistCm to startWaist and pacePerWeek to initialPace.
     */
    fun startLoseWeightPlan(
        height: Int,
        startWeightKg: Float,
        startWaistCm: Int,
        birthday: Date,
        gender: Gender,
        kcalRestrictedDays: List<Weekday>?,
        pacePerWeek: Float,
        desiredWeight: Float
    ): Completable {
        // male is true only for Gender.MALE; any other value sends false. A null
        // kcalRestrictedDays stays null, otherwise each weekday is sent as its uppercased
        // toString, so a value whose toString is "Monday" goes as "MONDAY".
        return getApi()
            .flatMapCompletable { rxCompletable {
                it.startLoseWeightPlan(
                    LoseWeightPlanApiPostModel(
                        height = height,
                        startWeight = startWeightKg,
                        startWaist = startWaistCm,
                        birthdate = DateUtils.formatApiDateTime(birthday.dateTime),
                        male = gender == Gender.MALE,
                        calRestrictedDays = kcalRestrictedDays?.map { weekday -> weekday.toString().uppercase() },
                        initialPace = pacePerWeek,
                        desiredWeight = desiredWeight
                    )
                )
            } }
            .retryWithDelay(ApiService.ERROR_RETRY_COUNT, ApiService.ERROR_RETRY_DELAY_MILLIS)
    }

    /**
     * Builds the same body fields as startLoseWeightPlan but with no pace or desired weight;
     * weightDeltaWarning is sent as desiredKeepWeightWarningKg.
     */
    fun startKeepWeightPlan(
        height: Int,
        startWeightKg: Float,
        startWaistCm: Int,
        birthday: Date,
        gender: Gender,
        kcalRestrictedDays: List<Weekday>?,
        weightDeltaWarning: Int
    ): Completable {
        // Gender and restricted days are mapped exactly as in startLoseWeightPlan.
        return getApi()
            .flatMapCompletable { rxCompletable {
                it.startKeepWeightPlan(
                    KeepWeightPlanApiPostModel(
                        height = height,
                        startWeight = startWeightKg,
                        startWaist = startWaistCm,
                        birthdate = DateUtils.formatApiDateTime(birthday.dateTime),
                        male = gender == Gender.MALE,
                        calRestrictedDays = kcalRestrictedDays?.map { weekday -> weekday.toString().uppercase() },
                        desiredKeepWeightWarningKg = weightDeltaWarning
                    )
                )
            } }
            .retryWithDelay(ApiService.ERROR_RETRY_COUNT, ApiService.ERROR_RETRY_DELAY_MILLIS)
    }


    /**
     * Asks the server for the PathDate range and then filters the ratings on the client; each kept
     * rating is converted with ApiModelConverter, in the order the server sent them.
     */
    fun getMoodHistory(
        dateFrom: Date,
        dateTo: Date
    ): Single<MoodHistory> {
        // No retryWithDelay here, so any error from the session or the request reaches the
        // subscriber directly.
        return getApi()
            .flatMap { api ->
                rxSingle { api.getMoodHistory(PathDate.from(dateFrom), PathDate.from(dateTo)) }
                    .flatMapObservable { Observable.fromIterable(it.mood) }
                    .filter {
                        // A rating is kept only if its day is at or after midnight starting
                        // dateFrom and strictly before midnight starting the day after dateTo. For
                        // dateFrom the 3rd and dateTo the 5th, the window runs from 3rd 00:00 to
                        // 6th 00:00, so all of the 5th is included.
                        !it.day.isBefore(dateFrom.dateTime.withMillisOfDay(0))
                                && it.day.isBefore(dateTo.dateTime.plusDays(1).withMillisOfDay(0))
                    }
                    .toList()
                    .map { MoodHistory(
                        ratings = it.map { rating -> modelConverter.translateApiModel(rating) }
                    ) }
            }
    }

    /**
     * Saves the note text under the note's day and emits the same Note that was passed in once the
     * call completes; it has no retryWithDelay.
     */
    fun saveDailyNote(note: Note): Single<Note> {
        return getApi()
            .flatMap { api ->
                rxCompletable { api.saveDailyNote(PathDate.from(note.day), note.text) }.toSingle { note }
            }
    }
}
