/*
 * Fetches and saves weekly menus, daily menus and menu settings through ApiService, and turns
 * fetched WeeklyMenus into UI models for the weekly view and the meal-switch screen. Most instance
 * methods pass straight through to the API. The conversion logic lives in companion functions that
 * take a UnitFormatter as a parameter, and the instance converters supply the repository's own
 * formatter. Each conversion walks menu, then meal, then food item group, then food item, and
 * builds every item's texts with the two private description helpers. Separate helpers map server
 * ids to localised strings, and the menu list style is kept in shared preferences.
 */
package se.ixdazo.viktklubb.features.weeklymenu

import java.util.Locale

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.network.model.get.WeeklyMenuSettingsApiModel
import se.ixdazo.viktklubb.core.network.model.post.AlternativeMealApiPostModel
import se.ixdazo.viktklubb.core.repository.ApiService
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.features.weeklymenu.model.DailyMenu
import se.ixdazo.viktklubb.features.weeklymenu.model.DailyMenuMealUiModel
import se.ixdazo.viktklubb.features.weeklymenu.model.DailyMenuUiModel
import se.ixdazo.viktklubb.features.weeklymenu.model.FoodItemGroupUiModel
import se.ixdazo.viktklubb.features.weeklymenu.model.MenuItemUiModel
import se.ixdazo.viktklubb.features.weeklymenu.model.WeeklyMenuSettings
import se.ixdazo.viktklubb.features.weeklymenu.model.WeeklyMenus
import se.ixdazo.viktklubb.features.weeklymenu.model.WeeklyMenusUiModel
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.model.Weekday
import se.ixdazo.viktklubb.utils.UnitFormatter

import timber.log.Timber

/**
 * res supplies strings and shared preferences, api handles every network call, and unitFormatter
 * builds all kcal and amount texts.
 */
