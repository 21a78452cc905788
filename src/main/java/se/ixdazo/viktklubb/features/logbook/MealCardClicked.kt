/*
 * Holds the day and section category of a clicked meal card.
 */
package se.ixdazo.viktklubb.features.logbook

import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory

data class MealCardClicked(
    val day: Date,
    val category: SectionCategory,
)
