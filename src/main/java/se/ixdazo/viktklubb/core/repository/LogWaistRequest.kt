/*
 * Logs a waist measurement by posting only its value under its day's path date.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.network.model.post.WaistApiPostModel
import se.ixdazo.viktklubb.model.Waist

internal suspend fun ShipApi.logWaistRequest(waist: Waist) =
    logWaist(waist.day.toPathDate(), WaistApiPostModel(waist.value))
