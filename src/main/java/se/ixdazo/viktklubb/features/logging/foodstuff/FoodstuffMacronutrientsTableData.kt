/*
 * Holds preformatted text for kcal and each macronutrient's mass plus a float share per nutrient;
 * empty() returns the all-default instance of blank strings and zeros.
 */
package se.ixdazo.viktklubb.features.logging.foodstuff

data class FoodstuffMacronutrientsTableData(
    val kcalText: String = "",
    val carbsMassText: String = "",
    val carbsPercent: Float = 0f,
    val proteinMassText: String = "",
    val proteinPercent: Float = 0f,
    val fatMassText: String = "",
    val fatPercent: Float = 0f,
    val alcoholMassText: String = "",
    val alcoholPercent: Float = 0f,
) {
    companion object {
        fun empty() = FoodstuffMacronutrientsTableData()
    }
}