@Suppress("TooManyFunctions")
class WeeklyMenuRepository(
    private val res: ContextResourcesProvider,
    private val api: ApiService,
    private val unitFormatter: UnitFormatter,
) {
    suspend fun getWeeklyMenus(dayInWeek: Date): WeeklyMenus {
        return api.getWeeklyMenus(dayInWeek)
    }

    /**
     * Only the first menu in the day's response is used, and an empty menus list gives null.
     */
    suspend fun getDailyMenu(day: Date): DailyMenu? {
        return api.getDailyMenu(day).menus.firstOrNull()
    }

    suspend fun getWeeklyMenuSettings(): WeeklyMenuSettings {
        return api.getWeeklyMenuSettings()
    }

    suspend fun saveMenuSettings(settings: WeeklyMenuSettings, applyToMenuImmediately: Boolean = false) {
        // The "NOT_SET" cooking skill is sent as null by this method, so that placeholder is not
        // stored as a value; getLocalisedCookingSkills shows the same placeholder as a dash.
        api.saveWeeklyMenuSettings(
            WeeklyMenuSettingsApiModel(
                wantedProteins = settings.wantedProteins,
                cookingSkills = settings.cookingSkills.takeIf { it != "NOT_SET" },
                challenges = settings.challenges
            ),
            applyToMenuImmediately = applyToMenuImmediately
        )
    }

    /**
     * The chosen group id goes in the post body, while the date and the meal name are passed as
     * separate arguments.
     */
    suspend fun saveAlternativeMeal(date: Date, mealName: String, foodItemGroupId: String) {
        api.saveAlternativeMeal(date, mealName, AlternativeMealApiPostModel(foodItemGroupId))
    }

    /**
     * Converts menus into UI Model.
     * For fasting days the user's restricted kcal per day replaces the menu kcal.
     */
    suspend fun convertToWeeklyMenusUiModel(menus: WeeklyMenus): WeeklyMenusUiModel {
        // Fetch fasting day allowance only if needed
        val fastingDaysKcal = if (menus.menus.any { it.isFastingDay }) {
            // The profile is requested only when at least one day is a fasting day, which saves a
            // network call for weeks without one. Otherwise null is passed, and every day keeps
            // its own menu kcal.
            api.getUserProfile().weightPlan.kcalRestrictedPerDay
        } else {
            null
        }
        return convertToWeeklyMenusUiModel(menus, unitFormatter, fastingDaysKcal)
    }

    /**
     * Converts menu list into one meal for replacing.
     */
    fun convertToSwitchMealUIModel(
        menus: WeeklyMenus,
        dayInWeek: Date,
        mealType: SectionCategory,
        selectedGroupId: Long
    ): DailyMenuMealUiModel = convertToSwitchMealUIModel(
        menus,
        unitFormatter,
        dayInWeek,
        mealType,
        selectedGroupId
    )

    /**
     * Unknown ids are logged as errors and returned unchanged, so the UI shows the raw id instead
     * of failing.
     */
    fun getLocalisedProtein(proteinId: String): String {
        return when (proteinId) {
            "VEGETARIAN" -> res.getString(R.string.label_vegetarian)
            "FISH" -> res.getString(R.string.label_fish)
            "PORK" -> res.getString(R.string.label_pork)
            "RED_MEAT" -> res.getString(R.string.label_red_meat)
            "SHELLFISH" -> res.getString(R.string.label_shellfish)
            "POULTRY" -> res.getString(R.string.label_chicken)
            else -> proteinId.also {
                Timber.e("Protein with id: $proteinId not supported")
            }
        }
    }

    /**
     * NOT_SET is shown as "-" without a string resource. Other unknown ids are logged and returned
     * as they are, as in getLocalisedProtein.
     */
    fun getLocalisedCookingSkills(cookingSkillsId: String): String {
        return when (cookingSkillsId) {
            "BEGINNER" -> res.getString(
                R.string.label_menu_cooking_skills_beginner
            )
            "NOT_SET" -> "-"
            "OKAY" -> res.getString(R.string.label_menu_cooking_skills_okay)
            "ADVANCED" -> res.getString(
                R.string.label_menu_cooking_skills_advanced
            )
            else -> cookingSkillsId.also {
                Timber.e("Cooking skill with id: $cookingSkillsId not supported")
            }
        }
    }

    /**
     * Follows the same fallback rule as the other localisation helpers: an unknown id is logged
     * and returned unchanged.
     */
    fun getLocalisedChallenge(challengeId: String): String {
        return when (challengeId) {
            "NO_CHALLENGES" -> res.getString(R.string.label_menu_challenge_none)
            "NO_TIME" -> res.getString(R.string.label_menu_challenge_no_time)
            "UNEDUCATED_ON_HEALTHY_FOOD" -> res.getString(
                R.string.label_menu_challenge_uneducated
            )
            "NO_SOCIAL_SUPPORT" -> res.getString(
                R.string.label_menu_challenge_no_social_support
            )
            "NO_MOTIVATION" -> res.getString(
                R.string.label_menu_challenge_no_motivation
            )
            else -> challengeId.also {
                Timber.e("Challenge with id: $challengeId not supported")
            }
        }
    }

    fun getScreenTitleForSectionCategory(mealType: SectionCategory): String {
        return when (mealType) {
            SectionCategory.BREAKFAST -> res.getString(R.string.screen_title_switch_breakfast)
            SectionCategory.LUNCH -> res.getString(R.string.screen_title_switch_lunch)
            SectionCategory.DINNER -> res.getString(R.string.screen_title_switch_dinner)
            SectionCategory.SNACK -> res.getString(R.string.screen_title_switch_snack)
            SectionCategory.SUPPER -> res.getString(R.string.screen_title_switch_supper)
            else -> {
                // Categories that have no switch-screen title are logged and shown in their enum
                // string form.
                Timber.e("Section category $mealType not supported")
                mealType.toString()
            }
        }
    }

    /**
     * commit() writes synchronously and its Boolean result is ignored. The stored value is the
     * enum's toString(), which loadPersistedMenuListStyle reads back with valueOf.
     */
    fun persistMenuListStyle(style: MenuListStyle) {
        res.sharedPreferences
            .edit()
            .putString("com.oblera.ship_menu_list_style", style.toString())
            .commit()
    }

    fun loadPersistedMenuListStyle(): MenuListStyle {
        val persistedStyle = res.sharedPreferences.getString("com.oblera.ship_menu_list_style", null)
        // When nothing is stored, or the stored text is not an enum name (valueOf throws), the
        // style falls back to LARGE_CARDS.
        return try {
            if (persistedStyle != null) {
                MenuListStyle.valueOf(persistedStyle)
            } else {
                MenuListStyle.LARGE_CARDS
            }
        } catch (t: Throwable) {
            Timber.e(t)
            MenuListStyle.LARGE_CARDS
        }
    }

    /**
     * These converters need no repository instance, because the formatter is passed in. The
     * instance methods of the same name delegate here.
     */
    companion object {
        fun convertToWeeklyMenusUiModel(
            menus: WeeklyMenus,
            unitFormatter: UnitFormatter,
            fastingDaysKcal: Float? = null,
        ): WeeklyMenusUiModel {
            // Meal names and weekDay are upper-cased with Locale.ROOT before valueOf, so enum
            // matching does not depend on the device locale. An unknown name makes valueOf throw
            // IllegalArgumentException, which aborts the whole conversion.
            return WeeklyMenusUiModel(
                menus.menus.map { menu ->
                    DailyMenuUiModel(
                        date = menu.date,
                        meals = menu.meals.map { meal ->
                            DailyMenuMealUiModel(
                                category = SectionCategory.valueOf(meal.name.uppercase(Locale.ROOT)),
                                foodItemGroups = meal.foodItemGroups.map { group ->
                                    FoodItemGroupUiModel(
                                        id = group.id,
                                        foodItems = group.foodItems.map { foodItem ->
                                            MenuItemUiModel.withFoodItem(
                                                foodItem = foodItem,
                                                day = menu.date,
                                                primaryDescription = getPrimaryDescription(
                                                    foodItem,
                                                    unitFormatter
                                                ),
                                                secondaryDescription = getSecondaryDescription(
                                                    foodItem,
                                                    unitFormatter
                                                )
                                            )
                                        },
                                        kcalText = unitFormatter.kcal(group.kcal),
                                        selected = group.selected,
                                    )
                                },
                                day = menu.date
                            )
                        },
                        excludedDayReason = menu.excludedDayReason,
                        weekDay = Weekday.valueOf(menu.weekDay.uppercase(Locale.ROOT)),
                        kcalText = unitFormatter.kcal(when {
                            // Example: if kcalRestrictedPerDay is 500, a fasting day shows the
                            // kcal text for 500 instead of its menu kcal. Non-fasting days, and
                            // every day when no allowance was fetched, show menu.kcal.
                            fastingDaysKcal != null && menu.isFastingDay -> fastingDaysKcal
                            else -> menu.kcal
                        })
                    )
                }
            )
        }

        fun convertToSwitchMealUIModel(
            menus: WeeklyMenus,
            unitFormatter: UnitFormatter,
            day: Date,
            mealType: SectionCategory,
            selectedGroupId: Long
        ): DailyMenuMealUiModel {
            // The first menu on the same day is used, and if there is none, error() throws
            // IllegalStateException. A meal is kept only when its name equals mealType.toString()
            // exactly (case-sensitive) and its selected group has selectedGroupId. The selected
            // groups are then dropped, so only alternatives remain. Every item gets the requested
            // day, not the menu's date. If the day exists but no meal matches, the list is empty
            // and meals.first() throws NoSuchElementException.
            val meals = menus.menus.firstOrNull { it.date.isSameDay(day) }
                ?.meals
                ?.filter { it.name == mealType.toString() && it.selectedGroup.id == selectedGroupId }
                ?.map { meal ->
                    DailyMenuMealUiModel(
                        category = SectionCategory.valueOf(meal.name.uppercase(Locale.ROOT)),
                        foodItemGroups = meal.foodItemGroups
                            .filter { !it.selected }
                            .map { group ->
                                FoodItemGroupUiModel(
                                    id = group.id,
                                    foodItems = group.foodItems.map { foodItem ->
                                        MenuItemUiModel.withFoodItem(
                                            foodItem = foodItem,
                                            day = day,
                                            primaryDescription = getPrimaryDescription(
                                                foodItem,
                                                unitFormatter
                                            ),
                                            secondaryDescription = getSecondaryDescription(
                                                foodItem,
                                                unitFormatter
                                            )
                                        )
                                    },
                                    kcalText = unitFormatter.kcal(group.kcal),
                                    selected = group.selected
                                )
                            },
                        day = day
                    )
                }
                ?: error("Menu for day $day cannot be null")

                // There should only be one meal to return.
            return meals.first()
        }

        /**
         * Main food-item title within a menu item section, primary contents for example:
         * "1 plätt" (unit though foodstuff) or
         * "2 portioner" (unit through portion)
         */
        private fun getPrimaryDescription(foodItem: FoodItem, unitFormatter: UnitFormatter): String {
            return when {
                foodItem.isFoodstuff -> {
                    // For foodstuffs the unit text may itself start with a number, and that number
                    // is merged with the amount below.
                    val unit = foodItem.unit.localName
                    var amount = foodItem.amount
                    // Matches a leading integer or decimal number at the start of the unit name,
                    // plus any whitespace after it.
                    val regex = Regex("^\\d+(?:\\.\\d+)?\\s*")
                    val matchedNumber = regex.find(unit)?.value?.toFloatOrNull()
                    // Example: unit "2 dl" with amount 1 becomes amount 2 with suffix "dl". With
                    // amount 3, the amount stays 3 and the suffix becomes "x 2 dl". A unit without
                    // a leading number is used as the suffix unchanged.
                    val unitKept = if (matchedNumber != null && amount == 1f) {
                        amount = matchedNumber
                        unit.replace(regex, "")
                    } else {
                        "${if (matchedNumber != null) "x " else ""}${unit}"
                    }
                    // The possibly replaced amount is formatted together with the kept unit text
                    // as its suffix.
                    unitFormatter.formatNumber(amount, 0, suffix = unitKept)
                }
                else -> {
                    // For non-foodstuff items the amount is passed to unitFormatter.port, with no
                    // unit text from the item.
                    unitFormatter.port(foodItem.amount)
                }
            }
        }

        /**
         * Secondary description is the grey text below the food-item main contents,
         * which shows the kcal of the food item.
         */
        private fun getSecondaryDescription(
            foodItem: FoodItem,
            unitFormatter: UnitFormatter
        ): String {
            // Both kinds of item produce the item's kcal through unitFormatter.kcal.
            return if (foodItem.isFoodstuff) {
                unitFormatter.kcal(foodItem.kcal)
            } else {
                unitFormatter.kcal(foodItem.kcal)
            }
        }
    }
}
