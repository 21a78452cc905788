/*
 * Marker event; SettingsActivity answers it with an activation dialog, then kills the process.
 */
package se.ixdazo.viktklubb.features.settings

object PulseUnicornActivated
