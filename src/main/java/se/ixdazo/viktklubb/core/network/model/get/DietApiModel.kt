/*
 * Says whether a day's diet restricts calories, with an optional kcal limit.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class DietApiModel(
    val calorieRestricted: Boolean,
    val maxKcal: Float?
)
