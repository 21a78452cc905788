/*
 * Turns a deep-link URI into app navigation: each subclass of this sealed hierarchy keeps the URI
 * along with the values its target screen needs, already taken from that URI. goTo opens the
 * navigation home screen on a named tab and, in most subclasses, then starts a specific screen.
 * The home screen is launched before the target screen, so the target is the later of the two
 * launches. Analytics origins are mostly EventOrigin.campaign(); a few subclasses use
 * EventOrigin.deepLink with the whole URI or its last path segment, and some pass no origin.
 */
package se.ixdazo.viktklubb.features.deeplink

import android.app.Activity
import android.net.Uri
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.RecipeDetailsRequestedWithRecipeId
import se.ixdazo.viktklubb.core.RecipeDetailsRequestedWithSharedUserRecipeId
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.features.articles.FilteredArticlesActivity
import se.ixdazo.viktklubb.features.articles.article.ArticleActivity
import se.ixdazo.viktklubb.features.challenges.ChallengeActivity
import se.ixdazo.viktklubb.features.challenges.getstarted.GetStartedChallengeActivity
import se.ixdazo.viktklubb.features.challenges.model.ChallengeName
import se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorActivity
import se.ixdazo.viktklubb.features.goal.pace.ChangeGoalPaceActivity
import se.ixdazo.viktklubb.features.logbookday.activity.ActivitySummaryActivity
import se.ixdazo.viktklubb.features.logbookday.meal.MealSummaryActivity
import se.ixdazo.viktklubb.features.logging.copy.CopyMealActivity
import se.ixdazo.viktklubb.features.logging.hq.LoggingHqActivity
import se.ixdazo.viktklubb.features.logging.waist.LogWaistActivity
import se.ixdazo.viktklubb.features.logging.weight.LogWeightActivity
import se.ixdazo.viktklubb.features.navigation.NavigationActivity
import se.ixdazo.viktklubb.features.recipe.RecipeActivity
import se.ixdazo.viktklubb.features.recipes.RecipesActivity
import se.ixdazo.viktklubb.features.search.activity.TrainingSessionSearchActivity
import se.ixdazo.viktklubb.features.search.commonlylogged.CommonlyLoggedActivity
import se.ixdazo.viktklubb.features.search.favourites.FavouritesActivity
import se.ixdazo.viktklubb.features.search.food.FoodSearchActivity
import se.ixdazo.viktklubb.features.search.recipes.search.RecipesSearchActivity
import se.ixdazo.viktklubb.features.search.useritems.UserFoodActivity
import se.ixdazo.viktklubb.features.settings.SettingsActivity
import se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanActivity
import se.ixdazo.viktklubb.features.user.insights.body.BodyMeasurementsInsightsActivity
import se.ixdazo.viktklubb.features.user.insights.loggedactivity.LoggedActivityInsightsActivity
import se.ixdazo.viktklubb.features.user.insights.loggedfood.LoggedFoodInsightsActivity
import se.ixdazo.viktklubb.features.user.partialgoals.PartialGoalsActivity
import se.ixdazo.viktklubb.features.weeklymenu.WeeklyMenuActivity
import se.ixdazo.viktklubb.features.weightplan.WeightPlanActivity
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Filters
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.SectionCategory

/**
 * Being sealed, every destination is a nested subclass that must implement goTo; uri is kept for
 * toString and for subclasses that read its query parameters or path.
 */
sealed class DeepLink(val uri: Uri) {

    /**
     * Shows only the FOOD tab, with no screen on top.
     */
    class Food(uri: Uri) : DeepLink(uri) {
        override fun goTo(activity: Activity) {
            startHomeScreenOnTab(activity, "FOOD")
        }
    }

    /**
     * Opens the FOOD tab, then the recipes list with a campaign origin.
     */
    class FeaturedRecipes(uri: Uri) : DeepLink(uri) {
        override fun goTo(activity: Activity) {
            startHomeScreenOnTab(activity, "FOOD")

            RecipesActivity.start(activity, EventOrigin.campaign())
        }
    }

    /**
     * The weekly menu opens at the given day rather than a default one.
     */
    class Menu(uri: Uri, private val day: Date) : DeepLink(uri) {
        override fun goTo(activity: Activity) {
            startHomeScreenOnTab(activity, "FOOD")

            WeeklyMenuActivity.startWithDay(activity, day, EventOrigin.campaign())
        }
    }

