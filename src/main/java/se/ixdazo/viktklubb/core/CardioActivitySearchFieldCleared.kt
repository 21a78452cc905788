package se.ixdazo.viktklubb.core

/**
 * The activity search field was emptied: the cardio activities tab goes back to its initial state.
 */
object CardioActivitySearchFieldCleared
