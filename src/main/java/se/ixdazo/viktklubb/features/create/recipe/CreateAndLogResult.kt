/*
 * Logs a freshly created recipe for the given day and meal category, returning the log result.
 */
package se.ixdazo.viktklubb.features.create.recipe

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.LogFoodItemResult
import se.ixdazo.viktklubb.model.Recipe
import se.ixdazo.viktklubb.model.SectionCategory

private suspend fun createAndLogResult(
    viewModel: RecipeCreatorViewModel,
    model: RecipeCreatorModel,
    createdRecipe: Recipe,
    day: Date,
    category: SectionCategory
): LogFoodItemResult = viewModel.run {
    // Portions come from the model's amountToLog, and the analytics origin is fixed to the
    // log-recipe page.
    logRecipe(
        createdRecipe = createdRecipe,
        logDay = day,
        logMealCategory = category,
        portions = model.amountToLog,
        origin = EventOrigin.page("Log recipe")
    )
}
