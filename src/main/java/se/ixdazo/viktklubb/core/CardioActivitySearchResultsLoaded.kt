package se.ixdazo.viktklubb.core

/** Event sent when the cardio activity results are loaded; the tab shows their count. */
class CardioActivitySearchResultsLoaded(val itemsCount: Int, val tabTitle: String)
