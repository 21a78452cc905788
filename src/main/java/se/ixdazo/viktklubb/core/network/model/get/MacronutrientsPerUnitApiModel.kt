/*
 * Holds four non-null Float gram amounts per unit, one each for alcohol, carbohydrates, fat and
 * protein.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class MacronutrientsPerUnitApiModel(
    val alcoholGramsPerUnit: Float,
    val carbsGramsPerUnit: Float,
    val fatGramsPerUnit: Float,
    val proteinGramsPerUnit: Float
)
