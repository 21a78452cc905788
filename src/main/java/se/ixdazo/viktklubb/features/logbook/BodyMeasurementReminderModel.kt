/*
 * Holds a reminder's display type, title, optional subtitle and done flag.
 */
package se.ixdazo.viktklubb.features.logbook

data class BodyMeasurementReminderModel(
    val displayType: BodyMeasurementReminderDisplayType,
    val title: String,
    val subtitle: String? = null,
    val doneLogging: Boolean = false
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and a copy gets the no-op
     * default.
     */
    var onClicked: () -> Unit = {}

    constructor(
        displayType: BodyMeasurementReminderDisplayType,
        title: String,
        subtitle: String?,
        doneLogging: Boolean = false,
        onClicked: () -> Unit
    ) : this(displayType, title, subtitle, doneLogging) {
        this.onClicked = onClicked
    }
}
