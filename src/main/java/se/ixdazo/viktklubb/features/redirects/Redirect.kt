/*
 * Models where a screen sends the user next as parcelable values that can be carried in a bundle
 * or intent. Each subclass holds the data its destination needs and implements startRedirect. Most
 * subclasses first start the navigation home screen through bringHomeFront, optionally choosing a
 * logbook tab or passing a logbook day, and then start their target activity. None only finishes
 * the current activity, and WeeklyMenu starts its screen without starting home first.
 */
package se.ixdazo.viktklubb.features.redirects

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import kotlinx.parcelize.Parcelize
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.features.logbook.LogbookDayDate
import se.ixdazo.viktklubb.features.logbookday.activity.ActivitySummaryActivity
import se.ixdazo.viktklubb.features.logbookday.meal.MealSummaryActivity
import se.ixdazo.viktklubb.features.logging.barcodescanner.CodeScannerActivity
import se.ixdazo.viktklubb.features.logging.hq.LoggingHqActivity
import se.ixdazo.viktklubb.features.navigation.NavigationActivity
import se.ixdazo.viktklubb.features.recipes.RecipesActivity
import se.ixdazo.viktklubb.features.search.recipes.search.RecipesSearchActivity
import se.ixdazo.viktklubb.features.weeklymenu.WeeklyMenuActivity
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Filters
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.CategoriesLocal

sealed class Redirect : Parcelable {

    /**
     * Every subclass gives this a string literal as its constructor default, so callers normally
     * leave it unset.
     */
    abstract val key: String

    abstract fun startRedirect(activity: Activity)

    /**
     * This checks the type, not the key, so a None built with a custom key still counts as none.
     */
    val isNone: Boolean
        get() = this is None

    @Parcelize
    data class None(override val key: String = "none") : Redirect() {
        override fun startRedirect(activity: Activity) {
            // No new screen is started here; the current activity closes and any exit transition
            // plays first.
            activity.finishAfterTransition()
        }
    }

    @Parcelize
    data class Home(override val key: String = "home") : Redirect() {
        override fun startRedirect(activity: Activity) {
            bringHomeFront(activity)
        }
    }

    @Parcelize
    data class GetStartedChallengeScanAndLogStoryCTA(override val key: String = "get-started-challenge-cta-scan-and-log") : Redirect() {
        override fun startRedirect(activity: Activity) {
            // "LOGBOOK" becomes the initial-tab extra, so home is asked for that tab before the
            // scanner is started.
            bringHomeFront(activity, "LOGBOOK")
            CodeScannerActivity.startScanner(activity, EventOrigin.page("Scan & log challenge story"))
        }
    }

    @Parcelize
    data class GetStartedChallengeLogTrainingStoryCTA(override val key: String = "get-started-challenge-cta-log-training") : Redirect() {
        override fun startRedirect(activity: Activity) {
            bringHomeFront(activity)
            // This logs activity under MOTION for today's date.
            LoggingHqActivity.start(activity, SectionCategory.MOTION, Date.now(), false)
        }
    }

    @Parcelize
    data class GetStartedChallengeLogMealStoryCTA(override val key: String = "get-started-challenge-cta-log-meal") : Redirect() {
        override fun startRedirect(activity: Activity) {
            bringHomeFront(activity)
            // The meal category comes from CategoriesLocal.withCurrentTimeOfDay() instead of a
            // fixed category, so it depends on when the redirect runs.
            LoggingHqActivity.start(activity, CategoriesLocal.withCurrentTimeOfDay(), Date.now(), false)
        }
    }

    @Parcelize
    data class GetStartedChallengeCheckMenuStoryCTA(override val key: String = "get-started-challenge-cta-check-menu") : Redirect() {
        override fun startRedirect(activity: Activity) {
            bringHomeFront(activity, "FOOD")
            WeeklyMenuActivity.start(activity, EventOrigin.page("Discover menu challenge story"))
        }
    }

    @Parcelize
    data class GetStartedChallengeCheckCommunityCTA(override val key: String = "get-started-challenge-cta-check-community") : Redirect() {
        override fun startRedirect(activity: Activity) {
            bringHomeFront(activity, "MORE")
        }
    }

    @Parcelize
    data class MealSummary(override val key: String = "meal_summary", val category: SectionCategory, val day: Date, val dateSource: LogbookDayDate.Source? = null) : Redirect() {
        override fun startRedirect(activity: Activity) {
            // When dateSource is null, the bundle still contains the day key with a null value.
            // Otherwise the value is a LogbookDayDate built from day and dateSource.
            bringHomeFront(
                activity = activity,
                extras = bundleOf(
                    "com.oblera.ship_logbook_day" to dateSource?.let { LogbookDayDate(day, it) }
                )
            )
            MealSummaryActivity.start(activity, category, day)
        }
    }

    @Parcelize
    data class ActivitySummary(override val key: String = "meal_summary", val day: Date) : Redirect() {
        override fun startRedirect(activity: Activity) {
            bringHomeFront(activity)
            ActivitySummaryActivity.start(activity, day)
        }
    }

    @Parcelize
    data class RecipesSearch(override val key: String = "recipes_search", val filters: Filters = Filters.empty()) : Redirect() {
        override fun startRedirect(activity: Activity) {
            bringHomeFront(activity)
            // The recipes screen is started before the search intent, so the search screen is the
            // last one launched.
            RecipesActivity.start(activity, EventOrigin.campaign())
            activity.startActivity(RecipesSearchActivity.getLaunchIntent(activity, applyFilters = filters, focusOnSearchField = false, origin = EventOrigin.page("Filters")))
        }
    }

    @Parcelize
    data class WeeklyMenu(override val key: String = "weekly_menu", val action: String? = null, val loggedFoodItem: FoodItem? = null) : Redirect() {
        override fun startRedirect(activity: Activity) {
            // Unlike the other destinations, this does not call bringHomeFront, and it passes null
            // as the origin argument.
            WeeklyMenuActivity.start(activity, null, action, loggedFoodItem)
        }
    }

    companion object {
        /**
         * Each read builds a new None. Check with isNone or data-class equality, not reference
         * identity.
         */
        val none: None
            get() = None()

        val home: Home
            get() = Home()
    }

    /**
     * The extras, which may be null, are passed unchanged into NavigationActivity's bring-to-front
     * intent.
     */
    protected fun bringHomeFront(activity: Activity, extras: Bundle? = null) {
        activity.startActivity(NavigationActivity.bringToFrontIntent(activity, extras))
    }

    /**
     * The tab tag is wrapped in a new Bundle under the initial-tab key and sent through the other
     * overload.
     */
    protected fun bringHomeFront(activity: Activity, tabTag: String) {
        bringHomeFront(activity, Bundle().apply { putString("com.oblera.ship_initial_logbook_tab_selected_tag", tabTag) })
    }
}
