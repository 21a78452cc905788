/*
 * One recipe instruction step as sent, carrying only its text.
 */
package se.ixdazo.viktklubb.core.network.model.post

data class RecipeInstructionsStepApiPostModel(val text: String)