    /**
     * Opens the training-session search screen, not the food search, with day and query forwarded
     * and no origin; the home tab is LOGBOOK.
     */
    class FoodSearch(uri: Uri, private val day: Date, private val query: String) : DeepLink(uri) {
        override fun goTo(activity: Activity) {
            startHomeScreenOnTab(activity, "LOGBOOK")

            TrainingSessionSearchActivity.start(
                activity = activity,
                dayDate = day,
                query = query
            )
        }
    }

    class Program(uri: Uri) : DeepLink(uri) {
        override fun goTo(activity: Activity) {
            startHomeScreenOnTab(activity, "YOU")

            WeightPlanActivity.start(activity, EventOrigin.campaign())
        }
    }

    /**
     * The pace, in kilograms per week, is forwarded unchanged to the pace screen as its current
     * value.
     */
    class LoseWeightPace(
        uri: Uri,
        private val currentPaceKgPerWeek: Float
    ) : DeepLink(uri) {
        override fun goTo(activity: Activity) {
            startHomeScreenOnTab(activity, "YOU")

            ChangeGoalPaceActivity.start(activity, currentPaceKgPerWeek, EventOrigin.campaign())
        }
    }

    class Settings(uri: Uri) : DeepLink(uri) {
        override fun goTo(activity: Activity) {
            startHomeScreenOnTab(activity, "YOU")

            SettingsActivity.start(activity, EventOrigin.campaign())
        }
    }

    class StartProgram(uri: Uri) : DeepLink(uri) {
        override fun goTo(activity: Activity) {
            startHomeScreenOnTab(activity, "YOU")

            StartWeightPlanActivity.start(activity, origin = EventOrigin.campaign())
        }
    }

    /**
     * The food items and meal category are handed to the copy screen as the items to copy.
     */
    class CopyMeal(uri: Uri, private val category: SectionCategory, private val foodItems: List<FoodItem>) : DeepLink(uri) {
        override fun goTo(activity: Activity) {
            startHomeScreenOnTab(activity, "LOGBOOK")

            CopyMealActivity.start(activity, category, items = foodItems, origin = EventOrigin.campaign())
        }
    }

    /**
     * This and the two subclasses after it follow the same shape: LOGBOOK tab, then a list screen
     * for one meal category on one day, with a campaign origin.
     */
    class FavouriteFood(uri: Uri, private val category: SectionCategory, private val day: Date) : DeepLink(uri) {
        override fun goTo(activity: Activity) {
            startHomeScreenOnTab(activity, "LOGBOOK")

            FavouritesActivity.start(activity, category, day, EventOrigin.campaign())
        }
    }

    class FrequentlyLogged(uri: Uri, private val category: SectionCategory, private val day: Date) : DeepLink(uri) {
        override fun goTo(activity: Activity) {
            startHomeScreenOnTab(activity, "LOGBOOK")

            CommonlyLoggedActivity.start(activity, category, day, EventOrigin.campaign())
        }
    }

    class UserFood(uri: Uri, private val category: SectionCategory, private val day: Date) : DeepLink(uri) {
        override fun goTo(activity: Activity) {
            startHomeScreenOnTab(activity, "LOGBOOK")

            UserFoodActivity.start(activity, category, day, EventOrigin.campaign())
        }
    }

    /**
     * Waist and weight logging take no arguments besides the campaign origin.
     */
    class LogWaist(uri: Uri) : DeepLink(uri) {
        override fun goTo(activity: Activity) {
            startHomeScreenOnTab(activity, "LOGBOOK")

            LogWaistActivity.start(activity, EventOrigin.campaign())
        }
    }

    class LogWeight(uri: Uri) : DeepLink(uri) {
        override fun goTo(activity: Activity) {
            startHomeScreenOnTab(activity, "LOGBOOK")

            LogWeightActivity.start(activity, EventOrigin.campaign())
        }
    }

    /**
     * Opens the recipe creator in create mode, tied to the meal category and day it should be
     * logged under.
     */
    class CreateRecipe(uri: Uri, private val category: SectionCategory, private val day: Date) : DeepLink(uri) {
        override fun goTo(activity: Activity) {
            startHomeScreenOnTab(activity, "LOGBOOK")

            RecipeCreatorActivity.startToCreate(activity, category, day, EventOrigin.campaign())
        }
    }

