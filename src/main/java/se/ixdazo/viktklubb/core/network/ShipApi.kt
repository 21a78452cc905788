package se.ixdazo.viktklubb.core.network

import io.reactivex.Single

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import se.ixdazo.viktklubb.core.network.model.get.ActivityLogHistoryApiModel
import se.ixdazo.viktklubb.core.network.model.get.ActivitySearchResultApiModel
import se.ixdazo.viktklubb.core.network.model.get.ArticleApiModel
import se.ixdazo.viktklubb.core.network.model.get.ArticlesTagsApiModel
import se.ixdazo.viktklubb.core.network.model.get.BestBalancedDaysApiModel
import se.ixdazo.viktklubb.core.network.model.get.BodyMeasurementApiModel
import se.ixdazo.viktklubb.core.network.model.get.BookmarkedArticlesApiModel
import se.ixdazo.viktklubb.core.network.model.get.ChallengesResponse
import se.ixdazo.viktklubb.core.network.model.get.ChallengesUpdatesResponse
import se.ixdazo.viktklubb.core.network.model.get.DayApiModel
import se.ixdazo.viktklubb.core.network.model.get.DeleteFoodItemResponseApiModel
import se.ixdazo.viktklubb.core.network.model.get.ExerciseTimeTrendApiModel
import se.ixdazo.viktklubb.core.network.model.get.ExperimentApiModel
import se.ixdazo.viktklubb.core.network.model.get.FavouriteFoodstuffSearchResultApiModel
import se.ixdazo.viktklubb.core.network.model.get.FoodItemApiModel
import se.ixdazo.viktklubb.core.network.model.get.FoodLogHistoryApiModel
import se.ixdazo.viktklubb.core.network.model.get.FoodSearchResultApiModel
import se.ixdazo.viktklubb.core.network.model.get.FoodstuffApiModel
import se.ixdazo.viktklubb.core.network.model.get.FoodstuffSearchResultApiModel
import se.ixdazo.viktklubb.core.network.model.get.HDCForProductImprovementStatusApiModel
import se.ixdazo.viktklubb.core.network.model.get.HDCForProductImprovementTemplateApiModel
import se.ixdazo.viktklubb.core.network.model.get.HealthConsentTemplateApiModel
import se.ixdazo.viktklubb.core.network.model.get.LastLoggedMealApiModel
import se.ixdazo.viktklubb.core.network.model.get.LogFoodItemResponseApiModel
import se.ixdazo.viktklubb.core.network.model.get.LogFoodItemsResponseApiModel
import se.ixdazo.viktklubb.core.network.model.get.LogTrainingSessionResponseApiModel
import se.ixdazo.viktklubb.core.network.model.get.LogWaistResponseApiModel
import se.ixdazo.viktklubb.core.network.model.get.LogWeightResponseApiModel
import se.ixdazo.viktklubb.core.network.model.get.MacronutrientsTrendsApiModel
import se.ixdazo.viktklubb.core.network.model.get.MoodHistoryApiModel
import se.ixdazo.viktklubb.core.network.model.get.PaceLevelsApiModel
import se.ixdazo.viktklubb.core.network.model.get.PartialGoalChartDataApiModel
import se.ixdazo.viktklubb.core.network.model.get.PartialGoalsApiModel
import se.ixdazo.viktklubb.core.network.model.get.PendingGratificationsApiModel
import se.ixdazo.viktklubb.core.network.model.get.PersonalFeelingsApiModel
import se.ixdazo.viktklubb.core.network.model.get.RecipeApiModel
import se.ixdazo.viktklubb.core.network.model.get.RecipeSearchResultApiModel
import se.ixdazo.viktklubb.core.network.model.get.RecipeShareTokenApiModel
import se.ixdazo.viktklubb.core.network.model.get.SetDayDoneResponseApiModel
import se.ixdazo.viktklubb.core.network.model.get.SuggestedMealsApiModel
import se.ixdazo.viktklubb.core.network.model.get.SyncGoogleFitResponseApiModel
import se.ixdazo.viktklubb.core.network.model.get.TagsApiModel
import se.ixdazo.viktklubb.core.network.model.get.ThirdPartiesApiModel
import se.ixdazo.viktklubb.core.network.model.get.TopLoggedFoodApiModel
import se.ixdazo.viktklubb.core.network.model.get.TrainingApiModel
import se.ixdazo.viktklubb.core.network.model.get.TrainingSessionApiModel
import se.ixdazo.viktklubb.core.network.model.get.UpdateFoodItemResponseApiModel
import se.ixdazo.viktklubb.core.network.model.get.UserIdsApiModel
import se.ixdazo.viktklubb.core.network.model.get.WaistHistoryApiModel
import se.ixdazo.viktklubb.core.network.model.get.WeeklyMenuSettingsApiModel
import se.ixdazo.viktklubb.core.network.model.get.WeeklyMenusApiModel
import se.ixdazo.viktklubb.core.network.model.get.WeightHistoryApiModel
import se.ixdazo.viktklubb.core.network.model.get.WeightPlanApiModel
import se.ixdazo.viktklubb.core.network.model.get.WeightPlanChartDataApiModel
import se.ixdazo.viktklubb.core.network.model.post.AlternativeMealApiPostModel
import se.ixdazo.viktklubb.core.network.model.post.ChangeStartParametersApiPostModel
import se.ixdazo.viktklubb.core.network.model.post.CopySharedRecipePostModel
import se.ixdazo.viktklubb.core.network.model.post.DayDoneApiPostModel
import se.ixdazo.viktklubb.core.network.model.post.ExternalTrainingSessionApiPutModel
import se.ixdazo.viktklubb.core.network.model.post.FoodItemApiPostModel
import se.ixdazo.viktklubb.core.network.model.post.FoodItemsApiPostModel
import se.ixdazo.viktklubb.core.network.model.post.FoodstuffApiPostModel
import se.ixdazo.viktklubb.core.network.model.post.GoogleFitSyncPostModel
import se.ixdazo.viktklubb.core.network.model.post.GtinApiPostModel
import se.ixdazo.viktklubb.core.network.model.post.HDCForProductImprovementApiPostModel
import se.ixdazo.viktklubb.core.network.model.post.HealthDataConsentApiPostModel
import se.ixdazo.viktklubb.core.network.model.post.JoinChallengeApiPostModel
import se.ixdazo.viktklubb.core.network.model.post.KeepWeightPlanApiPostModel
import se.ixdazo.viktklubb.core.network.model.post.LoseWeightPlanApiPostModel
import se.ixdazo.viktklubb.core.network.model.post.ManualTrainingSessionApiPutModel
import se.ixdazo.viktklubb.core.network.model.post.PaceLevelPostApiModel
import se.ixdazo.viktklubb.core.network.model.post.QuickKcalBurnApiPostModel
import se.ixdazo.viktklubb.core.network.model.post.QuickKcalIntakeApiPostModel
import se.ixdazo.viktklubb.core.network.model.post.RecipeApiPostModel
import se.ixdazo.viktklubb.core.network.model.post.RecipeRatingApiPostModel
import se.ixdazo.viktklubb.core.network.model.post.ReportFoodstuffApiPostModel
import se.ixdazo.viktklubb.core.network.model.post.ReportRecipeApiPostModel
import se.ixdazo.viktklubb.core.network.model.post.SkippedMealsApiPostModel
import se.ixdazo.viktklubb.core.network.model.post.TrainingSessionApiPostModel
import se.ixdazo.viktklubb.core.network.model.post.WaistApiPostModel
import se.ixdazo.viktklubb.core.network.model.post.WeightApiPostModel
import se.ixdazo.viktklubb.core.network.model.uni.UserSettingsApiModel
import se.ixdazo.viktklubb.core.variants.BuildVariants
import se.ixdazo.viktklubb.model.ActivitySearchResultLegacy
import se.ixdazo.viktklubb.model.CalorieTrends
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.LegacyWeightPlan
import se.ixdazo.viktklubb.model.ProgramGoals
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.model.UserNames
import se.ixdazo.viktklubb.model.WeightPlanConfig
import se.ixdazo.viktklubb.utils.date.PathDate

