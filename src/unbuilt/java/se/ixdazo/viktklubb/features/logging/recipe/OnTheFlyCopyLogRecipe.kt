package se.ixdazo.viktklubb.features.logging.recipe

import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Recipe
import se.ixdazo.viktklubb.model.SectionCategory

class OnTheFlyCopyLogRecipe internal constructor(
    private val model: LogRecipeViewModel,
    private val recipeCopy: Recipe,
    private val day: Date,
    private val category: SectionCategory
) {
    /**
     * Logs the passed copy instead of model.recipe, so model.recipe is never dereferenced; origin
     * still comes from model.
     */
    internal suspend operator fun invoke() = model.logRecipe(recipeCopy, day, category, model.origin)
}
