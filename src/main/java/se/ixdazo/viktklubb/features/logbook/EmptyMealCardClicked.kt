/*
 * Holds the day and meal category of a clicked empty meal card.
 */
package se.ixdazo.viktklubb.features.logbook

import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory

data class EmptyMealCardClicked(val day: Date, val category: SectionCategory)