/**
 * Retrofit's create() gives each declaration its own request, so two methods sharing a path and
 * verb still differ in what they send or how the response is parsed. Examples are the
 * getWeightPlan/legacyWeightPlan pair and the three weight plan POSTs. Adding a method needs only
 * the annotations; changing a path or parameter name changes the wire request for every caller of
 * that method.
 */
interface ShipApi {

    // TAGS
    @GET("api/v5/user/_userId_/recipe/tags")
    suspend fun getAvailableRecipeTags(): TagsApiModel

    // MEALPLAN
    @GET("/api/v5/user/_userId_/menu/preferences")
    suspend fun getWeeklyMenuSettings(): WeeklyMenuSettingsApiModel

    /**
     * The date goes into the URL through Retrofit's string conversion of PathDate. With no
     * converter factory handling PathDate, that conversion is toString(). Any day of the week is
     * accepted as the path value.
     */
    @GET("/api/v5/user/_userId_/menu/week/{date}")
    suspend fun getWeeklyMenus(
        @Path("date") dayInWeek: PathDate,
    ): WeeklyMenusApiModel

    /**
     * Parses into the same WeeklyMenusApiModel as the weekly call, so callers read a single day
     * through the week-shaped model.
     */
    @GET("/api/v5/user/_userId_/menu/day/{date}")
    suspend fun getDailyMenu(
        @Path("date") dayInWeek: PathDate,
    ): WeeklyMenusApiModel

    /**
     * Because of the default, the query always goes out as applyToMenuImmediately=false unless a
     * caller passes true; it is never omitted. The Unit return means the response body is
     * discarded and only failure matters.
     */
    @POST("/api/v5/user/_userId_/menu/preferences")
    suspend fun saveWeeklyMenuSettings(
        @Body apiModel: WeeklyMenuSettingsApiModel,
        @Query("applyToMenuImmediately") applyToMenuImmediately: Boolean = false,
    )

    /**
     * Unlike most date paths here, date is a plain String, so the caller must already have
     * formatted it the way the server expects. Retrofit only URL-encodes it.
     */
    @POST("/api/v5/user/_userId_/menu/{date}/meal/{mealName}/group/selected")
    suspend fun saveAlternativeMeal(
        @Path("date") date: String,
        @Path("mealName") mealName: String,
        @Body apiModel: AlternativeMealApiPostModel,
    )

    // ARTICLES
    @GET("https://{host}/webapi/v1/pages/collections")
    suspend fun getWebArticles(
        @Path("host") host: String = BuildVariants.webApiHost,
        @QueryMap options: Map<String, String>,
    ): List<ArticleApiModel>

    /**
     * The full https URL with {host} bypasses the base URL, and the host defaults to
     * BuildVariants.webApiHost when the caller omits it. The Unit return discards the body, so the
     * call is useful only for what the response does to the HTTP client, not for any value it
     * hands back.
     */
    @GET("https://{host}/api/v5/user/_userId_/session/api")
    suspend fun getWebCookies(@Path("host") host: String = BuildVariants.webApiHost)

    /**
     * All ids travel in one id query value, so a caller wanting several articles must join them
     * into that single string. Retrofit encodes the string as a whole and does not split it.
     */
    @GET("https://{host}/webapi/v1/pages/articles")
    suspend fun getArticles(
        @Path("host") host: String = BuildVariants.webApiHost,
        @Query("id") ids: String,
    ): List<ArticleApiModel>

    /**
     * Same host defaulting as the other web API calls. Only the path segment differs from
     * getMoreArticlesSections, and both parse into ArticlesTagsApiModel.
     */
    @GET("https://{host}/webapi/categories/food")
    suspend fun getFoodArticlesTags(@Path("host") host: String = BuildVariants.webApiHost): ArticlesTagsApiModel

    /**
     * Shares its response model with getFoodArticlesTags; only the category segment in the path
     * separates the two requests.
     */
    @GET("https://{host}/webapi/categories/more")
    suspend fun getMoreArticlesSections(@Path("host") host: String = BuildVariants.webApiHost): ArticlesTagsApiModel

    /**
     * A leading slash, so this resolves from the host root of the base URL, not under any path the
     * base URL carries.
     */
    @GET("/api/v5/user/_userId_/articles/bookmarks")
    suspend fun getBookmarkedArticlesIds(): BookmarkedArticlesApiModel

