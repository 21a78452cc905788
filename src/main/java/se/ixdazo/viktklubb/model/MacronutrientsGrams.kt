/*
 * Holds gram amounts of fat, carbs, protein and alcohol as a parcelable value; plus adds two
 * instances field by field and multiply scales all four, each returning a new instance, while get
 * reads one amount by Macronutrient key.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import se.ixdazo.viktklubb.features.user.insights.nutrition.Macronutrient

@Parcelize
data class MacronutrientsGrams(
    val fat: Float,
    val carbs: Float,
    val protein: Float,
    val alcohol: Float
) : Parcelable {
    val total: Float
        get() = fat + carbs + protein + alcohol

    operator fun plus(macronutrientsGrams: MacronutrientsGrams): MacronutrientsGrams {
        return MacronutrientsGrams(
            fat + macronutrientsGrams.fat,
            carbs + macronutrientsGrams.carbs,
            protein + macronutrientsGrams.protein,
            alcohol + macronutrientsGrams.alcohol
        )
    }

    /**
     * Scales every field by the same factor, e.g. fat 10 with multiplier 1.5 gives fat 15.
     */
    fun multiply(multiplier: Float): MacronutrientsGrams {
        return MacronutrientsGrams(
            fat * multiplier,
            carbs * multiplier,
            protein * multiplier,
            alcohol * multiplier
        )
    }

    fun isEmpty(): Boolean {
        return total == 0f
    }

    /**
     * The when must cover every Macronutrient constant, so a new constant needs a branch here.
     */
    operator fun get(macronutrient: Macronutrient): Float {
        return when (macronutrient) {
            Macronutrient.FAT -> fat
            Macronutrient.CARBS -> carbs
            Macronutrient.PROTEIN -> protein
            Macronutrient.ALCOHOL -> alcohol
        }
    }

    companion object {
        fun newInstance(): MacronutrientsGrams {
            return MacronutrientsGrams(
                0f,
                0f,
                0f,
                0f
            )
        }
    }
}
