/*
 * Represents one meal section of a day: the food items logged under it, visibility flags and a
 * recommended kcal target. The section is derived from updateUrl. Every nutrition figure is
 * computed on each read by summing over foodItems, so nothing is cached and a change only shows up
 * through a new copy. Macronutrient calories feed energyDistribution. Parceling writes a count
 * before the items so the reader knows how many FoodItem records to read back.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcel
import android.os.Parcelable

import se.ixdazo.viktklubb.utils.CategoriesLocal

import timber.log.Timber
import kotlinx.parcelize.parcelableCreator

data class Meal(val updateUrl: String, val foodItems: List<FoodItem>, val hidden: Boolean = false,
                val skipped: Boolean = false, val recommendedKcal: Float) : Parcelable {

    val category: SectionCategory
        get() {
            // Only these five exact paths map to a section; any other value, including a different
            // case or a trailing slash, is logged as an error and treated as BREAKFAST.
            return when (updateUrl) {
                "/food/breakfast" -> SectionCategory.BREAKFAST
                "/food/lunch" -> SectionCategory.LUNCH
                "/food/dinner" -> SectionCategory.DINNER
                "/food/supper" -> SectionCategory.SUPPER
                "/food/snack" -> SectionCategory.SNACK
                else -> {
                    Timber.e("Can't properly map updateUrl to category: $updateUrl. BREAKFAST was used.")
                    return SectionCategory.BREAKFAST
                }
            }
        }

    /**
     * Empty means no food items; the hidden and skipped flags play no part.
     */
    fun isEmpty(): Boolean = foodItems.isEmpty()
    fun isNotEmpty(): Boolean = !isEmpty()

    /**
     * Sums in Double and converts once at the end, which keeps rounding error from piling up over
     * many items.
     */
    val intakeKcal: Float
        get() = foodItems.sumByDouble { it.kcal.toDouble() }.toFloat()

    /**
     * Depends only on the derived category, so a meal with an unknown updateUrl takes breakfast's
     * share.
     */
    val dailyKcalIntakeShare: Float
        get() = CategoriesLocal.dailyKcalIntakeShare(category)

    // Arguments: fat, carbohydrates, protein, alcohol
    val macronutrientsCalories: MacronutrientsCalories
        get() = MacronutrientsCalories(
            foodItems.sumByDouble { it.kcal.toDouble() * (it.energyDistribution.fatPercent / 100f) }.toFloat(),
            foodItems.sumByDouble { it.kcal.toDouble() * (it.energyDistribution.carbohydratePercent / 100f) }.toFloat(),
            foodItems.sumByDouble { it.kcal.toDouble() * (it.energyDistribution.proteinPercent / 100f) }.toFloat(),
            foodItems.sumByDouble { it.kcal.toDouble() * (it.energyDistribution.alcoholPercent / 100f) }.toFloat(),
        )

    // Arguments: fat, carbs, protein, alcohol
    val macronutrientsGrams: MacronutrientsGrams
        get() = MacronutrientsGrams(
            foodItems.sumByDouble { it.macronutrientsGrams.fat.toDouble() }.toFloat(),
            foodItems.sumByDouble { it.macronutrientsGrams.carbs.toDouble() }.toFloat(),
            foodItems.sumByDouble { it.macronutrientsGrams.protein.toDouble() }.toFloat(),
            foodItems.sumByDouble { it.macronutrientsGrams.alcohol.toDouble() }.toFloat(),
        )

    /**
     * Built from the per-macronutrient kcal above, where each item's kcal is split by its
     * percentages: a 200 kcal item with fatPercent 30 adds 60 kcal of fat. The percent values are
     * read from that MacronutrientsCalories object.
     */
    val energyDistribution: EnergyDistribution
        get() = with(macronutrientsCalories) {
            EnergyDistribution(
                fatPercent = fatPercent,
                carbohydratePercent = carbohydratesPercent,
                proteinPercent = proteinPercent,
                alcoholPercent = alcoholPercent
            )
        }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(updateUrl)
        // The count comes first so createFromParcel can size its list and knows where the items
        // end and the flags begin.
        dest.writeInt(foodItems.size)
        for (item in foodItems) {
            item.writeToParcel(dest, flags)
        }
        dest.writeInt(if (hidden) 1 else 0)
        dest.writeInt(if (skipped) 1 else 0)
        dest.writeFloat(recommendedKcal)
    }

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<Meal> {
            override fun createFromParcel(`in`: Parcel): Meal {
                val updateUrl = `in`.readString()!!
                val foodItemsCount = `in`.readInt()
                val foodItems = ArrayList<FoodItem>(foodItemsCount)
                for (i in 0 until foodItemsCount) {
                    // Items are read back through the FoodItem creator in the order they were
                    // written; hidden, skipped and recommendedKcal are read only after every item
                    // is consumed.
                    foodItems.add(parcelableCreator<FoodItem>().createFromParcel(`in`))
                }
                val hidden = `in`.readInt() != 0
                val skipped = `in`.readInt() != 0
                val recommendedKcal = `in`.readFloat()
                return Meal(updateUrl = updateUrl,
                    foodItems = foodItems,
                    hidden = hidden,
                    skipped = skipped,
                    recommendedKcal = recommendedKcal)
            }

            override fun newArray(size: Int): Array<Meal?> = arrayOfNulls(size)
        }
    }
}