    /**
     * POST and DELETE on the same bookmarks/{articleId} path add and remove one bookmark. Neither
     * returns a body, so callers refresh state with getBookmarkedArticlesIds afterwards if they
     * need it.
     */
    @POST("/api/v5/user/_userId_/articles/bookmarks/{articleId}")
    suspend fun bookmarkArticle(@Path("articleId") articleId: String)

    /**
     * Mirror of bookmarkArticle; articleId is inserted URL-encoded into the path.
     */
    @DELETE("/api/v5/user/_userId_/articles/bookmarks/{articleId}")
    suspend fun removeBookmarkFromArticle(@Path("articleId") articleId: String)

    // USER GENERAL
    @GET("api/v5/userids")
    suspend fun getUserId(): UserIdsApiModel

    @Deprecated("Use suspend fun instead")
    @get:GET("api/v5/userids")
    val userId: Single<UserIdsApiModel>

    /**
     * Parses straight into the domain model UserNames rather than an ApiModel class, so a server
     * field change surfaces directly in that model.
     */
    @GET("api/v5/user/_userId_/names")
    suspend fun getUserNames(): UserNames

    // NETWORK
    @GET("api/v5/user/_userId_/settings/externalsources")
    fun checkConnections(): Single<ThirdPartiesApiModel>

    /**
     * Leading slash: resolved from the host root. The template returned here is what the accept
     * and decline calls below answer.
     */
    @GET("/api/v5/user/_userId_/healthconsent")
    suspend fun getCurrentHealthConsentTemplate(): HealthConsentTemplateApiModel

    /**
     * Accept and decline take the same HealthDataConsentApiPostModel; only the path suffix tells
     * the server which answer was given.
     */
    @POST("/api/v5/user/_userId_/healthconsent/accept")
    suspend fun giveHealthDataConsent(@Body apiModel: HealthDataConsentApiPostModel)

    /**
     * Same body type as giveHealthDataConsent; the decline path segment carries the decision.
     */
    @POST("/api/v5/user/_userId_/healthconsent/decline")
    suspend fun declineHealthDataConsent(@Body apiModel: HealthDataConsentApiPostModel)

    /**
     * Status read for the product improvement consent. It pairs with the template call below and
     * with the accept/decline posts, which share one body type.
     */
    @GET("/api/v5/user/_userId_/productimprovconsent")
    suspend fun getHDCForProductImprovementStatus(): HDCForProductImprovementStatusApiModel

    /**
     * Separate from the status call, so the template text can be fetched without touching the
     * stored decision.
     */
    @GET("/api/v5/user/_userId_/productimprovconsent/template")
    suspend fun getHDCForProductImprovementTemplate(): HDCForProductImprovementTemplateApiModel

    /**
     * As with the health consent calls, accept and decline share a body model and differ only in
     * the last path segment.
     */
    @POST("/api/v5/user/_userId_/productimprovconsent/accept")
    suspend fun giveHDCForProductImprovementConsent(@Body apiModel: HDCForProductImprovementApiPostModel)

    /**
     * Decline counterpart of giveHDCForProductImprovementConsent.
     */
    @POST("/api/v5/user/_userId_/productimprovconsent/decline")
    suspend fun declineHDCForProductImprovementConsent(@Body apiModel: HDCForProductImprovementApiPostModel)

    /**
     * GET and PUT on the same path use one UserSettingsApiModel, so a read-modify-write round trip
     * sends back every field the model holds.
     */
    @GET("/api/v5/user/_userId_/settings")
    suspend fun getUserSettings(): UserSettingsApiModel

    /**
     * A PUT of the whole model. Fields a caller leaves at defaults are sent as such, because the
     * body is the full serialized object.
     */
    @PUT("/api/v5/user/_userId_/settings")
    suspend fun saveUserSettings(@Body apiModel: UserSettingsApiModel)

    // PARTIAL GOAL
    @GET("api/v5/user/_userId_/partialgoal")
    suspend fun partialGoals(
        @Query("startWeight") startWeight: Float,
        @Query("desiredWeight") desiredWeight: Float,
        @Query("height") height: Int,
    ): PartialGoalsApiModel

    /**
     * Same path as partialGoals but sends no query parameters, where partialGoals sends
     * startWeight, desiredWeight and height.
     */
    @GET("api/v5/user/_userId_/partialgoal")
    suspend fun getPartialGoals(): PartialGoalsApiModel

    /**
     * Lives under trends/ rather than partialgoal/, and parses into chart-specific data.
     */
    @GET("api/v5/user/_userId_/trends/partialgoal")
    suspend fun partialGoalChartData(): PartialGoalChartDataApiModel

    // WEIGHT PLAN
    @GET("api/v5/user/_userId_/weightplan")
    suspend fun getWeightPlan(
    ): WeightPlanApiModel

    /**
     * The same weight plan read into the older LegacyWeightPlan shape.
     */
    @Deprecated("Use suspend fun getWeightPlan() instead")
    @GET("api/v5/user/_userId_/weightplan")
    fun legacyWeightPlan(): Single<LegacyWeightPlan>

    /**
     * Chart data for the plan comes from trends/plan, not from the weightplan path used for
     * reading and starting plans.
     */
    @GET("api/v5/user/_userId_/trends/plan")
    suspend fun weightPlanChartData(): WeightPlanChartDataApiModel

    /**
     * Posts the raw WeightPlanConfig domain object to the same path that startLoseWeightPlan and
     * startKeepWeightPlan use.
     */
    @Deprecated("")
    @POST("api/v5/user/_userId_/weightplan")
    suspend fun startWeightPlan(@Body weightPlanConfig: WeightPlanConfig)

    /**
     * Same POST path as startKeepWeightPlan; only the serialized body model differs between
     * starting a lose plan and a keep plan.
     */
    @POST("api/v5/user/_userId_/weightplan")
    suspend fun startLoseWeightPlan(@Body model: LoseWeightPlanApiPostModel)

    /**
     * Same POST path as startLoseWeightPlan, with the keep-weight body model.
     */
    @POST("api/v5/user/_userId_/weightplan")
    suspend fun startKeepWeightPlan(@Body model: KeepWeightPlanApiPostModel)

