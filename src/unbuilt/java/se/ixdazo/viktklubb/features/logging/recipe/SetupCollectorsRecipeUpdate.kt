package se.ixdazo.viktklubb.features.logging.recipe

import se.ixdazo.viktklubb.core.compose.StateValue
import se.ixdazo.viktklubb.model.Recipe

/**
 * collector for the "recipe update" data flow
 */
private class SetupCollectorsRecipeUpdate(private val model: LogRecipeViewModel) {
    suspend operator fun invoke(value: StateValue<Recipe>) {
        value.valueOrNull?.let { recipe ->
            if (model.originalRecipe == null) model.originalRecipe = recipe
            model.updateView(recipe)
        }
    }
}
