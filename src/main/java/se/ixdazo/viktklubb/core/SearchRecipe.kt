package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Filters
import se.ixdazo.viktklubb.model.SectionCategory

/**
 * @param query Pass in `null` if you don't want the search view to have an initial query
 * @param preselectedFilters Pass in non-null value to specifically select the filters when opening the search
 */
class SearchRecipe(
    val category: SectionCategory,
    val day: Date,
    val query: String? = null,
    val preselectedFilters: Filters? = null
)
