/*
 * Decides, for a given Uri, whether it is one of the app's deep links and which screen it targets.
 * Each predicate passes one or more string resource ids, together with the stored Context, to the
 * isUriDeepLink and isUrlDeepLink extensions and ORs the answers. Kotlin's short-circuit means
 * that later patterns are not checked once one matches. Some targets accept both a URI form and a
 * web-URL form, others only the URI form, and article URLs also depend on the current country
 * variant. The class holds no state beyond the Context, so the predicates can be called in any
 * order.
 */
package se.ixdazo.viktklubb.features.deeplink

import android.content.Context
import android.net.Uri
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.extensions.isDeepLink
import se.ixdazo.viktklubb.core.extensions.isUriDeepLink
import se.ixdazo.viktklubb.core.extensions.isUrlDeepLink
import se.ixdazo.viktklubb.core.variants.Country
import se.ixdazo.viktklubb.core.variants.CountryVariants
import se.ixdazo.viktklubb.features.challenges.model.ChallengeName

class DeepLinksRepository(private val context: Context) {

    /**
     * The general check, left entirely to the extension; the specific predicates below decide the
     * target screen.
     */
    fun isDeepLink(uri: Uri): Boolean = uri.isDeepLink(context)

    /**
     * Three patterns: one for the URI form and two alternative web-URL forms. Matching any one of
     * them is enough.
     */
    fun isLogbookDeepLink(uri: Uri): Boolean =
        uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_logbook) ||
        uri.isUrlDeepLink(context, R.string.deep_link_url_path_pattern_regex_logbook1) ||
        uri.isUrlDeepLink(context, R.string.deep_link_url_path_pattern_regex_logbook2)

    fun isFeaturedRecipesDeepLink(uri: Uri): Boolean =
        uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_featured_recipes) ||
        uri.isUrlDeepLink(context, R.string.deep_link_url_path_pattern_regex_featured_recipes)

    fun isRecipeDeepLink(uri: Uri): Boolean =
        uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_recipe) ||
        uri.isUrlDeepLink(context, R.string.deep_link_url_path_pattern_regex_recipe)

    /**
     * Only the URI form is recognised here; there is no web-URL pattern for recipe search.
     */
    fun isRecipeSearchDeepLink(uri: Uri): Boolean =
        uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_search_recipe)

    fun isProfileDeepLink(uri: Uri): Boolean =
        uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_profile) ||
        uri.isUrlDeepLink(context, R.string.deep_link_url_path_pattern_regex_profile)

    /**
     * The set of web-URL patterns depends on the country variant. For SWEDEN all four article
     * patterns are tried. For NORWAY only the first three are tried. Any other country returns
     * false without checking anything. For example, a link that matches only the fourth pattern
     * gives true for SWEDEN and false for NORWAY.
     */
    private fun isArticleUrlDeepLink(uri: Uri): Boolean =
        when (CountryVariants.currentVariant.country) {
            Country.SWEDEN -> when {
                uri.isUrlDeepLink(context, R.string.deep_link_url_path_pattern_regex_article1) ||
                uri.isUrlDeepLink(context, R.string.deep_link_url_path_pattern_regex_article2) ||
                uri.isUrlDeepLink(context, R.string.deep_link_url_path_pattern_regex_article3) ||
                uri.isUrlDeepLink(context, R.string.deep_link_url_path_pattern_regex_article4) -> true
                else -> false
            }
            Country.NORWAY -> when {
                uri.isUrlDeepLink(context, R.string.deep_link_url_path_pattern_regex_article1) ||
                uri.isUrlDeepLink(context, R.string.deep_link_url_path_pattern_regex_article2) ||
                uri.isUrlDeepLink(context, R.string.deep_link_url_path_pattern_regex_article3) -> true
                else -> false
            }
            else -> false
        }

    /**
     * Either the URI form or the country-dependent web-URL form counts as an article link.
     */
    fun isArticleDeepLink(uri: Uri): Boolean =
        uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_article) ||
        isArticleUrlDeepLink(uri)

    /**
     * Unlike isArticleDeepLink, a web article URL returns false here, because only the URI pattern
     * is tried.
     */
    fun isArticleUriDeepLink(uri: Uri): Boolean =
        uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_article)

    fun isFavouritesDeepLink(uri: Uri): Boolean =
        uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_favourites)

    fun isUserFoodDeepLink(uri: Uri): Boolean =
        uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_user_food)

    fun isGoalsTimelineDeepLink(uri: Uri): Boolean =
        uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_goals_timeline)

    fun isCreateRecipeDeepLink(uri: Uri): Boolean =
        uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_create_recipe) ||
        uri.isUrlDeepLink(context, R.string.deep_link_url_path_pattern_regex_create_recipe)

    fun isFrequentlyLoggedDeepLink(uri: Uri): Boolean =
        uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_frequently_logged)

    fun isFoodSearchDeepLink(uri: Uri): Boolean =
        uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_search_food)

    fun isActivitySearchDeepLink(uri: Uri): Boolean =
        uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_search_activity)

    fun isSettingsDeepLink(uri: Uri): Boolean =
        uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_settings)

    /**
     * Checked against the program_overview pattern resource.
     */
    fun isWeightPlanOverviewDeepLink(uri: Uri): Boolean =
        uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_program_overview)

    fun isStartProgramDeepLink(uri: Uri): Boolean =
        uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_program_start) ||
        uri.isUrlDeepLink(context, R.string.deep_link_url_path_pattern_regex_program_start)

    fun isBodyStatisticsDeepLink(uri: Uri): Boolean =
        uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_body_statistics)

    fun isFoodStatisticsDeepLink(uri: Uri): Boolean =
        uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_food_statistics)

    fun isActivityStatisticsDeepLink(uri: Uri): Boolean =
        uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_activity_statistics)

    /**
     * Checked against the pace pattern resource.
     */
    fun isLoseWeightPaceDeepLink(uri: Uri): Boolean =
        uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_pace)

    fun isMenuDeepLink(uri: Uri): Boolean =
        uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_menu) ||
        uri.isUrlDeepLink(context, R.string.deep_link_url_path_pattern_regex_menu)

    fun isLogWeightDeepLink(uri: Uri): Boolean =
        uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_log_weight)

    fun isLogWaistDeepLink(uri: Uri): Boolean =
        uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_log_waist)

    fun isFoodDeepLink(uri: Uri): Boolean =
        uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_food) ||
        uri.isUrlDeepLink(context, R.string.deep_link_url_path_pattern_regex_food)

    /**
     * URI form only, like most of the challenge and logging predicates that follow.
     */
    fun isGetStartedChallengeDeepLink(uri: Uri): Boolean =
        uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_challenge_get_started)

    /**
     * Unlike the other challenge predicates, this one also accepts a web-URL form.
     */
    fun is30DaysChallengeDeepLink(uri: Uri): Boolean =
        uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_30days_challenge) ||
        uri.isUrlDeepLink(context, R.string.deep_link_url_path_pattern_regex_30days_challenge)

    fun is5DaysLoggingChallengeDeepLink(uri: Uri): Boolean =
        uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_challenge_5_days_logging)

    fun isCopyMealDeepLink(uri: Uri): Boolean =
        uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_copy_meal)

    fun isLoggingHqDeepLink(uri: Uri): Boolean =
        uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_logging_hq)

    /**
     * URI form only.
     */
    fun isCategoryDaySummaryDeepLink(uri: Uri): Boolean =
        uri.isUriDeepLink(context, R.string.deep_link_uri_path_pattern_regex_category_day_summary)

    /**
     * Kept in the companion object, so it can be called without a Context or a repository
     * instance.
     */
    companion object {
        // Exact, case-sensitive comparison of the whole segment. "5dayslogging" maps to
        // LOG_FOOD_5X_IN_A_ROW, while any other text, including an empty string or "5DaysLogging",
        // maps to UNKNOWN.
        fun getChallengeNameFromPath(lastPathSegment: String): ChallengeName {
            return when (lastPathSegment) {
                "5dayslogging" -> ChallengeName.LOG_FOOD_5X_IN_A_ROW
                else -> ChallengeName.UNKNOWN
            }
        }
    }
}
