/*
 * Plain class carrying a section category and a day, so instances compare by identity, not by
 * value.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory

class FastingDaySuggestionBrowseHandpickedClicked(
    val category: SectionCategory,
    val day: Date
)
