/*
 * Immutable value with a recipe's id, name, preformatted kcal text and optional image URL;
 * data-class equality compares all four.
 */
package se.ixdazo.viktklubb.core.compose.components.searchresults

data class CompactRecipeCardUIModel(
    val recipeId: Long,
    val name: String,
    val kcalText: String,
    val imageUrl: String?,
)
