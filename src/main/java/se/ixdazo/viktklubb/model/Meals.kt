/*
 * Groups a day's meals with the day's recommended kcal and offers lookups by section plus day
 * totals. Lookups and totals are recomputed from allMeals on every read. Parceling writes a
 * leading count, then each meal through Meal's own writer, and reads them back through
 * Meal.CREATOR in the same order.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcel
import android.os.Parcelable

import se.ixdazo.viktklubb.utils.CategoriesLocal

data class Meals(val allMeals: List<Meal>, val recommendedDayKcal: Float) : Parcelable {

    /**
     * True when no meal has any food item, including when allMeals itself is empty.
     */
    fun isEmpty(): Boolean = allMeals.sumBy { it.foodItems.size } == 0

    fun requireMeal(category: SectionCategory): Meal {
        // MOTION is rejected up front with UnsupportedOperationException.
        if (category == SectionCategory.MOTION) {
            throw UnsupportedOperationException("$category is not a meal category")
        }
        // The !! throws NullPointerException when no meal maps to the category. The first match in
        // list order wins, so if two meals map to one category, as when an unknown updateUrl falls
        // back to BREAKFAST, the later one is never returned.
        return allMeals.firstOrNull { it.category == category }!!
    }

    fun findMeal(category: SectionCategory): Meal? = allMeals.firstOrNull { it.category == category }

    val foodItems: List<FoodItem>
        get() {
            val result = mutableListOf<FoodItem>()
            allMeals.forEach {
                result.addAll(it.foodItems)
            }
            return result
        }

    /**
     * Folds each meal's totals into a starting value from newInstance using plus.
     */
    val macronutrientsCalories: MacronutrientsCalories
        get() = MacronutrientsCalories.newInstance().let { result ->
            allMeals.fold(result) { acc, meal -> acc.plus(meal.macronutrientsCalories) }
        }

    val macronutrientsGrams: MacronutrientsGrams
        get() = MacronutrientsGrams.newInstance().let { result ->
            allMeals.fold(result) { acc, meal -> acc.plus(meal.macronutrientsGrams) }
        }

    val mealsLogged: List<Meal>
        get() {
            // Follows the order of CategoriesLocal.mealCategories and drops categories with no
            // meal, but keeps meals that have no items.
            return CategoriesLocal.mealCategories().mapNotNull { findMeal(it) }
        }

    /**
     * Counts only meals with at least one food item.
     */
    val mealsLoggedCount: Int
        get() = mealsLogged.count { !it.isEmpty() }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(allMeals.size)
        for (item in allMeals) {
            item.writeToParcel(dest, flags)
        }
        dest.writeFloat(recommendedDayKcal)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Meals> {
            override fun createFromParcel(parcel: Parcel): Meals {
                // Reads the count first, then each Meal, then recommendedDayKcal, mirroring
                // writeToParcel.
                val allMealsCount = parcel.readInt()
                val allMeals = ArrayList<Meal>(allMealsCount)
                for (i in 0 until allMealsCount) {
                    allMeals.add(Meal.CREATOR.createFromParcel(parcel))
                }
                val recommendedDayKcal = parcel.readFloat()
                return Meals(allMeals = allMeals, recommendedDayKcal = recommendedDayKcal)
            }

            override fun newArray(size: Int): Array<Meals?> = arrayOfNulls(size)
        }
    }
}
