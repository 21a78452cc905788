/*
 * Holds each macronutrient's share of energy, which can be read per Macronutrient through the
 * index operator. isEmpty and isNotEmpty test the summed shares, so a distribution counts as empty
 * only when they add up to zero or less.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import se.ixdazo.viktklubb.features.user.insights.nutrition.Macronutrient

@Parcelize
data class EnergyDistribution(
    val fatPercent: Float,
    val carbohydratePercent: Float,
    val proteinPercent: Float,
    val alcoholPercent: Float
) : Parcelable {
    val total: Float
        get() = fatPercent + carbohydratePercent + proteinPercent + alcoholPercent

    val isEmpty
        get() = total <= 0f

    val isNotEmpty
        get() = total > 0f

    /**
     * The when has no else, so each new Macronutrient constant needs a branch here before this
     * compiles.
     */
    operator fun get(macronutrient: Macronutrient): Float = when (macronutrient) {
        Macronutrient.FAT -> fatPercent
        Macronutrient.CARBS -> carbohydratePercent
        Macronutrient.PROTEIN -> proteinPercent
        Macronutrient.ALCOHOL -> alcoholPercent
    }

    companion object {
        fun newInstance(): EnergyDistribution {
            return EnergyDistribution(0f, 0f, 0f, 0f)
        }
    }
}
