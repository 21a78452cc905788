/*
 * Severity levels for an info box, used by InfoBoxData.
 */
package se.ixdazo.viktklubb.core.compose.components

enum class InfoBoxType { ALERT, INFO, DEFAULT }
