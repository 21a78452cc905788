/*
 * Verbs that label analytics events.
 */
package se.ixdazo.viktklubb.core.analytics

import se.ixdazo.viktklubb.core.extensions.capitalizeCurrentLocale

enum class EventType {
    VIEW,
    CLICKED,
    LOGGED,
    STARTED,
    SCANNED,
    SET,
    ADDED,
    REMOVED,
    COMPLETED,
    TRIGGERED,
    ACHIEVED,
    DEBUG;

    /**
     * The printed form lowercases the constant name, so CLICKED becomes "clicked", and then passes
     * it through capitalizeCurrentLocale.
     */
    override fun toString(): String {
        return this.name.lowercase().capitalizeCurrentLocale()
    }
}
