/*
 * Like the single-item result, but carries a list of logged food item ids; the gratification and
 * challenge-update lists default to empty yet may be null.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class LogFoodItemsResponseApiModel(
    val loggedFoodItemIds: List<Long>,
    val gratifications: List<GratificationApiModel>? = emptyList(),
    val challengeUpdates: List<ChallengeUpdateApiModel>? = emptyList(),
)
