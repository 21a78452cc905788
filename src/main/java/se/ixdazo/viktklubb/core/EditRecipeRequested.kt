/*
 * Holder wrapping a single Recipe instance, exposed as recipeToEdit.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.model.Recipe

class EditRecipeRequested(
    val recipeToEdit: Recipe
)
