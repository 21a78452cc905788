/*
 * Saves the weekly menu settings model and passes applyToMenuImmediately to the api unchanged,
 * leaving whatever effect the flag has to that call.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.network.model.get.WeeklyMenuSettingsApiModel

suspend fun ApiService.saveWeeklyMenuSettingsCall(api: ShipApi, model: WeeklyMenuSettingsApiModel, applyToMenuImmediately: Boolean) {
    api.saveWeeklyMenuSettings(model, applyToMenuImmediately)
}
