/*
 * Access tiers for event objects; getAccessLevelName returns each tier lowercased.
 */
package se.ixdazo.viktklubb.core.analytics

enum class EventObjectAccessLevel {
    Free, Paid, Meter;

    fun getAccessLevelName() = when (this) {
        Free -> "free"
        Paid -> "paid"
        Meter -> "meter"
    }
}
