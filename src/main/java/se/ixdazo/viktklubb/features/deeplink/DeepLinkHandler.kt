/*
 * Turns an incoming deep-link URI into a navigation event on the owning view model.
 * processDeepLink is the single entry point: it records the URI with analytics, tests it against
 * the DeepLinksRepository predicates in a fixed order and hands it to the first matching branch.
 * Simple branches send an event at once. The others launch a coroutine in the view model's scope
 * that parses query parameters, may load data on the IO dispatcher, and sends the event on Main.
 * Any exception inside those coroutines is routed to one shared handler that shows the logbook
 * instead.
 */
package se.ixdazo.viktklubb.features.deeplink

import android.net.Uri
import androidx.lifecycle.viewModelScope
import java.util.Locale
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.core.ShowHomeScreen
import se.ixdazo.viktklubb.core.ShowLogbook
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.analytics.events.trackDeepLinkIntercepted
import se.ixdazo.viktklubb.core.extensions.toParcelableDate
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.core.repository.DiaryRepository
import se.ixdazo.viktklubb.core.repository.InsightsRepository
import se.ixdazo.viktklubb.core.repository.UserRepository
import se.ixdazo.viktklubb.core.viewmodel.BaseViewModel
import se.ixdazo.viktklubb.features.articles.ArticlesRepository
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Filter
import se.ixdazo.viktklubb.model.Filters
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.model.WeightPlanType
import se.ixdazo.viktklubb.utils.CategoriesLocal
import se.ixdazo.viktklubb.utils.date.DateUtils
import timber.log.Timber

/**
 * Routes deep links to events delivered through the given view model; every result, including the
 * error fallback, leaves through sendEvent.
 */
