/*
 * Asks the API for a recipe's share token and returns only its hash.
 */
package se.ixdazo.viktklubb.model

import se.ixdazo.viktklubb.core.network.ShipApi

suspend fun ShipApi.fetchRecipeShareToken(recipeId: Long): String = getRecipeShareToken(recipeId).hash
