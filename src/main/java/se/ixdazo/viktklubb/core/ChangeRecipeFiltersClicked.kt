/*
 * Carries the current recipe filters and whether persistence is enabled.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.model.Filters

class ChangeRecipeFiltersClicked(val currentFilters: Filters, val persistenceEnabled: Boolean)
