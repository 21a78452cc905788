/*
 * Groups suggested meals into two nullable lists, meals and sameAs, which both default to null.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class SuggestedMealsApiModel(
    val meals: List<SuggestedMealApiModel>? = null,
    val sameAs: List<SuggestedMealApiModel>? = null
)
