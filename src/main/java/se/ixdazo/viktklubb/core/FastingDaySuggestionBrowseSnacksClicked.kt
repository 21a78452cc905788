/*
 * Carries a category and a day, like the handpicked class, but as its own distinct type.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory

class FastingDaySuggestionBrowseSnacksClicked(
    val category: SectionCategory,
    val day: Date
)
