package se.ixdazo.viktklubb.features.logging.recipe

import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory

class LogRecipe internal constructor(
    private val model: LogRecipeViewModel,
    private val day: Date,
    private val category: SectionCategory
) {
    /**
     * Logs model.recipe as it is at call time; throws if still null.
     */
    internal suspend operator fun invoke() = model.logRecipe(model.recipe!!, day, category, model.origin)
}
