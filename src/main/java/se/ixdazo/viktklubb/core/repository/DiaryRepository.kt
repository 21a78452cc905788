/*
 * Coordinates diary work for a chosen day and meal category by sending log, update, delete and
 * recreate requests for food, quick-kcal and training entries to ApiService, and it builds the UI
 * models and localized strings that show those entries. Most writing methods call the API first
 * and only then record an analytics event through Tracking, so a failed request throws before any
 * event is recorded. Some deletions also pass the server's gratification response to
 * GratificationResolver, while others return it to the caller instead. The recreate methods run a
 * delete and then a fresh log, one after the other. The class keeps no mutable state of its own
 * between calls.
 */
package se.ixdazo.viktklubb.core.repository

import java.util.UUID
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.ShowInfoToast
import se.ixdazo.viktklubb.core.analytics.EventIntent
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.analytics.events.trackActivityLogged
import se.ixdazo.viktklubb.core.analytics.events.trackFoodLogged
import se.ixdazo.viktklubb.core.analytics.events.trackLoggedItemRemoved
import se.ixdazo.viktklubb.core.compose.components.searchresults.FoodItemUiModel
import se.ixdazo.viktklubb.core.compose.components.searchresults.MealUiModel
import se.ixdazo.viktklubb.core.compose.components.searchresults.TrainingSessionUiModel
import se.ixdazo.viktklubb.core.databinding.FoodItemVHM
import se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem
import se.ixdazo.viktklubb.core.extensions.toLowerCaseCurrentLocale
import se.ixdazo.viktklubb.features.logging.activity.Training
import se.ixdazo.viktklubb.features.logging.hq.FrequentlyLoggedActivities
import se.ixdazo.viktklubb.features.logging.hq.FrequentlyLoggedFood
import se.ixdazo.viktklubb.features.logging.hq.SuggestedMeal
import se.ixdazo.viktklubb.features.logging.hq.SuggestedMealsResult
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Day
import se.ixdazo.viktklubb.model.ExternalTrainingSession
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.LogFoodItemResult
import se.ixdazo.viktklubb.model.LogTrainingSessionResult
import se.ixdazo.viktklubb.model.LoggedFoodItems
import se.ixdazo.viktklubb.model.LoggedItemType
import se.ixdazo.viktklubb.model.ManualTrainingSession
import se.ixdazo.viktklubb.model.QuickKcalItem
import se.ixdazo.viktklubb.model.ReceivedGratifications
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.model.TrainingSession
import se.ixdazo.viktklubb.utils.CategoriesLocal

/**
 * api and tracking are internal rather than private, so other code in the same module can reach
 * them directly. res, utils and units are used only by the non-suspending formatting methods.
 */
