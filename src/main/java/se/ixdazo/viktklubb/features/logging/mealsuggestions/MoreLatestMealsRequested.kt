/*
 * Groups a section category, an Int count, a day and an event origin into one read-only object.
 */
package se.ixdazo.viktklubb.features.logging.mealsuggestions

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory

/**
 * Not a data class, so two instances with equal values still compare unequal.
 */
class MoreLatestMealsRequested(
    val initialMealCategory: SectionCategory,
    val dropFirstResultsCount: Int,
    val day: Date,
    val origin: EventOrigin,
)
