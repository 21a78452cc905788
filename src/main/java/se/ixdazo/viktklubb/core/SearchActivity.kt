/*
 * Immutable pair of a Date and a query string, both fixed at construction.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.model.Date

class SearchActivity(val day: Date, val query: String)
