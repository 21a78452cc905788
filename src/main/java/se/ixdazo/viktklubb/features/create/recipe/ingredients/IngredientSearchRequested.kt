/*
 * Plain holder of meal section, day and portion count for an ingredient search request.
 */
package se.ixdazo.viktklubb.features.create.recipe.ingredients

import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory

class IngredientSearchRequested(
    val meal: SectionCategory,
    val day: Date,
    val portions: Float
)
