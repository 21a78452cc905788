package se.ixdazo.viktklubb.core

/** Event sent when the activity search field is cleared, for the cardio results tab. */
object CardioActivitySearchFieldCleared
