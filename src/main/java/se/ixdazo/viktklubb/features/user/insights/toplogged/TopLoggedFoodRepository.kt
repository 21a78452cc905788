/*
 * Fetches a user's most-logged foodstuffs and recipes and their best balanced days from the API,
 * and turns them into section models for the insights screen. The two suspend getters pass
 * straight through to ApiService. The three make*SectionModel builders take already-fetched lists
 * and share one subtitle routine and one collapse rule. When collapsed, each section shows the
 * first three items and offers an expand toggle only if more exist. Localized strings come from
 * the resources provider, and kcal and percent text come from UnitFormatter.
 */
package se.ixdazo.viktklubb.features.user.insights.toplogged

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.extensions.capitalizeCurrentLocale
import se.ixdazo.viktklubb.core.repository.ApiService
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.features.user.insights.nutrition.Macronutrient
import se.ixdazo.viktklubb.features.user.insights.toplogged.composables.BestBalancedDayUIModel
import se.ixdazo.viktklubb.features.user.insights.toplogged.composables.BestBalancedDaysSectionUIModel
import se.ixdazo.viktklubb.features.user.insights.toplogged.composables.TopLoggedItemUIModel
import se.ixdazo.viktklubb.features.user.insights.toplogged.composables.TopLoggedSectionUIModel
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.utils.UnitFormatter

/**
 * Holds no state of its own, so every call's output depends only on its arguments, the API and the
 * injected formatter and resources.
 */
class TopLoggedFoodRepository(
    private val api: ApiService,
    private val unitFormatter: UnitFormatter,
    private val res: ContextResourcesProvider,
) {

    /**
     * Returns the API result unchanged, asking for at most limit entries (10 unless given).
     */
    internal suspend fun getTopLoggedFood(limit: Int = 10): TopLoggedFood {
        return api.getTopLoggedFood(limit)
    }

    /**
     * Returns the API's list unchanged, with limit defaulting to 10.
     */
    internal suspend fun getBestBalancedDays(limit: Int = 10): List<BestBalancedDay> {
        return api.getBestBalancedDays(limit)
    }

    /**
     * Only the start date can show a year, and only when it falls outside the current year, so a
     * range from 15 December last year to 14 January reads "15 December 2023-14 January", while a
     * range within this year reads "1 March-31 March".
     */
    fun getSectionSubtitle(dateFrom: Date, dateTo: Date): String {
        val pattern = if (dateFrom.isWithinCurrentYear()) "d MMMM" else "d MMMM yyyy"
        return "${dateFrom.format(pattern)}-${dateTo.format("d MMMM")}"
    }

    /**
     * Both dates default to a window ending now and starting 30 days earlier; callers that pass
     * only dateTo still get the 30-day window. Collapsed with five items, the model lists items
     * 1–3 and showExpandToggle is true; with three items it lists all three and the toggle is
     * hidden. Names are lowercased before being capitalized, so "OATMEAL" becomes "Oatmeal".
     */
    internal fun makeTopLoggedFoodstuffsSectionModel(
        dateTo: Date = Date.now(),
        dateFrom: Date = dateTo.minusDays(30),
        expandToggleExpanded: Boolean,
        allItems: List<TopLoggedFoodstuff>
    ): TopLoggedSectionUIModel {
        return TopLoggedSectionUIModel(
            iconResId = R.drawable.ic_heart_40dp,
            title = res.getString(R.string.label_top_logged_foodstuffs),
            subtitle = getSectionSubtitle(dateFrom, dateTo),
            emptyPlaceholderText = res.getString(R.string.label_top_logged_foodstuffs_empty),
            items = (
                if (expandToggleExpanded) allItems
                else allItems.take(3)
            ).map { item ->
                TopLoggedItemUIModel(
                    foodId = item.id,
                    name = item.name.lowercase().capitalizeCurrentLocale(),
                    brandName = item.brandName,
                    kcalText = unitFormatter.kcal(item.kcal),
                    count = item.count,
                    isFoodstuff = true,
                )
            },
            showExpandToggle = allItems.size > 3,
            expandToggleExpanded = expandToggleExpanded
        )
    }

    /**
     * Follows the same window, collapse and naming rules as the foodstuff section, but adds the
     * recipe thumbnail URL when an image exists and marks items as not foodstuffs.
     */
    internal fun makeTopLoggedRecipesSectionModel(
        dateTo: Date = Date.now(),
        dateFrom: Date = dateTo.minusDays(30),
        expandToggleExpanded: Boolean,
        allItems: List<TopLoggedRecipe>
    ): TopLoggedSectionUIModel {
        return TopLoggedSectionUIModel(
            iconResId = R.drawable.ic_recipe_40dp,
            title = res.getString(R.string.label_top_logged_recipes),
            subtitle = getSectionSubtitle(dateFrom, dateTo),
            emptyPlaceholderText = res.getString(R.string.label_top_logged_recipes_empty),
            items = (
                if (expandToggleExpanded) allItems
                else allItems.take(3)
            ).map { item ->
                TopLoggedItemUIModel(
                    foodId = item.id,
                    name = item.name.lowercase().capitalizeCurrentLocale(),
                    brandName = item.brandName,
                    kcalText = unitFormatter.kcal(item.kcal),
                    count = item.count,
                    imageUrl = item.image?.thumbnailUrl,
                    isFoodstuff = false,
                )
            },
            showExpandToggle = allItems.size > 3,
            expandToggleExpanded = expandToggleExpanded
        )
    }

    /**
     * Each day keeps its original BestBalancedDay and gets per-macronutrient text and an intake
     * status, both keyed by every macronutrient except alcohol.
     */
    internal fun makeBestBalancedDaysSectionModel(
        dateTo: Date = Date.now(),
        dateFrom: Date = dateTo.minusDays(30),
        expandToggleExpanded: Boolean,
        allItems: List<BestBalancedDay>
    ): BestBalancedDaysSectionUIModel {
        // The day text uses the weekday, day and month, capitalized. Percent text scales the
        // stored share by 100, so 0.253 is shown as 25.3 with at most one fraction digit.
        return BestBalancedDaysSectionUIModel(
            title = res.getString(R.string.label_best_balanced_days),
            subtitle = getSectionSubtitle(dateFrom, dateTo),
            message = res.getString(R.string.label_best_balanced_days_message),
            emptyPlaceholderText = res.getString(R.string.label_best_balanced_days_nothing_to_show),
            items = (
                if (expandToggleExpanded) allItems
                else allItems.take(3)
            ).map { item ->
                BestBalancedDayUIModel(
                    bestBalancedDay = item,
                    dayText = item.day.format("EEEE d MMMM").capitalizeCurrentLocale(),
                    kcalText = unitFormatter.kcal(item.kcal),
                    macronutrientNameAndPercent =  Macronutrient.allExceptAlcohol().associateWith {
                        "${res.getLocalizedMacronutrientName(it)} ${unitFormatter.percent(item.energyDistribution[it] * 100, maximumFractionDigits = 1)}"
                    },
                    macronutrientIntakeStatus = Macronutrient.allExceptAlcohol().associateWith {
                        // The intake status is computed from the unscaled share (0.253 here), not
                        // from the percent shown in the text.
                        it.getEnergyPercentIntakeStatus(item.energyDistribution[it])
                    }
                )
            },
            showExpandToggle = allItems.size > 3,
            expandToggleExpanded = expandToggleExpanded
        )
    }

}