class DeepLinkHandler(
    private val viewModel: BaseViewModel,
    private val res: ContextResourcesProvider,
    private val deepLinks: DeepLinksRepository,
    private val diaryRepo: DiaryRepository,
    private val userRepo: UserRepository,
    private val statsRepo: InsightsRepository,
    private val articlesRepo: ArticlesRepository,
    private val tracking: Tracking,
) {
    /**
     * Copied into the RecipeDetails event. It is read inside the launched coroutine, so its value
     * when that coroutine runs is the one used, not its value when processDeepLink was called.
     */
    var startRecipeFromHomeScreen: Boolean = true

    // Any failure while handling a deep link falls back to the logbook
    private val deepLinkExceptionHandler = CoroutineExceptionHandler { _, exception ->
        Timber.e(exception)
        // Reached for uncaught failures in the handlers' coroutines, such as a missing or
        // non-numeric recipe id or an unknown category name, so a bad link still lands somewhere.
        sendEvent(ShowLogbook)
    }

    /**
     * Single exit point for all events, so callers only need to observe the view model's event
     * stream.
     */
    private fun sendEvent(event: Any) {
        viewModel.sendEvent(event)
    }

    /**
     * The when branches are tested top to bottom and only the first true predicate runs, so moving
     * a check can change where a URI that matches several predicates goes. A URI that matches none
     * opens the logbook. Branches that launch coroutines deliver their event later than the
     * synchronous ones.
     */
    internal fun processDeepLink(uri: Uri) {
        // Tracked before routing, so unmatched links that fall back to the logbook are recorded
        // too.
        tracking.trackDeepLinkIntercepted(uri)
        when {
            deepLinks.isLogbookDeepLink(uri) -> sendEvent(DeepLink.Logbook(uri))
            deepLinks.isFeaturedRecipesDeepLink(uri) -> sendEvent(DeepLink.FeaturedRecipes(uri))
            deepLinks.isRecipeDeepLink(uri) -> processRecipeDeepLink(uri)
            deepLinks.isCopyMealDeepLink(uri) -> processCopyMealDeepLink(uri)
            deepLinks.isRecipeSearchDeepLink(uri) -> onRecipeSearchDeepLinkIntercepted(uri)
            deepLinks.isProfileDeepLink(uri) -> sendEvent(DeepLink.Profile(uri))
            deepLinks.isLoggingHqDeepLink(uri) -> onLoggingHqDeepLinkIntercepted(uri)
            deepLinks.isCategoryDaySummaryDeepLink(uri) -> onCategoryDaySummaryDeepLinkIntercepted(uri)
            deepLinks.isArticleDeepLink(uri) -> onArticleDeepLinkIntercepted(uri)
            deepLinks.isFavouritesDeepLink(uri) -> onFavouriteFoodDeepLinkIntercepted(uri)
            deepLinks.isUserFoodDeepLink(uri) -> onUserFoodDeepLinkIntercepted(uri)
            deepLinks.isGoalsTimelineDeepLink(uri) -> onGoalsTimelineDeepLinkIntercepted(uri)
            deepLinks.isCreateRecipeDeepLink(uri) -> onCreateRecipeDeepLinkIntercepted(uri)
            deepLinks.isFrequentlyLoggedDeepLink(uri) -> onFrequentlyLoggedDeepLinkIntercepted(uri)
            deepLinks.isFoodSearchDeepLink(uri) -> onFoodSearchDeepLinkIntercepted(uri)
            deepLinks.isActivitySearchDeepLink(uri) -> onActivitySearchDeepLinkIntercepted(uri)
            deepLinks.isSettingsDeepLink(uri) -> sendEvent(DeepLink.Settings(uri))
            deepLinks.isWeightPlanOverviewDeepLink(uri) -> sendEvent(DeepLink.Program(uri))
            deepLinks.isStartProgramDeepLink(uri) -> sendEvent(DeepLink.StartProgram(uri))
            deepLinks.isBodyStatisticsDeepLink(uri) -> sendEvent(DeepLink.BodyStatistics(uri))
            deepLinks.isFoodStatisticsDeepLink(uri) -> sendEvent(DeepLink.FoodLoggingStatistics(uri))
            deepLinks.isActivityStatisticsDeepLink(uri) -> sendEvent(DeepLink.ActivityLoggingStatistics(uri))
            deepLinks.isLoseWeightPaceDeepLink(uri) -> onLoseWeightPaceDeepLinkIntercepted(uri)
            deepLinks.isMenuDeepLink(uri) -> onMenuDeepLinkIntercepted(uri)
            deepLinks.isLogWeightDeepLink(uri) -> sendEvent(DeepLink.LogWeight(uri))
            deepLinks.isLogWaistDeepLink(uri) -> sendEvent(DeepLink.LogWaist(uri))
            deepLinks.isFoodDeepLink(uri) -> sendEvent(DeepLink.Food(uri))
            deepLinks.isGetStartedChallengeDeepLink(uri) -> sendEvent(DeepLink.GetStartedChallenge(uri))
            deepLinks.is30DaysChallengeDeepLink(uri) -> sendEvent(DeepLink.ThirtyDaysChallenge(uri))
            deepLinks.is5DaysLoggingChallengeDeepLink(uri) -> sendEvent(DeepLink.Challenge(uri))
            else -> sendEvent(DeepLink.Logbook(uri))
        }
    }

    /**
     * The recipe id is the URI's last path segment parsed as a Long: a last segment of "123" gives
     * 123L. A null segment fails the !! check and a non-numeric one throws NumberFormatException;
     * both end in ShowLogbook through the exception handler.
     */
    private fun processRecipeDeepLink(deepLink: Uri) {
        viewModel.viewModelScope.launch(Dispatchers.Main + deepLinkExceptionHandler) {
            val recipeId = deepLink.lastPathSegment!!.toLong()
            sendEvent(DeepLink.RecipeDetails(deepLink, recipeId, startRecipeFromHomeScreen))
        }
    }

    /**
     * Resolves the meal category and day, loads that meal's logged food items, and sends them with
     * the category so they can be copied.
     */
    private fun processCopyMealDeepLink(deepLink: Uri) {
        viewModel.viewModelScope.launch(Dispatchers.Main + deepLinkExceptionHandler) {
            val category = deepLink.getQueryParameter("category")
            val day = deepLink.getQueryParameter("day")
            // An absent "day" parameter means today. A present one goes through the API date-time
            // parser and is converted to the parcelable Date used by the events.
            val date = day?.let {
                DateUtils.parseApiDateTime(it).toParcelableDate()
            } ?: Date.now()
            // valueOf throws for a category name that is not a SectionCategory constant, which
            // ends in ShowLogbook rather than the time-of-day default. That default applies only
            // when the parameter is absent. The name is upper-cased in the root locale before
            // lookup, so "breakfast" matches BREAKFAST.
            val categoryEnum = category?.let { SectionCategory.valueOf(it.uppercase(Locale.ROOT)) }
                ?: CategoriesLocal.withCurrentTimeOfDay()
            // The diary read runs on IO. Execution resumes on Main before the event is built and
            // sent.
            val foodItems = withContext(Dispatchers.IO) { diaryRepo.getFoodItemsWithin(categoryEnum, date) }
            val event = DeepLink.CopyMeal(deepLink, categoryEnum, foodItems)
            sendEvent(event)
        }
    }

    /**
     * Uses the same category and day defaults as the copy-meal link but needs no repository data,
     * so it only packs them into a LoggingHq event.
     */
    private fun onLoggingHqDeepLinkIntercepted(deepLink: Uri) {
        viewModel.viewModelScope.launch(Dispatchers.Main + deepLinkExceptionHandler) {
            val category = deepLink.getQueryParameter("category")
            val day = deepLink.getQueryParameter("day")
            val date = day?.let {
                DateUtils.parseApiDateTime(it).toParcelableDate()
            } ?: Date.now()
            val categoryEnum = category?.let { SectionCategory.valueOf(it.uppercase(Locale.ROOT)) }
                ?: CategoriesLocal.withCurrentTimeOfDay()
            val event = DeepLink.LoggingHq(deepLink, categoryEnum, date)
            sendEvent(event)
        }
    }

    /**
     * Chooses the target by whether anything is logged for the category on that day. If something
     * is logged, MOTION opens the activity summary and any other category opens the meal summary.
     * If nothing is logged, it opens LoggingHq for that category and day instead. For example,
     * "category=motion" with logged activities gives ActivitySummary.
     */
    private fun onCategoryDaySummaryDeepLinkIntercepted(deepLink: Uri) {
        viewModel.viewModelScope.launch(Dispatchers.Main + deepLinkExceptionHandler) {
            val category = deepLink.getQueryParameter("category")
            val day = deepLink.getQueryParameter("day")
            val date = day?.let {
                DateUtils.parseApiDateTime(it).toParcelableDate()
            } ?: Date.now()
            val categoryEnum = category?.let { SectionCategory.valueOf(it.uppercase(Locale.ROOT)) }
                ?: CategoriesLocal.withCurrentTimeOfDay()
            // The check runs on IO, and the branch below runs back on Main.
            val anythingLoggedInMealSummary = withContext(Dispatchers.IO) {
                diaryRepo.isAnythingLoggedWithin(categoryEnum, date)
            }
            if (anythingLoggedInMealSummary) {
                if (categoryEnum != SectionCategory.MOTION) {
                    val event = DeepLink.MealSummary(deepLink, categoryEnum, date)
                    sendEvent(event)
                } else {
                    val event = DeepLink.ActivitySummary(deepLink, date)
                    sendEvent(event)
                }
            } else {
                val event = DeepLink.LoggingHq(deepLink, categoryEnum, date)
                sendEvent(event)
            }
        }
    }

    /**
     * Same category and day resolution as the other logging links, sent as a FavouriteFood event.
     */
    private fun onFavouriteFoodDeepLinkIntercepted(deepLink: Uri) {
        viewModel.viewModelScope.launch(Dispatchers.Main + deepLinkExceptionHandler) {
            val category = deepLink.getQueryParameter("category")
            val day = deepLink.getQueryParameter("day")
            val date = day?.let {
                DateUtils.parseApiDateTime(it).toParcelableDate()
            } ?: Date.now()
            val categoryEnum = category?.let { SectionCategory.valueOf(it.uppercase(Locale.ROOT)) }
                ?: CategoriesLocal.withCurrentTimeOfDay()
            val event = DeepLink.FavouriteFood(deepLink, categoryEnum, date)
            sendEvent(event)
        }
    }

    /**
     * Same category and day resolution, sent as a UserFood event.
     */
    private fun onUserFoodDeepLinkIntercepted(deepLink: Uri) {
        viewModel.viewModelScope.launch(Dispatchers.Main + deepLinkExceptionHandler) {
            val category = deepLink.getQueryParameter("category")
            val day = deepLink.getQueryParameter("day")
            val date = day?.let {
                DateUtils.parseApiDateTime(it).toParcelableDate()
            } ?: Date.now()
            val categoryEnum = category?.let { SectionCategory.valueOf(it.uppercase(Locale.ROOT)) }
                ?: CategoriesLocal.withCurrentTimeOfDay()
            val event = DeepLink.UserFood(deepLink, categoryEnum, date)
            sendEvent(event)
        }
    }

    /**
     * Links that isArticleUriDeepLink accepts carry a content id in their last path segment; the
     * repository turns it into the article URL, tagged with "deeplink". An empty string is passed
     * when there is no segment. Any other article link is used as the URL itself.
     */
    private fun onArticleDeepLinkIntercepted(deepLink: Uri) {
        viewModel.viewModelScope.launch(Dispatchers.Main + deepLinkExceptionHandler) {
            val articleUrl = if (deepLinks.isArticleUriDeepLink(deepLink)) {
                val contentId = deepLink.lastPathSegment.orEmpty()
                articlesRepo.getArticleUrl(contentId, "deeplink")
            } else {
                deepLink.toString()
            }
            val event = DeepLink.Article(deepLink, articleUrl)
            sendEvent(event)
        }
    }

    /**
     * The goals timeline is opened only for users whose weight plan type is LOSE_WEIGHT. Everyone
     * else is sent to the home screen with "YOU". The profile is loaded on IO first.
     */
    private fun onGoalsTimelineDeepLinkIntercepted(deepLink: Uri) {
        viewModel.viewModelScope.launch(Dispatchers.Main + deepLinkExceptionHandler) {
            val userProfile = withContext(Dispatchers.IO) { userRepo.getUserProfile() }
            if (userProfile.weightPlan.planType == WeightPlanType.LOSE_WEIGHT) {
                val event = DeepLink.GoalsTimeline(deepLink)
                sendEvent(event)
            } else {
                val event = ShowHomeScreen("YOU")
                sendEvent(event)
            }
        }
    }

    /**
     * Same category and day resolution, sent as a FrequentlyLogged event.
     */
    private fun onFrequentlyLoggedDeepLinkIntercepted(deepLink: Uri) {
        viewModel.viewModelScope.launch(Dispatchers.Main + deepLinkExceptionHandler) {
            val category = deepLink.getQueryParameter("category")
            val day = deepLink.getQueryParameter("day")
            val date = day?.let {
                DateUtils.parseApiDateTime(it).toParcelableDate()
            } ?: Date.now()
            val categoryEnum = category?.let { SectionCategory.valueOf(it.uppercase(Locale.ROOT)) }
                ?: CategoriesLocal.withCurrentTimeOfDay()
            val event = DeepLink.FrequentlyLogged(deepLink, categoryEnum, date)
            sendEvent(event)
        }
    }

    /**
     * Like the other logging links, plus a search text. A missing "query" becomes an empty string,
     * so the event never carries null.
     */
    private fun onFoodSearchDeepLinkIntercepted(deepLink: Uri) {
        viewModel.viewModelScope.launch(Dispatchers.Main + deepLinkExceptionHandler) {
            val category = deepLink.getQueryParameter("category")
            val day = deepLink.getQueryParameter("day")
            val query = deepLink.getQueryParameter("query").orEmpty()
            val date = day?.let {
                DateUtils.parseApiDateTime(it).toParcelableDate()
            } ?: Date.now()
            val categoryEnum = category?.let { SectionCategory.valueOf(it.uppercase(Locale.ROOT)) }
                ?: CategoriesLocal.withCurrentTimeOfDay()
            val event = DeepLink.SearchFood(deepLink, categoryEnum, date, query)
            sendEvent(event)
        }
    }

    /**
     * Reads no category, only the day and an optional search text (empty if absent), and sends
     * them as a FoodSearch event.
     */
    private fun onActivitySearchDeepLinkIntercepted(deepLink: Uri) {
        viewModel.viewModelScope.launch(Dispatchers.Main + deepLinkExceptionHandler) {
            val day = deepLink.getQueryParameter("day")
            val query = deepLink.getQueryParameter("query").orEmpty()
            val date = day?.let {
                DateUtils.parseApiDateTime(it).toParcelableDate()
            } ?: Date.now()
            val event = DeepLink.FoodSearch(deepLink, date, query)
            sendEvent(event)
        }
    }

    /**
     * Users on a LOSE_WEIGHT plan get the pace screen seeded with their current paceKgPerWeek from
     * the loaded profile. All other plan types are sent to the profile screen.
     */
    private fun onLoseWeightPaceDeepLinkIntercepted(deepLink: Uri) {
        viewModel.viewModelScope.launch(Dispatchers.Main + deepLinkExceptionHandler) {
            val userProfile = withContext(Dispatchers.IO) { userRepo.getUserProfile() }
            if (userProfile.weightPlan.planType == WeightPlanType.LOSE_WEIGHT) {
                val currentPace = userProfile.weightPlan.paceKgPerWeek
                val event = DeepLink.LoseWeightPace(deepLink, currentPace)
                sendEvent(event)
            } else {
                val event = DeepLink.Profile(deepLink)
                sendEvent(event)
            }
        }
    }

    /**
     * Accepts the day under either "day" or "date"; "day" wins when both are present, and today is
     * used when neither is.
     */
    private fun onMenuDeepLinkIntercepted(deepLink: Uri) {
        viewModel.viewModelScope.launch(Dispatchers.Main + deepLinkExceptionHandler) {
            // Elvis chain: getQueryParameter returns null for a missing key, so the second lookup
            // only runs when "day" is absent.
            val day = deepLink.getQueryParameter("day") ?: deepLink.getQueryParameter("date")
            val date = day?.let {
                DateUtils.parseApiDateTime(it).toParcelableDate()
            } ?: Date.now()
            val event = DeepLink.Menu(deepLink, date)
            sendEvent(event)
        }
    }

    /**
     * Date and category always come from the current time, never from the link. "kcal" and
     * "rating" are optional, and values that are not integers are dropped without an error. For
     * example, "?rating=4&kcal=500" gives a min-rating filter of 4.0 followed by a max-kcal filter
     * of 500, while "?kcal=abc" alone gives no filters.
     */
    private fun onRecipeSearchDeepLinkIntercepted(deepLink: Uri) {
        viewModel.viewModelScope.launch(Dispatchers.Main + deepLinkExceptionHandler) {
            val query = deepLink.getQueryParameter("query").orEmpty()
            val kcal = deepLink.getQueryParameter("kcal")?.toIntOrNull()
            val rating = deepLink.getQueryParameter("rating")?.toIntOrNull()
            val date = Date.now()
            val category = CategoriesLocal.withCurrentTimeOfDay()
            val filters = mutableListOf<Filter>()
            rating?.let { filters.add(Filter.createMinRatingFilter(it.toFloat())) }
            kcal?.let { filters.add(Filter.createMaxKcalFilter(it)) }
            // With no usable filter the event gets null rather than an empty Filters.
            val usingFilters = if (filters.isNotEmpty()){
                Filters(filters)
            } else {
                null
            }
            val event = DeepLink.SearchRecipe(deepLink, category, date, query, usingFilters)
            sendEvent(event)
        }
    }

    /**
     * Runs directly on the calling thread without a coroutine, so its event is sent before
     * processDeepLink returns, and the coroutine exception handler does not cover it.
     */
    private fun onCreateRecipeDeepLinkIntercepted(deepLink: Uri) {
        val category = CategoriesLocal.withCurrentTimeOfDay()
        val date = Date.now()
        val event = DeepLink.CreateRecipe(deepLink, category, date)
        sendEvent(event)
    }
}
