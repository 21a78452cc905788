package se.ixdazo.viktklubb.core

/**
 * Event sent in Activities when the user clicks the statistics icon in the
 * corresponding screen
 */
object ActivityStatisticsClicked