    /**
     * PUT on the weightplan path, as opposed to the POSTs above that start a plan.
     */
    @PUT("api/v5/user/_userId_/weightplan")
    suspend fun changeStartParameters(@Body model: ChangeStartParametersApiPostModel)

    /**
     * Posted under program/ rather than weightplan/, carrying a PaceLevelPostApiModel.
     */
    @POST("api/v5/user/_userId_/program/pace")
    suspend fun setGoalPace(@Body paceLevel: PaceLevelPostApiModel)

    /**
     * One of the few paths without _userId_. All inputs travel as query strings, so birthdate and
     * startDate must arrive preformatted. Note desiredWeight is an Int while startWeight is a
     * Float: a call with startWeight 82.5 and desiredWeight 75 sends
     * startWeight=82.5&desiredWeight=75. Every parameter is required and non-null, so each one is
     * always present in the query.
     */
    @GET("api/v5/calorielevelsbypace")
    suspend fun paceLevels(
        @Query("male") male: Boolean,
        @Query("birthdate") birthdate: String,
        @Query("height") height: Int,
        @Query("startWeight") startWeight: Float,
        @Query("desiredWeight") desiredWeight: Int,
        @Query("startDate") weightProgramStartDate: String,
        @Query("numberOfCalorieRestrictedDays") numberOfCalorieRestrictedDays: Int,
        @Query("keepWeight") keepWeight: Boolean,
    ): PaceLevelsApiModel

    // WAIST ENDPOINTS
    @GET("api/v5/user/_userId_/trends/waist")
    suspend fun getWaistTrendHistory(): WaistHistoryApiModel

    /**
     * Overload of the no-argument version on the same path; this one adds fromDate and toDate
     * query values to the request.
     */
    @GET("api/v5/user/_userId_/trends/waist")
    suspend fun getWaistTrendHistory(
        @Query("fromDate") fromDate: PathDate,
        @Query("toDate") toDate: PathDate,
    ): WaistHistoryApiModel

    /**
     * charts/ path with only a lower bound, in contrast to the trends/ overloads above that take a
     * full range.
     */
    @GET("api/v5/user/_userId_/charts/waist")
    suspend fun getWaistHistory(@Query("fromDate") fromDate: PathDate): WaistHistoryApiModel

    /**
     * The date is a path segment and the measurement goes in the JSON body. The response model
     * tells the caller the outcome of the log.
     */
    @POST("api/v5/user/_userId_/log/{date}/waist")
    suspend fun logWaist(
        @Path("date") date: PathDate,
        @Body waistMeasurement: WaistApiPostModel,
    ): LogWaistResponseApiModel

    /**
     * Takes a String date and returns a Single; getLatestWaist is the suspend variant with
     * PathDate and defaults on the same endpoint.
     */
    @Deprecated("")
    @GET("api/v5/user/_userId_/log/{date}/waist")
    fun latestWaistLegacy(
        @Path("date") date: String,
        @Query("findLatest") findLatest: Boolean,
    ): Single<BodyMeasurementApiModel>

    /**
     * Kotlin evaluates the defaults on each call, so omitting both arguments sends today's date
     * from Date.now() with findLatest=true. Retrofit sees only the final values and cannot tell a
     * default from an explicit one.
     */
    @GET("api/v5/user/_userId_/log/{date}/waist")
    suspend fun getLatestWaist(
        @Path("date") date: PathDate = Date.now().toPathDate(),
        @Query("findLatest") findLatest: Boolean = true,
    ): BodyMeasurementApiModel

    // WEIGHT ENDPOINTS
    @GET("api/v5/user/_userId_/trends/weight")
    suspend fun getWeightTrendHistory(): WeightHistoryApiModel

    /**
     * Range overload of getWeightTrendHistory on the same trends/weight path, adding fromDate and
     * toDate query values.
     */
    @GET("api/v5/user/_userId_/trends/weight")
    suspend fun getWeightTrendHistory(
        @Query("fromDate") fromDate: PathDate,
        @Query("toDate") toDate: PathDate,
    ): WeightHistoryApiModel

    /**
     * Like getWaistHistory, this uses charts/ with only fromDate.
     */
    @GET("api/v5/user/_userId_/charts/weight")
    suspend fun getWeightHistory(@Query("fromDate") fromDate: PathDate): WeightHistoryApiModel

    /**
     * Weight counterpart of logWaist: date in the path, measurement in the body.
     */
    @POST("api/v5/user/_userId_/log/{date}/weight")
    suspend fun logWeight(
        @Path("date") date: PathDate,
        @Body weightMeasurement: WeightApiPostModel,
    ): LogWeightResponseApiModel

    /**
     * Same endpoint as getLatestWeight, but with a String date and a Single result.
     */
    @Deprecated("")
    @GET("api/v5/user/_userId_/log/{date}/weight")
    fun getLatestWeightLegacy(@Path("date") date: String, @Query("findLatest") findLatest: Boolean): Single<BodyMeasurementApiModel>

    /**
     * Defaults work as in getLatestWaist: today's date and findLatest=true are computed when the
     * call is made.
     */
    @GET("api/v5/user/_userId_/log/{date}/weight")
    suspend fun getLatestWeight(
        @Path("date") date: PathDate = Date.now().toPathDate(),
        @Query("findLatest") findLatest: Boolean = true,
    ): BodyMeasurementApiModel

    /**
     * Same endpoint again, with no defaults and an Rx Single. findLatest must be passed
     * explicitly, and the request runs only on subscription.
     */
    @GET("api/v5/user/_userId_/log/{date}/weight")
    fun getWeight(@Path("date") date: PathDate, @Query("findLatest") findLatest: Boolean): Single<BodyMeasurementApiModel>

    // LOGBOOK ENDPOINTS
    @GET("api/v5/user/_userId_/log/{date}")
    suspend fun getLogbookDay(@Path("date") date: String): DayApiModel

    /**
     * The day's planned menu, in the shape of a logbook day.
     */
    @GET("api/v5/user/_userId_/log/{date}/plan")
    suspend fun getMenuPlan(@Path("date") date: PathDate): DayApiModel

