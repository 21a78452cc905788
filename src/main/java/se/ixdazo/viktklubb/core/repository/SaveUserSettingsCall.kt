/*
 * Turns the app-side UserSettings into the api model with UserSettingsApiModel.with before saving,
 * so callers only deal with the app type.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.network.model.uni.UserSettingsApiModel
import se.ixdazo.viktklubb.features.settings.UserSettings

suspend fun ApiService.saveUserSettingsCall(api: ShipApi, settings: UserSettings) {
    api.saveUserSettings(UserSettingsApiModel.with(settings))
}
