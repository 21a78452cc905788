/*
 * Holds one foodstuff search hit. Id, name and unit name are always present, while brand,
 * quickStore, kcal and macronutrients may be null.
 */
package se.ixdazo.viktklubb.core.network.model.get

import androidx.annotation.Keep

@Keep
data class UserFoodstuffSearchResultApiModel(
    val id: Long,
    val name: String,
    val brandName: String?,
    val unitName: String,
    val quickStore: Boolean?,
    val kcalPerUnit: Float?,
    val macronutrients: MacronutrientsPerUnitApiModel?
)
