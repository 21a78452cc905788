/*
 * Result of logging one food item: the new item id, plus gratification and challenge-update lists
 * that default to empty but may also be null.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class LogFoodItemResponseApiModel(
    val loggedFoodItemId: Long,
    val gratifications: List<GratificationApiModel>? = emptyList(),
    val challengeUpdates: List<ChallengeUpdateApiModel>? = emptyList(),
)
