/*
 * Singleton event signalling that the weight reminder was clicked.
 */
package se.ixdazo.viktklubb.features.logbook

object WeightReminderClicked
