/*
 * Immutable message holding the meal category and the day for a new recipe.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory

class CreateRecipe(val category: SectionCategory, val day: Date)
