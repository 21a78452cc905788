/*
 * Bundles recipe search filters with a free-text query; the params count as empty only when both
 * are empty, as in emptyInstance.
 */
package se.ixdazo.viktklubb.features.search.recipes.search

import se.ixdazo.viktklubb.model.Filters

data class RecipesSearchParams(
    val filters: Filters,
    val query: String = ""
) {
    fun isNotEmpty() = filters.isNotEmpty() || query.isNotEmpty()
    fun isEmpty() = !isNotEmpty()

    override fun toString(): String {
        return "Query=$query & filters: ${filters.allFilters.size}"
    }

    companion object {
        fun emptyInstance() = RecipesSearchParams(Filters.empty(), "")
    }
}
