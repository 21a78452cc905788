/*
 * Carries a recipe's id and name, the same pair that ReportRecipeActivity.start takes.
 */
package se.ixdazo.viktklubb.features.reportrecipe

class ReportRecipeRequested(
    val recipeId: Long,
    val recipeName: String
)
