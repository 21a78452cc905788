package se.ixdazo.viktklubb.model

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.model.UserNames

/**
 * The API result is passed through without conversion.
 */
suspend fun ShipApi.fetchUserNames(): UserNames = getUserNames()
