package se.ixdazo.viktklubb.core

/** Event sent when the strength activity results are loaded; the tab shows their count. */
class StrengthActivitySearchResultsLoaded(val itemsCount: Int, val tabTitle: String)
