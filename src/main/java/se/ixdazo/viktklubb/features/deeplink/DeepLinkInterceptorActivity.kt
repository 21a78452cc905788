/*
 * Routes an incoming deep link URI to the matching app screen. onCreate shows a layout, subscribes
 * to the view model's events and then passes the intent's data URI to the view model for
 * resolution. Each resolved event is matched by type to a start call on one feature screen, and
 * that start call is wrapped so this activity finishes right after launching it. The view model
 * owns the parsing. This class only maps each event type to a destination and its arguments.
 */
package se.ixdazo.viktklubb.features.deeplink

import android.os.Bundle
import no.oblera.vektklubb.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.ChangeLoseWeightPace
import se.ixdazo.viktklubb.core.CopyMeal
import se.ixdazo.viktklubb.core.CreateRecipe
import se.ixdazo.viktklubb.core.OpenActivityDaySummary
import se.ixdazo.viktklubb.core.OpenActivityLoggingStatistics
import se.ixdazo.viktklubb.core.OpenBodyStatistics
import se.ixdazo.viktklubb.core.OpenFavouriteFood
import se.ixdazo.viktklubb.core.OpenFoodLoggingStatistics
import se.ixdazo.viktklubb.core.OpenFrequentlyLogged
import se.ixdazo.viktklubb.core.OpenLoggingHq
import se.ixdazo.viktklubb.core.OpenMealDaySummary
import se.ixdazo.viktklubb.core.OpenPlannedMenu
import se.ixdazo.viktklubb.core.OpenUserFood
import se.ixdazo.viktklubb.core.OpenWeightPlanOverview
import se.ixdazo.viktklubb.core.RecipeDetailsRequestedWithRecipe
import se.ixdazo.viktklubb.core.SearchActivity
import se.ixdazo.viktklubb.core.SearchFood
import se.ixdazo.viktklubb.core.SearchRecipe
import se.ixdazo.viktklubb.core.SettingsRequested
import se.ixdazo.viktklubb.core.ShowArticle
import se.ixdazo.viktklubb.core.ShowGoalsTimeline
import se.ixdazo.viktklubb.core.ShowHomeScreen
import se.ixdazo.viktklubb.core.ShowLogWaist
import se.ixdazo.viktklubb.core.ShowLogWeight
import se.ixdazo.viktklubb.core.ShowWeeklyInsights
import se.ixdazo.viktklubb.core.StartProgram
import se.ixdazo.viktklubb.core.activity.BaseAppCompatActivity
import se.ixdazo.viktklubb.core.analytics.EventObjectType
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.features.articles.article.ArticleActivity
import se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorActivity
import se.ixdazo.viktklubb.features.goal.pace.ChangeGoalPaceActivity
import se.ixdazo.viktklubb.features.logbookday.activity.ActivitySummaryActivity
import se.ixdazo.viktklubb.features.logbookday.meal.MealSummaryActivity
import se.ixdazo.viktklubb.features.logging.copy.CopyMealActivity
import se.ixdazo.viktklubb.features.logging.hq.LoggingHqActivity
import se.ixdazo.viktklubb.features.logging.waist.LogWaistActivity
import se.ixdazo.viktklubb.features.logging.weight.LogWeightActivity
import se.ixdazo.viktklubb.features.navigation.NavigationActivity
import se.ixdazo.viktklubb.features.profile.overview.activitylogging.ActivityLoggingOverviewActivity
import se.ixdazo.viktklubb.features.profile.overview.foodlogging.FoodLoggingOverviewActivity
import se.ixdazo.viktklubb.features.profile.partialgoals.PartialGoalsActivity
import se.ixdazo.viktklubb.features.recipe.RecipeActivity
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.features.search.activity.ActivitySearchActivity
import se.ixdazo.viktklubb.features.search.commonlylogged.CommonlyLoggedActivity
import se.ixdazo.viktklubb.features.search.favourites.FavouritesActivity
import se.ixdazo.viktklubb.features.search.food.FoodSearchActivity
import se.ixdazo.viktklubb.features.search.plannedfood.PlannedFoodActivity
import se.ixdazo.viktklubb.features.search.recipes.RecipesSearchActivity
import se.ixdazo.viktklubb.features.search.useritems.UserFoodActivity
import se.ixdazo.viktklubb.features.settings.SettingsActivity
import se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanActivity
import se.ixdazo.viktklubb.features.statistics.activity.StatisticsActivity
import se.ixdazo.viktklubb.features.weightplan.WeightPlanActivity
import se.ixdazo.viktklubb.features.weeklyinsights.WeeklyInsightsActivity

/**
 * A pass-through screen. It exists only long enough to turn one deep link into one navigation and
 * then removes itself.
 */
class DeepLinkInterceptorActivity : BaseAppCompatActivity() {