    // TRENDS
    @GET("api/v5/user/_userId_/trends/netkcal")
    suspend fun getKcalTrends(
        @Query("fromDate") fromDate: PathDate,
        @Query("toDate") toDate: PathDate,
    ): CalorieTrends

    /**
     * Takes the same fromDate/toDate query pair as the other trend calls.
     */
    @GET("api/v5/user/_userId_/trends/macronutrients")
    suspend fun getMacronutrientsTrend(
        @Query("fromDate") fromDate: PathDate,
        @Query("toDate") toDate: PathDate,
    ): MacronutrientsTrendsApiModel

    /**
     * Leading slash, unlike its sibling trend calls, so it resolves from the host root. Parameter
     * names differ from the query keys, but the keys sent are fromDate and toDate.
     */
    @GET("/api/v5/user/_userId_/trends/mood")
    suspend fun getMoodHistory(
        @Query("fromDate") dateFrom: PathDate,
        @Query("toDate") dateTo: PathDate,
    ): MoodHistoryApiModel

    /**
     * Same range query shape as getMacronutrientsTrend.
     */
    @GET("api/v5/user/_userId_/trends/exercisetime")
    suspend fun getExerciseTimeTrendHistory(
        @Query("fromDate") fromDate: PathDate,
        @Query("toDate") toDate: PathDate,
    ): ExerciseTimeTrendApiModel

    @GET("api/v5/user/_userId_/trends/personal-feeling")
    suspend fun getPersonalFeelings(
        @Query("fromDate") startDate: PathDate? = null,
        @Query("toDate") endDate: PathDate? = null,
    ): PersonalFeelingsApiModel

    // HISTORY
    @GET("api/v5/user/_userId_/history/food")
    @Deprecated("")
    fun getFoodLogHistory(@Query("mealType") mealType: String, @Query("limit") limit: Int): Single<FoodLogHistoryApiModel>

    /**
     * Suspend replacement for the deprecated getFoodLogHistory on the same path. mealType and
     * limit are both required and always sent.
     */
    @GET("api/v5/user/_userId_/history/food")
    suspend fun getFoodDiaryHistory(@Query("mealType") mealType: String, @Query("limit") limit: Int): FoodLogHistoryApiModel

    /**
     * Rx Single variant; getActivityDiaryHistory calls the same endpoint as a suspend function.
     */
    @GET("api/v5/user/_userId_/history/exercise")
    @Deprecated("")
    fun getActivityLogHistory(@Query("limit") limit: Int): Single<ActivityLogHistoryApiModel>

    /**
     * Same history/exercise endpoint as the deprecated getActivityLogHistory.
     */
    @GET("api/v5/user/_userId_/history/exercise")
    suspend fun getActivityDiaryHistory(@Query("limit") limit: Int): ActivityLogHistoryApiModel

    /**
     * Nested under history/food, and limit is required.
     */
    @GET("api/v5/user/_userId_/history/food/bestbalanceddays")
    suspend fun getBestBalancedDays(@Query("limit") limit: Int): BestBalancedDaysApiModel

    // RECIPES
    @GET("api/v5/user/_userId_/recipe/favourites")
    @Deprecated("Use suspend fun instead")
    fun favouriteRecipes(): Single<List<RecipeSearchResultApiModel>>

    /**
     * Suspend counterpart of favouriteRecipes; same endpoint and element type.
     */
    @GET("api/v5/user/_userId_/recipe/favourites")
    suspend fun getFavouriteRecipes(): List<RecipeSearchResultApiModel>

    /**
     * POST and DELETE on the same favourites/{foodId} path add and remove a favourite. Both return
     * nothing.
     */
    @POST("api/v5/user/_userId_/recipe/favourites/{foodId}")
    suspend fun addRecipeToFavourites(@Path("foodId") foodId: Long)

    /**
     * Mirror of addRecipeToFavourites.
     */
    @DELETE("api/v5/user/_userId_/recipe/favourites/{foodId}")
    suspend fun removeRecipeFromFavourites(@Path("foodId") foodId: Long)

    /**
     * The response body is parsed as a bare Long by the configured converter, so the server's
     * reply must be a plain number for this to succeed.
     */
    @POST("api/v5/user/_userId_/recipe")
    suspend fun createRecipe(
        @Body apiModel: RecipeApiPostModel,
    ): Long

    /**
     * A PUT with the full recipe model; uses the same post model as createRecipe.
     */
    @PUT("api/v5/user/_userId_/recipe/{recipeId}")
    suspend fun updateRecipe(
        @Path("recipeId") recipeId: Long,
        @Body recipe: RecipeApiPostModel,
    )

    @Multipart
    @POST("api/v5/user/_userId_/recipe/{recipeId}/image")
    suspend fun uploadRecipeImage(
        @Path("recipeId") recipeId: Long,
        @Part imagePart: MultipartBody.Part,
    )

    /**
     * Removes only the image; deleteRecipe below targets the recipe itself.
     */
    @DELETE("api/v5/user/_userId_/recipe/{recipeId}/image")
    suspend fun deleteRecipeImage(
        @Path("recipeId") recipeId: Long,
    )

    @POST("api/v5/user/_userId_/recipe/{destinationRecipeId}/image/copy/{sourceRecipeId}")
    suspend fun copyRecipeImage(
        @Path("sourceRecipeId") sourceRecipeId: Long,
        @Path("destinationRecipeId") destinationRecipeId: Long,
    )

    @DELETE("api/v5/user/_userId_/recipe/{id}")
    suspend fun deleteRecipe(
        @Path("id") recipeId: Long,
    )

    /**
     * Like createRecipe, the new recipe's id comes back as a bare Long body.
     */
    @POST("api/v5/user/_userId_/recipe/as-copy")
    suspend fun copySharedRecipe(
        @Body model: CopySharedRecipePostModel,
    ): Long

    /**
     * With shareToken left null the query is omitted, so the plain call fetches by id alone.
     * Passing a token adds sharedRecipeToken.
     */
    @GET("api/v5/user/_userId_/recipe/{id}")
    suspend fun getRecipe(
        @Path("id") id: Long,
        @Query("sharedRecipeToken")
        shareToken: String? = null,
    ): RecipeApiModel

