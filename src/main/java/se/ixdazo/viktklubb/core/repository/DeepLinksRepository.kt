/*
 * Decides whether an incoming Uri leads to one of the app's deep-link destinations. Each method
 * passes the held Context and one or more pattern string resource ids to the Uri extension
 * functions. When a destination has several patterns they are joined with ||, so the first match
 * skips the rest. Every destination is tried with isUriDeepLink, and some are also tried with
 * isUrlDeepLink. The Context is the only state, so the checks are independent and can be called in
 * any order.
 */
package se.ixdazo.viktklubb.core.repository

import android.content.Context
import android.net.Uri
import no.oblera.vektklubb.R
import se.ixdazo.viktklubb.core.extensions.isDeepLink
import se.ixdazo.viktklubb.core.extensions.isUriDeepLink
import se.ixdazo.viktklubb.core.extensions.isUrlDeepLink

class DeepLinksRepository(private val context: Context) {

    /**
     * Delegates wholly to the Uri.isDeepLink extension without naming any destination pattern,
     * unlike every method below.
     */
    fun isDeepLink(uri: Uri): Boolean {
        return uri.isDeepLink(context)
    }

    /**
     * Logbook is the only destination with three patterns: one URI form and two URL forms. A match
     * on any of them returns true.
     */
    fun isLogbookDeepLink(uri: Uri): Boolean {
        return uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_logbook) ||
                uri.isUrlDeepLink(context, R.string.deep_link_url_path_pattern_regex_logbook1) ||
                uri.isUrlDeepLink(context, R.string.deep_link_url_path_pattern_regex_logbook2)
    }

    /**
     * Featured recipes accept both the URI and the URL form.
     */
    fun isFeaturedRecipesDeepLink(uri: Uri): Boolean {
        return uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_featured_recipes) ||
                uri.isUrlDeepLink(context, R.string.deep_link_url_path_pattern_regex_featured_recipes)
    }

    /**
     * Nothing in this class keeps the patterns apart. A caller testing several of these methods in
     * turn relies on its own order if two of them match the same Uri.
     */
    fun isRecipeDeepLink(uri: Uri): Boolean {
        return uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_recipe) ||
                uri.isUrlDeepLink(context, R.string.deep_link_url_path_pattern_regex_recipe)
    }

    /**
     * Only the URI pattern is checked for recipe search; no URL pattern is tried.
     */
    fun isRecipeSearchDeepLink(uri: Uri): Boolean {
        return uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_search_recipe)
    }

    fun isProfileDeepLink(uri: Uri): Boolean {
        return uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_profile) ||
                uri.isUrlDeepLink(context, R.string.deep_link_url_path_pattern_regex_profile)
    }

    fun isCopyMealDeepLink(uri: Uri): Boolean {
        return uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_copy_meal)
    }

    fun isLoggingHqDeepLink(uri: Uri): Boolean {
        return uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_logging_hq)
    }

    fun isCategoryDaySummaryDeepLink(uri: Uri): Boolean {
        return uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_category_day_summary)
    }

    /**
     * Accepts either form. isArticleUriDeepLink below checks the same URI pattern alone, so a Uri
     * that matches only the URL article pattern returns true here and false there.
     */
    fun isArticleDeepLink(uri: Uri): Boolean {
        return uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_article) ||
                uri.isUrlDeepLink(context, R.string.deep_link_url_path_pattern_regex_article)
    }

    fun isArticleUriDeepLink(uri: Uri): Boolean {
        return uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_article)
    }

    fun isFavouritesDeepLink(uri: Uri): Boolean {
        return uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_favourites)
    }

    fun isUserFoodDeepLink(uri: Uri): Boolean {
        return uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_user_food)
    }

    fun isGoalsTimelineDeepLink(uri: Uri): Boolean {
        return uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_goals_timeline)
    }

    fun isCreateRecipeDeepLink(uri: Uri): Boolean {
        return uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_create_recipe)
    }

    fun isFrequentlyLoggedDeepLink(uri: Uri): Boolean {
        return uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_frequently_logged)
    }

    fun isFoodSearchDeepLink(uri: Uri): Boolean {
        return uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_search_food)
    }

    fun isActivitySearchDeepLink(uri: Uri): Boolean {
        return uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_search_activity)
    }

    fun isSettingsDeepLink(uri: Uri): Boolean {
        return uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_settings)
    }

    /**
     * The method name and its resource differ: it checks the program_overview pattern.
     */
    fun isWeightPlanOverviewDeepLink(uri: Uri): Boolean {
        return uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_program_overview)
    }

    /**
     * Starting a program is one of six destinations that also try a URL pattern. The others are
     * logbook, featured recipes, recipe, profile and article.
     */
    fun isStartProgramDeepLink(uri: Uri): Boolean {
        return uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_program_start) ||
                uri.isUrlDeepLink(context, R.string.deep_link_url_path_pattern_regex_program_start)
    }

    fun isBodyStatisticsDeepLink(uri: Uri): Boolean {
        return uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_body_statistics)
    }

    fun isFoodStatisticsDeepLink(uri: Uri): Boolean {
        return uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_food_statistics)
    }

    fun isActivityStatisticsDeepLink(uri: Uri): Boolean {
        return uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_activity_statistics)
    }

    /**
     * Lose-weight pace is matched by the resource named pace.
     */
    fun isLoseWeightPaceDeepLink(uri: Uri): Boolean {
        return uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_pace)
    }

    fun isPlannedMenuDeepLink(uri: Uri): Boolean {
        return uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_planned_menu)
    }

    fun isWeeklyInsightsDeepLink(uri: Uri): Boolean {
        return uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_weekly_insights)
    }

    /**
     * Weight and waist logging each have their own URI pattern and no URL form.
     */
    fun isLogWeightDeepLink(uri: Uri): Boolean {
        return uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_log_weight)
    }

    fun isLogWaistDeepLink(uri: Uri): Boolean {
        return uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_log_waist)
    }
}
