/*
 * Carries a meal category, day Date and EventOrigin together, with no defaults.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory

class CreateRecipeClicked(
    val category: SectionCategory,
    val dayDate: Date,
    val origin: EventOrigin
)