    /**
     * Leading slash, resolved from the host root.
     */
    @GET("/api/v5/user/_userId_/recipe/{recipeId}/sharehash")
    suspend fun getRecipeShareToken(
        @Path("recipeId") recipeId: Long,
    ): RecipeShareTokenApiModel

    /**
     * Reuses the search result model for the user's own recipes.
     */
    @GET("api/v5/user/_userId_/recipe")
    suspend fun getUserRecipes(): List<RecipeSearchResultApiModel>

    /**
     * Retrofit repeats a list query once per element, so dietFilters of two items gives two diet=
     * pairs. Null lists and null scalars are left out entirely. options is required but may be
     * empty; its entries are appended as extra query pairs after the named ones.
     */
    @GET("api/v5/user/_userId_/search/recipe")
    suspend fun getRecipes(
        @Query("name") query: String? = null,
        @Query("maxKcal") maxKcal: Int? = null,
        @Query("diet") dietFilters: List<String>? = null,
        @Query("mealType") mealFilters: List<String>? = null,
        @Query("mainIngredient") mainIngredientFilters: List<String>? = null,
        @Query("theme") themeFilters: List<String>? = null,
        @Query("authorOrSource") authorFilters: List<String>? = null,
        @Query("typeOfDish") typeOfDishFilters: List<String>? = null,
        @Query("minRating") rating: Float? = null,
        @QueryMap options: Map<String, String>,
    ): List<FoodSearchResultApiModel>

    /**
     * Defaults put max=200 and wantedResponseAttributes on every request. variantName is sent only
     * when non-null.
     */
    @GET("api/v5/user/_userId_/search/recipe/selected/featured")
    suspend fun getFeaturedRecipes(
        @Query("max") max: Int = 200,
        @Query("variantName") variantName: String? = null,
        @Query("wantedResponseAttributes") wantedResponseAttributes: String = "image,tags",
    ): List<FoodSearchResultApiModel>

    /**
     * DELETE and PUT on open-rating remove and set the rating. Only the removal takes the optional
     * share token, omitted when null.
     */
    @DELETE("api/v5/user/_userId_/recipe/{recipeId}/open-rating")
    suspend fun removeRecipeRating(
        @Path("recipeId") recipeId: Long,
        @Query("sharedRecipeToken")
        shareToken: String? = null,
    )

    /**
     * The rating travels in the body.
     */
    @PUT("api/v5/user/_userId_/recipe/{recipeId}/open-rating")
    suspend fun rateRecipe(
        @Path("recipeId") recipeId: Long,
        @Body payload: RecipeRatingApiPostModel,
    )

    // GET STARTED
    @POST("api/v5/user/_userId_/event/community/visit")
    suspend fun registerCommunityVisit(): ChallengesUpdatesResponse

    @POST("api/v5/user/_userId_/event/menu/visit")
    suspend fun registerMenuVisit(): ChallengesUpdatesResponse

    // FOOD ENDPOINTS
    @DELETE("api/v5/user/_userId_/log/{date}/exercise/{id}")
    suspend fun deleteActivityItem(
        @Path("date") date: PathDate,
        @Path("id") activityItemId: Long,
    )

    /**
     * Deprecated Rx variant of getActivitySearchResults; same path and query, with the legacy
     * result model.
     */
    @GET("api/v5/user/_userId_/search/exercise")
    @Deprecated("Use suspend fun getActivitySearchResults() instead")
    fun searchActivities(
        @Query("name") query: String,
        @QueryMap options: Map<String, String>,
    ): Single<List<ActivitySearchResultLegacy>>

    /**
     * The name query is always sent, followed by whatever pairs options holds.
     */
    @GET("api/v5/user/_userId_/search/exercise")
    suspend fun getActivitySearchResults(
        @Query("name") query: String,
        @QueryMap options: Map<String, String>,
    ): List<ActivitySearchResultApiModel>

    /**
     * A v2 log path. mealCategory is a SectionCategory inserted through Retrofit's string
     * conversion, which is toString() unless a converter factory handles that type.
     */
    @DELETE("api/v5/user/_userId_/log/v2/{date}/food/{mealCategory}/item/{id}")
    suspend fun deleteFoodItem(
        @Path("date") date: PathDate,
        @Path("mealCategory") mealCategory: SectionCategory,
        @Path("id") foodItemId: Long,
    ): DeleteFoodItemResponseApiModel

    /**
     * Same query shape as the activity and foodstuff searches.
     */
    @GET("api/v5/user/_userId_/search/food")
    suspend fun getFoodSearchResults(
        @Query("name") query: String,
        @QueryMap options: Map<String, String>,
    ): List<FoodSearchResultApiModel>

    /**
     * The date segment is a fixed literal in the template, so callers supply only the item id.
     */
    @GET("api/v5/user/_userId_/log/20000101/food/meal/item/{itemId}")
    suspend fun getFoodItem(@Path("itemId") itemId: Long): FoodItemApiModel

    /**
     * Same endpoint as the first getTrainingSession overload, parsed into TrainingApiModel
     * instead.
     */
    @GET("api/v5/user/_userId_/exercise/{id}")
    suspend fun getTraining(@Path("id") id: Long): TrainingApiModel

    /**
     * Same URL as getTraining; the declared return type alone decides which model the body is read
     * into.
     */
    @GET("api/v5/user/_userId_/exercise/{id}")
    suspend fun getTrainingSession(@Path("id") id: Long): TrainingSessionApiModel

    /**
     * Overload keyed by log date and item id under the log path, unlike the exercise/{id} variant
     * above.
     */
    @GET("api/v5/user/_userId_/log/{date}/exercise/{itemId}")
    suspend fun getTrainingSession(@Path("date") date: PathDate, @Path("itemId") itemId: Long): TrainingSessionApiModel

    /**
     * Single-item log; logFoodItems posts to the items path with a multi-item body and its own
     * response model.
     */
    @POST("api/v5/user/_userId_/log/v2/{date}/food/{mealCategory}/item")
    suspend fun logFoodItem(
        @Path("date") selectedDay: PathDate,
        @Path("mealCategory") selectedCategory: SectionCategory,
        @Body loggedFood: FoodItemApiPostModel,
    ): LogFoodItemResponseApiModel

