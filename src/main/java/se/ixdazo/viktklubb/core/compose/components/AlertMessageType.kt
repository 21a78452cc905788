/*
 * Chooses which colour pair AlertMessage uses: INFO is the default, and WARNING uses the alert
 * colours.
 */
package se.ixdazo.viktklubb.core.compose.components

enum class AlertMessageType {
    INFO, WARNING
}
