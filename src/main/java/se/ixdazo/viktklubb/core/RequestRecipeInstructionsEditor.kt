/*
 * Holds the current instruction lines and a creator mode, with no logic of its own.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorModel

class RequestRecipeInstructionsEditor(
    val currentInstructions: List<String>,
    val mode: RecipeCreatorModel.Mode
)
