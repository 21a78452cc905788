/*
 * One step of a recipe's instructions as received, holding its text.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class RecipeInstructionsStepApiModel(val text: String)
