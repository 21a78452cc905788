/*
 * Holds one read-only value, the updated WeeklyMenuSettings, and has no behaviour of its own.
 */
package se.ixdazo.viktklubb.features.weeklymenu

import se.ixdazo.viktklubb.features.weeklymenu.model.WeeklyMenuSettings

class OnProteinsChanged(
    val updatedMenuSettings: WeeklyMenuSettings
)
