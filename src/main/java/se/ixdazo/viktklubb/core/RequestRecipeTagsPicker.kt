/*
 * Bundles the current tags with a creator mode; equality is by reference, not by value.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorModel
import se.ixdazo.viktklubb.model.Tags

class RequestRecipeTagsPicker(
    val currentTags: Tags,
    val mode: RecipeCreatorModel.Mode
)