    /**
     * Plural path and body counterpart of logFoodItem.
     */
    @POST("api/v5/user/_userId_/log/v2/{date}/food/{mealCategory}/items")
    suspend fun logFoodItems(
        @Path("date") selectedDay: PathDate,
        @Path("mealCategory") selectedCategory: SectionCategory,
        @Body loggedFood: FoodItemsApiPostModel,
    ): LogFoodItemsResponseApiModel

    /**
     * Quick burns go to exercise/quick; updateQuickKcalBurn adds the id segment and uses PUT.
     */
    @POST("api/v5/user/_userId_/log/v2/{date}/exercise/quick")
    suspend fun logQuickKcalBurn(
        @Path("date") date: PathDate,
        @Body apiModel: QuickKcalBurnApiPostModel,
    ): LogTrainingSessionResponseApiModel

    /**
     * Parameter order (id, then date) differs from the URL order. Placeholders are matched by
     * name, so the request is still correct.
     */
    @PUT("api/v5/user/_userId_/log/v2/{date}/exercise/quick/{id}")
    suspend fun updateQuickKcalBurn(
        @Path("id") itemId: Long,
        @Path("date") date: PathDate,
        @Body apiModel: QuickKcalBurnApiPostModel,
    ): LogTrainingSessionResponseApiModel

    /**
     * Quick intake uses the food item path with a quick suffix and returns the same response model
     * as logFoodItem.
     */
    @POST("api/v5/user/_userId_/log/v2/{date}/food/{mealCategory}/item/quick")
    suspend fun logQuickKcalIntake(
        @Path("date") pathDate: PathDate,
        @Path("mealCategory") category: SectionCategory,
        @Body apiModel: QuickKcalIntakeApiPostModel,
    ): LogFoodItemResponseApiModel

    /**
     * Update counterpart of logQuickKcalIntake; id, date and category each fill their named
     * placeholder.
     */
    @PUT("api/v5/user/_userId_/log/v2/{date}/food/{mealCategory}/item/{id}/quick")
    suspend fun updateQuickKcalIntake(
        @Path("id") itemId: Long,
        @Path("date") date: PathDate,
        @Path("mealCategory") category: SectionCategory,
        @Body apiModel: QuickKcalIntakeApiPostModel,
    ): LogFoodItemResponseApiModel

    /**
     * POST to the v2 exercise path; the update variants below PUT to exercise/{id}.
     */
    @POST("api/v5/user/_userId_/log/v2/{date}/exercise")
    suspend fun logTrainingSession(@Path("date") date: PathDate, @Body activityItem: TrainingSessionApiPostModel): LogTrainingSessionResponseApiModel

    /**
     * A PUT with the same FoodItemApiPostModel used for logging, plus the item id in the path.
     */
    @PUT("api/v5/user/_userId_/log/v2/{date}/food/{mealCategory}/item/{id}")
    suspend fun updateFoodItem(
        @Path("date") day: PathDate,
        @Path("mealCategory") category: SectionCategory,
        @Path("id") foodItemId: Long,
        @Body apiModel: FoodItemApiPostModel,
    ): UpdateFoodItemResponseApiModel

    /**
     * Same PUT path as updateManualTrainingSession; only the body model differs.
     */
    @PUT("api/v5/user/_userId_/log/v2/{date}/exercise/{id}")
    suspend fun updateExternalTrainingSession(
        @Path("date") day: PathDate,
        @Path("id") activityItemId: Long,
        @Body activityItem: ExternalTrainingSessionApiPutModel,
    ): LogTrainingSessionResponseApiModel

    /**
     * Shares its URL with updateExternalTrainingSession, so the body type is the only thing
     * telling the two updates apart on the wire.
     */
    @PUT("api/v5/user/_userId_/log/v2/{date}/exercise/{id}")
    suspend fun updateManualTrainingSession(
        @Path("date") day: PathDate,
        @Path("id") activityItemId: Long,
        @Body activityItem: ManualTrainingSessionApiPutModel,
    ): LogTrainingSessionResponseApiModel

    // MEAL
    @GET("api/v5/user/_userId_/data/skipmeal{date}")
    suspend fun getSkippedMeals(@Path("date") day: PathDate): ResponseBody

    /**
     * Leading slash, resolved from the host root. mealType is a SectionCategory sent through
     * Retrofit's string conversion.
     */
    @GET("/api/v5/user/_userId_/history/food/lastlogged")
    suspend fun getLastLoggedMeal(@Query("mealType") category: SectionCategory): LastLoggedMealApiModel?

    @GET("api/v5/user/_userId_/history/food/toplogged")
    suspend fun getTopLoggedFood(@Query("limit") limit: Int): TopLoggedFoodApiModel

    /**
     * Query value for mealType is converted from SectionCategory the same way as in
     * getLastLoggedMeal.
     */
    @GET("api/v5/user/_userId_/history/food/smartsuggestions")
    suspend fun getSuggestedMeals(
        @Query("mealType") category: SectionCategory,
    ): SuggestedMealsApiModel

    // GENERIC MEAL
    @Headers("content-type: text/plain;charset=utf-8")
    @POST("api/v5/user/_userId_/data/skipmeal{date}")
    suspend fun setSkippedMeals(
        @Path("date") day: PathDate,
        @Body apiModel: SkippedMealsApiPostModel,
    )

    // FOODSTUFF
    @GET("api/v5/user/_userId_/search/foodstuff")
    suspend fun getFoodstuffs(
        @Query("name") query: String,
        @QueryMap options: Map<String, String>,
    ): List<FoodSearchResultApiModel>

    /**
     * Rx variant of getFavouriteFoodstuffs.
     */
    @GET("api/v5/user/_userId_/foodstuff/favourites")
    @Deprecated("")
    fun favouriteFoodstuffs(): Single<List<FavouriteFoodstuffSearchResultApiModel>>

    /**
     * Suspend variant of the same favourites endpoint.
     */
    @GET("api/v5/user/_userId_/foodstuff/favourites")
    suspend fun getFavouriteFoodstuffs(): List<FavouriteFoodstuffSearchResultApiModel>

