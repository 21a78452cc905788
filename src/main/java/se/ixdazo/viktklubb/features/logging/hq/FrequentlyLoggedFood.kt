/*
 * Holds food items to list and whether more exist beyond them.
 */
package se.ixdazo.viktklubb.features.logging.hq

import se.ixdazo.viktklubb.model.FoodItem

data class FrequentlyLoggedFood(
    val foodItems: List<FoodItem>,
    val isMore: Boolean,
)
