/*
 * Holds one recipe search's query and filters, and decides whether it asks for anything.
 */
package se.ixdazo.viktklubb.features.search.recipes

import se.ixdazo.viktklubb.model.Filters

data class RecipesSearchParams(
    val filters: Filters,
    val filtersEnabled: Boolean,
    val query: String
) {
    /**
     * True when there is a query, or when filters are both enabled and non-empty; disabled filters
     * never count, so emptyInstance is empty.
     */
    val isNotEmpty: Boolean
        get() = (filtersEnabled && filters.isNotEmpty()) || query.isNotEmpty()

    override fun toString(): String {
        return "Query=$query & filters: ${filters.allFilters.size}. Filters enabled: $filtersEnabled"
    }

    companion object {
        fun emptyInstance() =
            RecipesSearchParams(Filters.empty(), false, "")
    }
}