    /**
     * Supplied through Koin's viewModel delegate, so the instance is tied to this activity's scope
     * rather than created by hand here.
     */
    private val viewModel by viewModel<DeepLinkInterceptorViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deep_link_interceptor)

        // The observer is attached before resolution starts, so an event emitted while resolving
        // intent.data already has a subscriber waiting for it.
        setupEventsObserver()
        // intent.data may be null when the activity is launched without a URI. What that produces
        // is decided inside resolveIntentData, not here.
        viewModel.resolveIntentData(intent.data)
    }

    // Each resolved deep link target opens its screen and closes this activity.
    private fun setupEventsObserver() = viewModel.events.observe(this) {
        // getContentIfNotHandled wraps each event so its content can be consumed once. If it
        // yields null, or a type not listed below, no branch matches: nothing is started and this
        // activity stays open.
        when (val action = it.getContentIfNotHandled()) {
            is ShowHomeScreen -> {
                // initialTabTag comes from the resolved link, so the home screen opens on
                // whichever tab the link named.
                startFeatureAndFinish { NavigationActivity.start(this, initialTabTag = action.initialTabTag) }
            }
            is CopyMeal -> {
                // Most destinations are tagged with EventOrigin.campaign() for analytics. The
                // settings and start-program branches instead build an explicit "Deep link" origin
                // of type DEEP_LINK, and several branches pass no origin at all.
                startFeatureAndFinish { CopyMealActivity.start(this, action.category, items = action.foodItems, origin = EventOrigin.campaign()) }
            }
            is OpenLoggingHq -> {
                // alreadyLogged is always false for links. Only category and day come from the
                // deep link.
                startFeatureAndFinish { LoggingHqActivity.start(this, action.category, action.day, alreadyLogged = false) }
            }
            is OpenMealDaySummary -> {
                startFeatureAndFinish { MealSummaryActivity.start(this, action.category, action.day) }
            }
            is OpenActivityDaySummary -> {
                startFeatureAndFinish { ActivitySummaryActivity.start(this, action.dayDate) }
            }
            is ShowArticle -> {
                startFeatureAndFinish { ArticleActivity.start(this, action.articleUrl) }
            }
            is OpenFavouriteFood -> {
                startFeatureAndFinish { FavouritesActivity.start(this, action.category, action.day, EventOrigin.campaign()) }
            }
            is OpenUserFood -> {
                startFeatureAndFinish { UserFoodActivity.start(this, action.category, action.day, EventOrigin.campaign()) }
            }
            is ShowGoalsTimeline -> {
                startFeatureAndFinish { PartialGoalsActivity.start(this) }
            }
            is CreateRecipe -> {
                startFeatureAndFinish { RecipeCreatorActivity.startToCreate(this, action.category, action.day, EventOrigin.campaign()) }
            }
            is OpenFrequentlyLogged -> {
                startFeatureAndFinish { CommonlyLoggedActivity.start(this, action.category, action.day, EventOrigin.campaign()) }
            }
            is SearchFood -> {
                startFeatureAndFinish { FoodSearchActivity.start(this, action.category, action.day, action.query) }
            }
            is SearchActivity -> {
                // The search day is used twice: once as the search day, and again inside
                // Redirect.ActivitySummary as the screen to redirect to. For example, a link for a
                // given day searches activities on that day and redirects to that same day's
                // summary.
                startFeatureAndFinish { ActivitySearchActivity.start(this, action.day, action.query, Redirect.ActivitySummary(day = action.day)) }
            }
            is SettingsRequested -> {
                startFeatureAndFinish {
                    // Unlike the campaign-tagged branches, settings records the origin with a
                    // fixed "Deep link" label.
                    SettingsActivity.start(this, EventOrigin("Deep link", EventObjectType.DEEP_LINK))
                }
            }
            is OpenWeightPlanOverview -> {
                startFeatureAndFinish { WeightPlanActivity.start(this, EventOrigin.campaign()) }
            }
            is StartProgram -> {
                // Uses the same fixed "Deep link" origin as the settings branch, passed as a named
                // argument.
                startFeatureAndFinish { StartWeightPlanActivity.start(this, origin = EventOrigin("Deep link", EventObjectType.DEEP_LINK)) }
            }
            is OpenBodyStatistics -> {
                startFeatureAndFinish { StatisticsActivity.start(this) }
            }
            is OpenFoodLoggingStatistics -> {
                startFeatureAndFinish { FoodLoggingOverviewActivity.start(this) }
            }
            is OpenActivityLoggingStatistics -> {
                startFeatureAndFinish { ActivityLoggingOverviewActivity.start(this) }
            }
            is ChangeLoseWeightPace -> {
                startFeatureAndFinish { ChangeGoalPaceActivity.start(this, action.currentPacePerWeek, EventOrigin.campaign()) }
            }
            is OpenPlannedMenu -> {
                startFeatureAndFinish { PlannedFoodActivity.start(this, action.day, EventOrigin.campaign()) }
            }
            is RecipeDetailsRequestedWithRecipe -> {
                // The whole resolved event is handed over as the payload rather than being
                // unpacked into separate fields.
                startFeatureAndFinish { RecipeActivity.startWithPayload(this, action) }
            }
            is SearchRecipe -> {
                startFeatureAndFinish {
                    // Argument order here is day before category, which differs from the food
                    // search branch above. Keep it matched to this start method's parameter list.
                    RecipesSearchActivity.start(
                        this,
                        action.day,
                        action.category,
                        action.query,
                        EventOrigin.campaign(),
                        action.preselectedFilters
                    )
                }
            }
            is ShowWeeklyInsights -> {
                startFeatureAndFinish {
                    // The insights model arrives already built inside the event and is passed
                    // through unchanged.
                    WeeklyInsightsActivity.start(this, action.model)
                }
            }
            is ShowLogWeight -> {
                startFeatureAndFinish {
                    LogWeightActivity.start(this, origin = EventOrigin.campaign())
                }
            }
            is ShowLogWaist -> {
                startFeatureAndFinish {
                    LogWaistActivity.start(this, origin = EventOrigin.campaign())
                }
            }
        }
    }

    /**
     * The launch runs first, while this activity is still a valid context. finish() then drops the
     * interceptor from the back stack, so pressing back from the opened screen does not return to
     * this blank pass-through screen.
     */
    private fun startFeatureAndFinish(block: () -> Unit) {
        block()
        // This line is reached only if block returns normally. If the start call throws, this
        // activity is not finished.
        finish()
    }
}