    /**
     * Shows only the YOU tab, with no screen on top.
     */
    class Profile(uri: Uri) : DeepLink(uri) {
        override fun goTo(activity: Activity) {
            startHomeScreenOnTab(activity, "YOU")
        }
    }

    /**
     * Unlike FoodSearch above, this opens the food search screen itself, with category, day and
     * query, and no origin.
     */
    class SearchFood(uri: Uri, private val category: SectionCategory, private val day: Date, private val query: String) : DeepLink(uri) {
        override fun goTo(activity: Activity) {
            startHomeScreenOnTab(activity, "LOGBOOK")

            FoodSearchActivity.start(activity, category, day, query)
        }
    }

    /**
     * Builds the launch intent directly instead of using a start helper, and opens the FOOD tab
     * even though a meal category and day are carried.
     */
    class SearchRecipe(uri: Uri, private val category: SectionCategory, private val day: Date, private val query: String, private val preselectedFilters: Filters?) : DeepLink(uri) {
        override fun goTo(activity: Activity) {
            startHomeScreenOnTab(activity, "FOOD")

            activity.startActivity(
                RecipesSearchActivity.getLaunchIntent(
                    context = activity,
                    day = day,
                    category = category,
                    searchQuery = query,
                    applyFilters = preselectedFilters ?: Filters.empty(),
                    origin = EventOrigin.campaign()
                )
            )
        }
    }

    class MealSummary(uri: Uri, private val category: SectionCategory, private val day: Date) : DeepLink(uri) {
        override fun goTo(activity: Activity) {
            startHomeScreenOnTab(activity, "LOGBOOK")

            MealSummaryActivity.start(activity, category, day)
        }
    }

    class ActivitySummary(uri: Uri, private val day: Date) : DeepLink(uri) {
        override fun goTo(activity: Activity) {
            startHomeScreenOnTab(activity, "LOGBOOK")

            ActivitySummaryActivity.start(activity, day)
        }
    }

    /**
     * Its origin is a deep-link origin named by the full URI string, not a campaign.
     */
    class GoalsTimeline(uri: Uri) : DeepLink(uri) {
        override fun goTo(activity: Activity) {
            startHomeScreenOnTab(activity, "LOGBOOK")

            PartialGoalsActivity.start(activity, EventOrigin.deepLink(uri.toString()))
        }
    }

    class Logbook(uri: Uri) : DeepLink(uri) {
        override fun goTo(activity: Activity) {
            startHomeScreenOnTab(activity, "LOGBOOK")
        }
    }

    /**
     * The challenge to open is read from the URI's last path segment rather than from a
     * constructor value.
     */
    class Challenge(uri: Uri) : DeepLink(uri) {
        override fun goTo(activity: Activity) {
            startHomeScreenOnTab(activity, "MORE")

            // A URI with no path segments yields a null lastPathSegment; it is looked up as an
            // empty string.
            val challengeNameFromPath = DeepLinksRepository.getChallengeNameFromPath(uri.lastPathSegment ?: "")
            // If the lookup yields UNKNOWN, the user is left on the MORE tab with no challenge
            // screen.
            if (challengeNameFromPath != ChallengeName.UNKNOWN) {
                ChallengeActivity.start(activity, challengeNameFromPath, EventOrigin.campaign())
            }
        }
    }

    /**
     * articleUrl is separate from the deep-link uri, and only articleUrl reaches the article
     * screen.
     */
    class Article(uri: Uri, private val articleUrl: String) : DeepLink(uri) {
        override fun goTo(activity: Activity) {
            startHomeScreenOnTab(activity, "LOGBOOK")

            ArticleActivity.start(activity, articleUrl)
        }
    }

    class ThirtyDaysChallenge(uri: Uri) : DeepLink(uri) {
        override fun goTo(activity: Activity) {
            startHomeScreenOnTab(activity, "LOGBOOK")

            // The list title comes from a string resource, so it follows the device language.
            val title = activity.getString(R.string.label_30_days_challenge)

            // Passes an empty parameter list to the filtered-articles screen, with the localized
            // title.
            FilteredArticlesActivity.start(activity, title, params = emptyList(), EventOrigin.campaign())
        }
    }

    class GetStartedChallenge(uri: Uri) : DeepLink(uri) {
        override fun goTo(activity: Activity) {
            startHomeScreenOnTab(activity, "MORE")

            GetStartedChallengeActivity.start(activity, EventOrigin.campaign())
        }
    }

