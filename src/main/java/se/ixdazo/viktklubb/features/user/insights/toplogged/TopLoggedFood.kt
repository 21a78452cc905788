/*
 * Groups top logged foodstuffs and recipes, and each list defaults to empty when it is omitted.
 */
package se.ixdazo.viktklubb.features.user.insights.toplogged

data class TopLoggedFood(
    val foodstuffs: List<TopLoggedFoodstuff> = emptyList(),
    val recipes: List<TopLoggedRecipe> = emptyList(),
)
