/*
 * Wraps a list of ingredient UI models in one read-only object.
 */
package se.ixdazo.viktklubb.features.create.recipe.ingredients

import se.ixdazo.viktklubb.core.compose.components.searchresults.IngredientUiModel

class SaveIngredientsRequested(
    val ingredients: List<IngredientUiModel>
)