    /**
     * The origin name is the last path segment; when the URI has no path, toString on the null
     * segment gives the literal text "null".
     */
    class BodyStatistics(uri: Uri) : DeepLink(uri) {
        override fun goTo(activity: Activity) {
            startHomeScreenOnTab(activity, "YOU")

            BodyMeasurementsInsightsActivity.start(activity, EventOrigin.deepLink(uri.lastPathSegment.toString()))
        }
    }

    class ActivityLoggingStatistics(uri: Uri) : DeepLink(uri) {
        override fun goTo(activity: Activity) {
            startHomeScreenOnTab(activity, "YOU")

            // Same origin naming as BodyStatistics, including the "null" case.
            LoggedActivityInsightsActivity.start(activity, EventOrigin.deepLink(uri.lastPathSegment.toString()))
        }
    }

    class FoodLoggingStatistics(uri: Uri) : DeepLink(uri) {
        override fun goTo(activity: Activity) {
            startHomeScreenOnTab(activity, "YOU")

            // Unlike the two statistics links above, this origin uses the full URI string.
            LoggedFoodInsightsActivity.start(activity, EventOrigin.deepLink(uri.toString()))
        }
    }

    class LoggingHq(uri: Uri, private val category: SectionCategory, private val day: Date) : DeepLink(uri) {
        override fun goTo(activity: Activity) {
            startHomeScreenOnTab(activity, "LOGBOOK")

            // Category and day are forwarded along with a fixed true flag and no origin.
            LoggingHqActivity.start(activity, category, day, true)
        }
    }

    /**
     * The only destination whose home-screen step is optional: when startFromHomeScreen is false,
     * just the recipe screen is started from the current activity.
     */
    class RecipeDetails(
        uri: Uri,
        private val recipeId: Long,
        private val startFromHomeScreen: Boolean
    ) : DeepLink(uri) {
        override fun goTo(activity: Activity) {
            if (startFromHomeScreen) {
                startHomeScreenOnTab(activity, "FOOD")
            }

            // Only whether shareToken is present matters below; a parameter given with an empty
            // value still counts as present, since only null is treated as absent.
            val shareToken = uri.getQueryParameter("shareToken")
            val utmSource = uri.getQueryParameter("utm_source")
            val utmContent = uri.getQueryParameter("utm_content")
            // Example: utm_source=shared-recipe gives a deep-link origin named "Share" carrying
            // the URI, utm_content and the source; any other or missing utm_source gives a
            // campaign origin with just its url replaced.
            val origin: EventOrigin = if (utmSource == "shared-recipe") {
                EventOrigin.deepLink(name = "Share")
                    .copy(
                        url = uri.toString(),
                        content = utmContent,
                        source = utmSource
                    )
            } else {
                EventOrigin.campaign()
                    .copy(
                        url = uri.toString()
                    )
            }
            // With a share token, the shared-user payload variant carries the full URI as
            // shareUrl. It is assigned to the base payload type, so a single start call covers
            // both variants.
            val payload: RecipeDetailsRequestedWithRecipeId = if (shareToken != null) {
                RecipeDetailsRequestedWithSharedUserRecipeId(
                    recipeId = recipeId,
                    shareUrl = uri.toString(),
                    eventOrigin = origin,
                )
            } else {
                RecipeDetailsRequestedWithRecipeId(
                    recipeId = recipeId,
                    eventOrigin = origin,
                )
            }

            // The payload, not separate arguments, carries the recipe id and origin to the recipe
            // screen.
            RecipeActivity.startWithPayload(activity, payload)
        }
    }

    /**
     * The tab is chosen by a plain string tag ("FOOD", "LOGBOOK", "YOU" or "MORE" in this class)
     * passed as the initial tab to the navigation screen.
     */
    internal fun startHomeScreenOnTab(activity: Activity, navigationTabTag: String) {
        NavigationActivity.start(activity, initialTabTag = navigationTabTag)
    }

    /**
     * Performs the navigation for this link; it needs a live Activity to start screens from and
     * returns nothing.
     */
    abstract fun goTo(activity: Activity)

    /**
     * Gives the simple class name, without package, then a space and the URI text, for example
     * Settings followed by the link.
     */
    override fun toString(): String = "${this.javaClass.simpleName} $uri"
}
