/*
 * Immutable holder of a SectionCategory, a Date and a query string together.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory

class SearchFood(
    val category: SectionCategory,
    val day: Date,
    val query: String
)
