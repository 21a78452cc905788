/*
 * Marker event; SettingsActivity answers it with a deactivation dialog, then kills the process.
 */
package se.ixdazo.viktklubb.features.settings

object PulseUnicornDeactivated
