/*
 * Describes one food item: its id, name, food type, unit, energy figures and optional image.
 */
package se.ixdazo.viktklubb.model

interface FoodDetails {

    val id: Long

    val name: String

    val searchResourceType: SearchResourceType

    val foodType: FoodType

    val unit: AmountUnit

    val energyDistribution: EnergyDistribution

    val kcalPerDefaultUnit: Float

    val image: FoodImage?

    val isDeleted: Boolean
}