class DiaryRepository(
        private val res: ContextResourcesProvider,
        internal val api: ApiService,
        private val utils: UtilsRepository,
        private val units: UnitsProvider,
        private val gratificationResolver: GratificationResolver,
        internal val tracking: Tracking
) {

    /**
     * The async block runs inside withContext(Dispatchers.IO), and withContext waits for its child
     * coroutines before it returns. The Deferred is therefore already complete when callers await
     * it, and any exception from tracking is raised at that point.
     */
    private suspend fun getTrackLoggedFoodAsync(
            foodItem: FoodItem,
            category: SectionCategory,
            origin: EventOrigin
    ): Deferred<Unit> =
            withContext(Dispatchers.IO) {
                async {
                    tracking.trackFoodLogged(
                            category,
                            foodItem,
                            EventIntent.getFoodLoggedEventIntent(foodItem),
                            eventOrigin = origin
                    )
                }
            }

    /**
     * Sends the log request and then records one food-logged event. The result is rebuilt from
     * only three fields of the API response: foodItem, gratifications and challengesUpdates.
     */
    suspend fun logFoodItem(
            foodItem: FoodItem,
            dayDate: Date,
            category: SectionCategory,
            origin: EventOrigin
    ): LogFoodItemResult {
        val result = withContext(Dispatchers.IO) {
            async { api.logFoodItem(foodItem, dayDate, category, origin) }
        }

        // Because the withContext above waits for its async child, the API call has finished
        // before this line runs. If the call throws, the exception escapes here, so no event is
        // tracked for a failed log.
        getTrackLoggedFoodAsync(foodItem, category, origin).await()

        return result.await().let { LogFoodItemResult(it.foodItem, it.gratifications, it.challengesUpdates) }
    }

    /**
     * This is the batch form of logFoodItem. All items go out in one API request, but one
     * analytics event is recorded for each item.
     */
    suspend fun logFoodItems(
            foodItems: List<FoodItem>,
            dayDate: Date,
            category: SectionCategory,
            origin: EventOrigin
    ): LoggedFoodItems {
        val deferredLoggedItems = withContext(Dispatchers.IO) {
            async { api.logFoodItems(foodItems, dayDate, category, origin) }
        }

        // An empty foodItems list creates no tracking jobs, and awaitAll on an empty list returns
        // at once.
        foodItems.map { getTrackLoggedFoodAsync(it, category, origin) }.awaitAll()

        return deferredLoggedItems.await().let { LoggedFoodItems(it.foodItems, it.gratifications, it.challengesUpdates) }
    }

    /**
     * Deletes by foodItem.id and tracks the removal using the item's own loggedItemType. Unlike
     * fastDeleteFood, it does not pass the gratifications to the resolver but returns them to the
     * caller.
     */
    suspend fun deleteFoodItem(
            foodItem: FoodItem,
            dayDate: Date,
            category: SectionCategory,
            origin: EventOrigin
    ): ReceivedGratifications =
            api.deleteFoodItem(foodItem.id, dayDate, category).also {
                tracking.trackLoggedItemRemoved(foodItem.loggedItemType, origin)
            }

    /**
     * Works like logFoodItem but takes the FoodItem out of the view model and returns the API
     * result as it is, without rebuilding it.
     */
    suspend fun fastLogFood(
            item: FoodItemVHM,
            day: Date,
            category: SectionCategory,
            origin: EventOrigin
    ): LogFoodItemResult {
        val loggingResult = withContext(Dispatchers.IO) {
            async { api.logFoodItem(item.foodItem, day, category, origin) }
        }

        getTrackLoggedFoodAsync(item.foodItem, category, origin).await()

        return loggingResult.await()
    }

    /**
     * Deletes the entry, hands the gratifications to GratificationResolver, then tracks the
     * removal, in that order. If the API call throws, neither the resolver nor tracking runs.
     */
    suspend fun fastDeleteFood(
            item: FoodItemVHM,
            day: Date,
            category: SectionCategory,
            origin: EventOrigin
    ): FoodItemVHM {
        val gratifications = api.deleteFoodItem(item.foodItem.id, day, category)
        gratificationResolver.resolveResponse(gratifications)
        tracking.trackLoggedItemRemoved(item.foodItem.loggedItemType, origin)
        // Only isFastLogged changes. Every other field of the view model is kept.
        return item.copy(isFastLogged = false)
    }

    /**
     * Tracks the trainingSession that the server returns, not the input activityItem, so the event
     * reflects what was stored. The overload without origin further down logs without tracking.
     */
    suspend fun logTrainingSession(
            activityItem: ManualTrainingSession,
            dayDate: Date,
            origin: EventOrigin
    ): LogTrainingSessionResult =
            api.logTrainingSession(dayDate, activityItem).also {
                tracking.trackActivityLogged(it.trainingSession, origin)
            }

    /**
     * The removal is always tracked as TRAINING_SESSION, whatever kind of session activityItem is.
     */
    suspend fun deleteActivityItem(activityItem: ManualTrainingSession, dayDate: Date, origin: EventOrigin) {
        api.deleteTrainingSession(activityItem.id, dayDate)
        tracking.trackLoggedItemRemoved(LoggedItemType.TRAINING_SESSION, origin)
    }

    /**
     * A consumed quick-kcal entry is deleted through the food-item endpoint using its own id. Its
     * gratifications are resolved here and also returned to the caller.
     */
    suspend fun deleteQuickKcalIntake(
            quickKcalItem: QuickKcalItem,
            dayDate: Date,
            category: SectionCategory,
            origin: EventOrigin
    ): ReceivedGratifications {
        return api.deleteFoodItem(quickKcalItem.id, dayDate, category).also {
            gratificationResolver.resolveResponse(it)
            tracking.trackLoggedItemRemoved(LoggedItemType.CONSUMED_KCAL, origin)
        }
    }

    /**
     * A burned quick-kcal entry is stored as a training session, so it is removed through the
     * training-session endpoint.
     */
    suspend fun deleteQuickKcalBurn(quickKcalItem: QuickKcalItem, dayDate: Date, origin: EventOrigin) {
        api.deleteTrainingSession(quickKcalItem.id, dayDate)
        tracking.trackLoggedItemRemoved(LoggedItemType.BURNED_KCAL, origin)
    }

    /**
     * Fetches the whole day on every call. MOTION checks the activity list; every other category
     * looks up its meal through requireMeal and checks that meal's food items. For example, a day
     * whose lunch has no items returns false for lunch even if activities exist.
     */
    suspend fun isAnythingLoggedWithin(category: SectionCategory, dayDate: Date): Boolean {
        val day = api.getDay(dayDate)
        return if (category != SectionCategory.MOTION) {
            day.meals.requireMeal(category).foodItems.isNotEmpty()
        } else {
            day.activities.isNotEmpty()
        }
    }

    /**
     * Also fetches the full day each time and returns only the food items of the meal for that
     * category.
     */
    suspend fun getFoodItemsWithin(category: SectionCategory, dayDate: Date): List<FoodItem> {
        return api.getDay(dayDate)
                .meals.requireMeal(category).foodItems
    }

    /**
     * Asks for 6 history entries while showing at most FREQUENTLY_LOGGED_ITEMS_LIMIT (5), so one
     * extra entry is enough to tell whether more exist.
     */
    suspend fun getFrequentlyLoggedFoodItems(category: SectionCategory): FrequentlyLoggedFood {
        // All entries get id -1. Recipes then come first, each kind in the server's order, before
        // the limit is applied.
        val foods = api.getFoodDiaryHistory(category, 6)
                .map { it.copy(id = -1L) }
                .sortedWith(FrequentlyLoggedFoodItemsComparator())

        val mostFrequent = foods.take(FREQUENTLY_LOGGED_ITEMS_LIMIT)
        // For example, 6 sorted entries give 5 shown and canShowMore true, while 4 entries give
        // all 4 shown and canShowMore false.
        val canShowMore = foods.size > mostFrequent.size
        return FrequentlyLoggedFood(mostFrequent, canShowMore)
    }

    /**
     * Returns a copy of the server's result built from the same two fields, sameAsBeforeMeal and
     * suggestedMeals.
     */
    suspend fun getSuggestedMeals(
            mealCategory: SectionCategory
    ): SuggestedMealsResult = api.getSuggestedMeals(mealCategory).let {
        it.copy(it.sameAsBeforeMeal, it.suggestedMeals)
    }

    suspend fun getFrequentlyLoggedActivityItems(): FrequentlyLoggedActivities {
        // ids are set to -1. The server order is kept, with no sorting.
        val activities = api.getActivityDiaryHistory(6)
                .map { it.copy(id = -1L) }

        val mostFrequent = activities.take(FREQUENTLY_LOGGED_ITEMS_LIMIT)
        // This compares against the limit itself; it matches comparing against mostFrequent.size,
        // since take never returns more than the limit.
        val canShowMore = activities.size > FREQUENTLY_LOGGED_ITEMS_LIMIT
        return FrequentlyLoggedActivities(mostFrequent, canShowMore)
    }

    /**
     * Recreate existing food item
     *
     * @param foodItem FoodItem to recreate in server
     * @param initialCategory SectionCategory of foodItem when it was creating
     * @param targetCategory SectionCategory where @param foodItem should be recreated
     * @param initialDay Date when foodItem's original category was
     * @param targetDay Date where @param foodItem should be recreated
     */
    suspend fun recreateFoodItem(
            foodItem: FoodItem,
            initialCategory: SectionCategory,
            targetCategory: SectionCategory,
            initialDay: Date,
            targetDay: Date,
            origin: EventOrigin
    ): LogFoodItemResult =
            api.recreateFoodItem(foodItem, initialCategory, targetCategory, initialDay, targetDay, origin)

    /**
     * Passes the request straight to the API, with no tracking and no gratification handling.
     */
    suspend fun updateFoodItem(day: Date, category: SectionCategory, foodItem: FoodItem): LogFoodItemResult =
            api.updateFoodItem(day, category, foodItem)

    /**
     * The category's localized name is lowercased in the current locale before it is inserted into
     * the toast text.
     */
    fun getFoodItemLoggedInfoToastPayload(category: SectionCategory): ShowInfoToast {
        return ShowInfoToast(
                res.getString(
                        R.string.label_logged_into_toast,
                        res.getCategoryLocalizedName(category).toLowerCaseCurrentLocale()
                ),
                R.drawable.ic_check_white_24dp
        )
    }

    /**
     * The category is not used; every deletion shows the same text and icon.
     */
    fun getFoodItemDeletedInfoToastPayload(category: SectionCategory): ShowInfoToast {
        return ShowInfoToast(
                res.getString(
                        R.string.label_item_deleted_info_toast
                ),
                R.drawable.ic_check_white_24dp
        )
    }

    /**
     * INSERT and ON_THE_FLY_COPY both produce a log title that includes the lowercased category
     * name and the relatively formatted date. Every other CrudAction gets the plain save label.
     */
    fun getSaveFoodButtonTitle(crudAction: CrudAction, category: SectionCategory, day: Date): String {
        return when (crudAction) {
            CrudAction.INSERT, CrudAction.ON_THE_FLY_COPY -> res.getString(
                    R.string.button_title_log_food,
                    res.getCategoryLocalizedName(category).toLowerCaseCurrentLocale(),
                    utils.getRelativelyFormattedDate(day).toLowerCaseCurrentLocale())
            else -> res.getString(R.string.action_save)
        }
    }

    /**
     * Picks the layout from the meal's counts, checking the cases in order. It returns null when
     * no case matches, for example an empty meal or a meal with one item whose recipe and
     * non-recipe counts do not fit the first two cases.
     */
    fun getMealUiModel(meal: SuggestedMeal): MealUiModel? {
        return when {
            meal.recipesCount == 1 && meal.nonRecipesCount == 0 -> {
                // The !! assumes a meal with exactly one recipe always supplies
                // recipeWithHighestKcal; if it is null, this throws a NullPointerException.
                val recipe = meal.recipeWithHighestKcal!!

                MealUiModel.SingleRecipe(
                        id = meal.id,
                        meal = meal,
                        contentName = recipe.name,
                        imageUrl = recipe.image?.thumbnailUrl,
                        descriptionPortion = units.formatter.port(recipe.amount),
                        descriptionKcal = units.formatter.kcal(recipe.kcal)
                )
            }
            meal.recipesCount == 0 && meal.nonRecipesCount == 1 -> {
                // first() throws if foodItems is empty, so this case depends on nonRecipesCount ==
                // 1 matching a non-empty list.
                val foodstuff = meal.foodItems.first()

                MealUiModel.SingleFoodstuff(
                        id = meal.id,
                        meal = meal,
                        contentName = foodstuff.name,
                        quickKcal = foodstuff.quickLogItem,
                        descriptionAmount = units.formatter.formatNumber(foodstuff.amount, maximumFractionDigits = 2, suffix = foodstuff.unit.localName),
                        descriptionKcal = units.formatter.kcal(foodstuff.kcal)
                )
            }
            meal.foodItemsCount >= 2 -> {
                // The highest-kcal item becomes the title. When several items tie, maxBy keeps the
                // first one it meets.
                val mainFoodItem = meal.foodItems.maxBy { it.kcal }!!

                // filterNot removes every item equal to the main item, not just one, and then
                // names are made unique and sorted. For example, Rice 300, Bread 100, Apple 80 and
                // Bread 100 give the title Rice and the text "+ Apple / Bread". If nothing is
                // left, the text is just "+ ".
                val restFoodItems = meal.foodItems.filterNot { it == mainFoodItem }
                        .distinctBy { it.name }
                        .sortedBy { it.name }

                val otherMealMembersContentDescription =
                        restFoodItems.joinToString(separator = " / ") { it.name }

                // The image comes from the first recipe in the meal, whether or not it is the main
                // item, and is null when the meal has no recipe. The kcal text uses the meal's
                // total, not the main item's.
                MealUiModel.Meal(
                        id = meal.id,
                        meal = meal,
                        contentName = mainFoodItem.name,
                        imageUrl = meal.foodItems.firstOrNull { it.isRecipe }?.image?.thumbnailUrl,
                        contentDescription = "+ $otherMealMembersContentDescription",
                        kcalText = units.formatter.kcal(meal.kcal)
                )
            }
            else -> null
        }
    }

    /**
     * Recipe is checked before quick kcal, so an item flagged as both becomes a Recipe. Each call
     * makes a new random UUID as the id, so two models built from the same food item never share
     * an id.
     */
    fun getFoodItemUiModel(
            foodItem: FoodItem,
            showFastLogButton: Boolean = false,
            showRating: Boolean = true
    ): FoodItemUiModel {
        // Only the Recipe variant carries a rating and showRating, and only Foodstuff shows a
        // brand and a formatted amount with up to two decimals and the unit's local name.
        return when {
            foodItem.isRecipe -> FoodItemUiModel.Recipe(
                    id = UUID.randomUUID().toString(),
                    foodItem = foodItem,
                    contentName = foodItem.name,
                    showFastLogButton = showFastLogButton,
                    imageUrl = foodItem.image?.thumbnailUrl,
                    rating = foodItem.ratingAverage,
                    descriptionPortion =  units.formatter.port(foodItem.amount),
                    descriptionKcal = units.formatter.kcal(foodItem.kcal),
                    showRating = showRating
            )
            foodItem.isQuickKcal -> FoodItemUiModel.Kcal(
                    id = UUID.randomUUID().toString(),
                    foodItem = foodItem,
                    contentName = foodItem.name,
                    showFastLogButton = showFastLogButton,
                    descriptionKcal = units.formatter.kcal(foodItem.kcal)
            )
            else -> FoodItemUiModel.Foodstuff(
                    id = UUID.randomUUID().toString(),
                    foodItem = foodItem,
                    contentName = foodItem.name,
                    showFastLogButton = showFastLogButton,
                    descriptionAmount = units.formatter.formatNumber(foodItem.amount, maximumFractionDigits = 2, suffix = foodItem.unit.localName),
                    descriptionKcal = units.formatter.kcal(foodItem.kcal),
                    descriptionBrand = foodItem.brandName
            )
        }
    }

    /**
     * strengthOrStretch is checked first, so a strength session is never shown as cardio or
     * kcal-only. For example, 10 reps, 3 sets and 20 kg become three formatted parts joined by " •
     * ".
     */
    fun getTrainingSessionUiModel(trainingSession: ManualTrainingSession, showFastLogButton: Boolean = false): TrainingSessionUiModel {
        return when {
            trainingSession.strengthOrStretch -> TrainingSessionUiModel.ManualStrength(
                    trainingSession = trainingSession,
                    contentName = trainingSession.name,
                    showFastLogButton = showFastLogButton,
                    description = "${units.formatter.formatNumber(trainingSession.reps, suffix = res.getString(R.string.label_log_activity_rep))} • " +
                            "${units.formatter.formatNumber(trainingSession.sets, suffix = res.getString(R.string.label_log_activity_set))} • " +
                            "${units.formatter.formatNumber(trainingSession.kg, suffix = res.getString(R.string.label_log_activity_kg))}"
            )
            // Sessions that are neither strength nor quick-log show both kcal and duration;
            // quick-log sessions fall through to the kcal-only variant.
            !trainingSession.quickLogItem -> TrainingSessionUiModel.ManualCardio(
                    trainingSession = trainingSession,
                    contentName = trainingSession.name,
                    showFastLogButton = showFastLogButton,
                    descriptionKcal = units.formatter.kcal(trainingSession.kcal),
                    descriptionTime = units.formatter.min(trainingSession.durationMinutes)
            )
            else -> TrainingSessionUiModel.Kcal(
                    trainingSession = trainingSession,
                    contentName = trainingSession.name,
                    showFastLogButton = showFastLogButton,
                    descriptionKcal = units.formatter.kcal(trainingSession.kcal)
            )
        }
    }

    /**
     * Uses the same meal categories and mapping as getMealsDropdownItems, so the two lists are
     * identical.
     */
    fun getDiaryDropdownItems(): List<DropdownItem<SectionCategory>> {
        return CategoriesLocal.mealCategories().map { getDiaryDropdownItem(it) }
    }

    fun getMealsDropdownItems(): List<DropdownItem<SectionCategory>> {
        return CategoriesLocal.mealCategories().map { getDiaryDropdownItem(it) }
    }

    /**
     * Pairs each category with its localized name, not lowercased, so it can be used as a dropdown
     * label.
     */
    fun getDiaryDropdownItem(category: SectionCategory): DropdownItem<SectionCategory> {
        return DropdownItem(category, res.getCategoryLocalizedName(category))
    }

    /**
     * The event is built from the local quickKcalItem converted to a FoodItem, but the event
     * intent is taken from the foodItem the server returned. Tracking runs only after the API call
     * succeeds.
     */
    suspend fun logQuickKcalIntake(
            quickKcalItem: QuickKcalItem,
            day: Date,
            category: SectionCategory,
            origin: EventOrigin
    ): LogFoodItemResult {
        return api.logQuickKcalIntake(quickKcalItem, day, category).also {
            tracking.trackFoodLogged(
                    category,
                    quickKcalItem.toFoodItem(),
                    EventIntent.getFoodLoggedEventIntent(it.foodItem),
                    eventOrigin = origin
            )
        }
    }

    suspend fun updateQuickKcalIntake(quickKcalItem: QuickKcalItem, day: Date, category: SectionCategory): LogFoodItemResult =
            api.updateQuickKcalIntake(quickKcalItem, day, category)

    /**
     * Recreating deletes the old entry and then logs it again on the same day and category. Both
     * steps track, so one recreate records a removal event followed by a logged event.
     */
    suspend fun recreateQuickKcalIntake(
            item: QuickKcalItem,
            category: SectionCategory,
            day: Date,
            origin: EventOrigin
    ): LogFoodItemResult {
        // The gratifications from the delete are resolved inside deleteQuickKcalIntake and then
        // dropped. If the delete throws, no new entry is logged.
        deleteQuickKcalIntake(item, day, category, origin)
        return logQuickKcalIntake(item, day, category, origin)
    }

    suspend fun logQuickKcalBurn(quickKcalItem: QuickKcalItem, day: Date, origin: EventOrigin): LogTrainingSessionResult {
        return api.logQuickKcalBurn(quickKcalItem, day)
                .also { tracking.trackActivityLogged(it.trainingSession, origin) }
    }

    suspend fun updateQuickKcalBurn(quickKcalItem: QuickKcalItem, day: Date): LogTrainingSessionResult =
            api.updateQuickKcalBurn(quickKcalItem, day)

    /**
     * Uses the same delete-then-log order as recreateQuickKcalIntake, and it also records both a
     * removal event and a logged event.
     */
    suspend fun recreateQuickKcalBurn(item: QuickKcalItem, day: Date, origin: EventOrigin): LogTrainingSessionResult {
        deleteQuickKcalBurn(item, day, origin)
        return logQuickKcalBurn(item, day, origin)
    }

    suspend fun getTraining(trainingId: Long): Training = api.getTraining(trainingId)

    /**
     * Unlike the overload that takes an origin, this one records no analytics event.
     */
    suspend fun logTrainingSession(session: ManualTrainingSession, day: Date): LogTrainingSessionResult {
        return api.logTrainingSession(day, session)
    }

    suspend fun updateTrainingSession(session: ManualTrainingSession, day: Date): LogTrainingSessionResult {
        return api.updateTrainingSession(day, session)
    }

    suspend fun updateTrainingSession(session: ExternalTrainingSession, day: Date): TrainingSession {
        return api.updateTrainingSession(day, session)
    }

    /**
     * The session is deleted from initialDay and then logged on day, so this also moves it between
     * days. No origin is passed, so neither step is tracked.
     */
    suspend fun recreateTrainingSession(session: ManualTrainingSession, day: Date, initialDay: Date): LogTrainingSessionResult {
        deleteTrainingSession(session, initialDay)
        return logTrainingSession(session, day)
    }

    /**
     * With a null origin the deletion is done silently; a removal event is recorded only when an
     * origin is supplied.
     */
    suspend fun deleteTrainingSession(session: ManualTrainingSession, day: Date, origin: EventOrigin? = null) {
        api.deleteTrainingSession(session.id, day)
        origin?.let { tracking.trackLoggedItemRemoved(LoggedItemType.TRAINING_SESSION, origin) }
    }

    /**
     * Returns the server's Day unchanged, with no caching, so each call makes a new request.
     */
    suspend fun getDay(dayDate: Date): Day = api.getDay(dayDate)

    companion object {
        // This is the largest number of history entries shown for food and for activities. It must
        // stay below the 6 entries requested, or canShowMore can never become true.
        private const val FREQUENTLY_LOGGED_ITEMS_LIMIT = 5
    }
}
