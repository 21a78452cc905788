/*
 * Holds a title, a list of query parameters and an analytics origin, all fixed at construction.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.model.QueryParam

class FilteredArticlesRequested(
    val title: String,
    val params: List<QueryParam>,
    val origin: EventOrigin
)
