/*
 * Holds the current filters, a search query that defaults to empty, and an analytics origin.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.model.Filters

/**
 * Because origin follows a defaulted parameter, a caller that omits searchQuery must pass origin
 * by name.
 */
class FiltersPickerRequested(
    val currentFilters: Filters,
    val searchQuery: String = "",
    val origin: EventOrigin
)
