/*
 * Four fixed values a body measurement reminder model carries as displayType.
 */
package se.ixdazo.viktklubb.features.logbook

enum class BodyMeasurementReminderDisplayType {
    FIRST,
    LAST,
    ONLY,
    NONE
}
