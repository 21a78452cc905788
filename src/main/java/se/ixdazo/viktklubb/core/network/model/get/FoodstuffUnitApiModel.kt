/*
 * Describes one measuring unit of a foodstuff, with calories per unit and an optional liquid flag.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class FoodstuffUnitApiModel (
    val name: String,
    val kcalPerUnit: Float,
    val gramsPerCustomUnit: Float?,
    val isCustomUnit: Boolean,
    val isLiquid: Boolean?,
)
