/*
 * Bundles a source recipe, section category, day and amount into one read-only holder.
 */
package se.ixdazo.viktklubb.features.logging.recipe

import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Recipe
import se.ixdazo.viktklubb.model.SectionCategory

/**
 * Not a data class, so equality is by identity and there is no copy().
 */
class MakeVisibleCopyRequired(
    val sourceRecipe: Recipe,
    val category: SectionCategory,
    val day: Date,
    val amount: Float
)
