package se.ixdazo.viktklubb.features.logging.recipe

/**
 * collector for the amount data flow
 */
private class SetupCollectorsIngredientsUpdate(private val model: LogRecipeViewModel) {
    suspend operator fun invoke(amount: Float) {
        model.updateKcalLabel()
        model.updateSaveButtonTitle()
        model.updateIngredientsHeadline(amount)
        // Without a loaded recipe, only the label, button title and headline refresh.
        model.recipe?.let { recipe ->
            model.updateEnergyDistribution(recipe)
            model.updateIngredients(recipe.ingredients)
            model.updatePortionsAndWeightText(amount, recipe)
        }
    }

}
