package se.ixdazo.viktklubb.features.settings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import se.ixdazo.viktklubb.features.settings.hiddenmeals.MealVisibility
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.CategoriesLocal

@Parcelize
data class UserSettings(
        val mealsVisibility: List<MealVisibility>,
        val menuIntroduced: Boolean = false,
        val readArticlesIds: Set<String> = emptySet()
) : Parcelable {

    /**
     * Returns a copy; this instance is left unchanged.
     */
    fun update(mealsVisibility: List<MealVisibility>): UserSettings {
        return this.copy(
                mealsVisibility = mealsVisibility
        )
    }

    fun isMealHidden(mealCategory: SectionCategory): Boolean =
            // If case is not found, then default value must be false
            mealsVisibility.firstOrNull { it.category == mealCategory }?.hidden ?: false

    /**
     * An unlisted category yields false here, and also false from isMealHidden.
     */
    fun isMealVisible(mealCategory: SectionCategory): Boolean =
            !(mealsVisibility.firstOrNull { it.category == mealCategory }?.hidden ?: true)

    /**
     * Counts entries, so a category listed twice as hidden counts twice.
     */
    fun getHiddenMealsCount() = mealsVisibility.count { it.hidden }

    companion object {
        /**
         * Every meal category shown. Used where the user's settings are not fetched, as for the
         * menu plan.
         */
        fun initialSettings() = UserSettings(
                CategoriesLocal.mealCategories().map { MealVisibility(it, false, it.toString()) }
        )
    }
}
