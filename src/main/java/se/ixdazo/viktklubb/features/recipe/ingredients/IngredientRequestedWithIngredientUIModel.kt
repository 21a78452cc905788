/*
 * Bundles a chosen ingredient's UI model with the recipe's base portions, current portions and
 * event origin.
 */
package se.ixdazo.viktklubb.features.recipe.ingredients

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.components.searchresults.IngredientUiModel

data class IngredientRequestedWithIngredientUIModel(
    val ingredientUiModel: IngredientUiModel,
    val recipeBasePortions: Float,
    val portions: Float,
    val origin: EventOrigin
)