    /**
     * POST and DELETE on favourites/{foodId} add and remove a favourite foodstuff.
     */
    @POST("api/v5/user/_userId_/foodstuff/favourites/{foodId}")
    suspend fun addFoodstuffToFavorites(@Path("foodId") foodId: Long)

    /**
     * Mirror of addFoodstuffToFavorites.
     */
    @DELETE("api/v5/user/_userId_/foodstuff/favourites/{foodId}")
    suspend fun removeFoodstuffFromFavorites(@Path("foodId") foodId: Long)

    /**
     * code is a String path value and is URL-encoded by Retrofit before insertion.
     */
    @GET("api/v5/user/_userId_/foodstuff/code/{code}")
    suspend fun getFoodStuffWithCode(@Path("code") code: String): FoodstuffApiModel

    /**
     * Lookup by numeric id; getFoodStuffWithCode resolves by code and returns the same model.
     */
    @GET("api/v5/user/_userId_/foodstuff/{id}")
    suspend fun getFoodstuff(@Path("id") id: Long): FoodstuffApiModel

    @DELETE("api/v5/user/_userId_/foodstuff/{id}")
    suspend fun deleteFoodstuff(@Path("id") foodId: Long)

    /**
     * The new foodstuff's id comes back as a bare Long body, as with createRecipe.
     */
    @POST("api/v5/user/_userId_/foodstuff")
    suspend fun createFoodStuff(@Body apiModel: FoodstuffApiPostModel): Long

    /**
     * A PUT with the same post model used by createFoodStuff.
     */
    @PUT("api/v5/user/_userId_/foodstuff/{id}")
    suspend fun updateFoodstuff(
        @Path("id") foodId: Long,
        @Body food: FoodstuffApiPostModel,
    )

    /**
     * Lists the user's own foodstuffs with the foodstuff search result model.
     */
    @GET("api/v5/user/_userId_/foodstuff")
    suspend fun getUserFoodstuffs(): List<FoodstuffSearchResultApiModel>

    // PROGRAM
    @POST("api/v5/user/_userId_/program/fastdays")
    suspend fun changeFastDays(@Query("startDate") startDate: PathDate, @Body newFastDays: List<String>)

    // OTHER
    @GET("api/v5/user/_userId_/trends/programgoal")
    fun goals(): Single<ProgramGoals>

    @PUT("api/v5/user/_userId_/log/{date}/note")
    suspend fun saveDailyNote(@Path("date") date: PathDate, @Body note: String)

    /**
     * The rating is an Int inserted into the path.
     */
    @PUT("api/v5/user/_userId_/log/{date}/rating/{rating}")
    suspend fun updateMoodRating(@Path("date") date: PathDate, @Path("rating") rating: Int)

    /**
     * A PUT with a body and a response model describing the outcome.
     */
    @PUT("api/v5/user/_userId_/log/{date}/done")
    suspend fun setDayDone(@Path("date") day: PathDate, @Body apiModel: DayDoneApiPostModel): SetDayDoneResponseApiModel

    /**
     * PUT links a GTIN from the body to the foodstuff; the DELETE below unlinks one code named in
     * the path.
     */
    @PUT("api/v5/user/_userId_/foodstuff/{foodstuffId}/gtin")
    suspend fun connectBarcode(
        @Path("foodstuffId") foodstuffId: Long,
        @Body gtin: GtinApiPostModel,
    )

    /**
     * gtinCode is a String path value, URL-encoded before insertion.
     */
    @DELETE("api/v5/user/_userId_/foodstuff/{foodstuffId}/gtin/{gtinCode}")
    suspend fun disconnectBarcodeFromFoodstuff(
        @Path("foodstuffId") foodstuffId: Long,
        @Path("gtinCode") gtinCode: String,
    )

    /**
     * Leading slash, resolved from the host root. experimentName is URL-encoded into the path.
     */
    @GET("/api/v5/user/_userId_/experiments/{experimentName}")
    suspend fun getExperiment(@Path("experimentName") experimentName: String): ExperimentApiModel

    // GOOGLE FIT SYNC
    @POST("api/v5/user/_userId_/healthkits/sync")
    suspend fun syncGoogleFit(@Body apiModel: GoogleFitSyncPostModel): SyncGoogleFitResponseApiModel

    // CHALLENGES
    @GET("api/v5/user/_userId_/challenge/all")
    suspend fun getChallenges(): ChallengesResponse

    /**
     * The join request carries its data in the body, while cancel, restart and reset below address
     * a challenge by path id.
     */
    @POST("api/v5/user/_userId_/challenge/join")
    suspend fun joinChallenge(@Body apiModel: JoinChallengeApiPostModel)

    /**
     * userChallengeId is an Int here, unlike the Long ids used for recipes and foodstuffs.
     */
    @PUT("api/v5/user/_userId_/challenge/{userChallengeId}/cancel")
    suspend fun cancelChallenge(@Path("userChallengeId") userChallengeId: Int)

    /**
     * Same id scheme as cancelChallenge, with a restart suffix.
     */
    @PUT("api/v5/user/_userId_/challenge/{userChallengeId}/restart")
    suspend fun resetChallenge(@Path("userChallengeId") userChallengeId: Int)

    /**
     * A fixed path segment stands where the other restart call has an id, so no argument is
     * needed.
     */
    @PUT("api/v5/user/_userId_/challenge/gsch/restart")
    suspend fun resetGetStartedChallenge()

    /**
     * A GET under pending/fetch that parses into PendingGratificationsApiModel.
     */
    @GET("api/v5/user/_userId_/gratifications/pending/fetch")
    suspend fun getPendingGratifications(): PendingGratificationsApiModel

    /**
     * Leading slash, unlike reportRecipe, so this resolves from the host root while reportRecipe
     * resolves under the base URL's path.
     */
    @POST("/api/v5/user/_userId_/report/foodstuff")
    suspend fun reportFoodstuff(@Body apiModel: ReportFoodstuffApiPostModel)

    /**
     * Relative path, resolved under the base URL's path.
     */
    @POST("api/v5/user/_userId_/report/recipe")
    suspend fun reportRecipe(@Body apiModel: ReportRecipeApiPostModel)
}
