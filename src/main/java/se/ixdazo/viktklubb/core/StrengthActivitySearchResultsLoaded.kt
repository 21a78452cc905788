package se.ixdazo.viktklubb.core

/**
 * The strength activities tab shows itemsCount results under the tab title tabTitle.
 */
class StrengthActivitySearchResultsLoaded(val itemsCount: Int, val tabTitle: String)
