/*
 * Wraps per-macronutrient values so that a missing key reads as 0 instead of null.
 */
package se.ixdazo.viktklubb.features.user.insights.nutrition

data class Nutritions(val values: Map<Macronutrient, Float>) {
    operator fun get(macronutrient: Macronutrient): Float =
        values[macronutrient] ?: 0f

    /**
     * Keeps every entry except alcohol.
     */
    val allExceptAlcohol get(): Map<Macronutrient, Float> = values.filterKeys { it != Macronutrient.ALCOHOL }
}
