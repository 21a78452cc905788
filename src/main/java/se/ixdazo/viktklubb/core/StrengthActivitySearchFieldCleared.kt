package se.ixdazo.viktklubb.core

/** Event sent when the activity search field is cleared, for the strength results tab. */
object StrengthActivitySearchFieldCleared
