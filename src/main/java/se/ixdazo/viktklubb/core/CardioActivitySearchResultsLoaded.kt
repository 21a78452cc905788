package se.ixdazo.viktklubb.core

/**
 * The cardio activities tab shows itemsCount results under the tab title tabTitle.
 */
class CardioActivitySearchResultsLoaded(val itemsCount: Int, val tabTitle: String)
