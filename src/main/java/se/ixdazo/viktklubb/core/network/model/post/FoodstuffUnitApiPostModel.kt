/*
 * Pairs a unit name with its weight in grams; lists of these fill
 * FoodstuffApiPostModel.customUnits.
 */
package se.ixdazo.viktklubb.core.network.model.post

data class FoodstuffUnitApiPostModel(
    val name: String,
    val gramsPerUnit: Float
)
