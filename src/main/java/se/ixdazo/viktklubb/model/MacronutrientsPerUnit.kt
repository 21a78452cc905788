/*
 * Holds grams of each macronutrient per unit and derives each one's fraction of their combined
 * sum.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MacronutrientsPerUnit(
    val fatGramsPerUnit: Float,
    val carbsGramsPerUnit: Float,
    val proteinGramsPerUnit: Float,
    val alcoholGramsPerUnit: Float
) : Parcelable {
    fun isEmpty(): Boolean = sum <= 0f

    val sum: Float
        get() = fatGramsPerUnit + carbsGramsPerUnit + proteinGramsPerUnit + alcoholGramsPerUnit

    /**
     * Returns a fraction rather than a value out of 100: carbs 3 with sum 12 gives 0.25; when sum
     * is not positive it returns 0f instead of dividing by it.
     */
    fun getPercentCarbs(): Float {
        return if (sum > 0) carbsGramsPerUnit / sum else 0f
    }

    fun getPercentProtein(): Float {
        return if (sum > 0) proteinGramsPerUnit / sum else 0f
    }

    fun getPercentFat(): Float {
        return if (sum > 0) fatGramsPerUnit / sum else 0f
    }

    fun getPercentAlcohol(): Float {
        return if (sum > 0) alcoholGramsPerUnit / sum else 0f
    }

    companion object {
        /**
         * All-zero instance, for which isEmpty is true and every getPercent call returns 0f.
         */
        fun newInstance(): MacronutrientsPerUnit {
            return MacronutrientsPerUnit(
                0f,
                0f,
                0f,
                0f
            )
        }
    }
}
