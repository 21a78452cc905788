package se.ixdazo.viktklubb.model

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.PaceLevels

/**
 * Dates here use toApiPathDate, not the toPathDate used by the other range requests.
 */
suspend fun ShipApi.fetchPaceLevels(
    male: Boolean,
    birthday: Date,
    height: Int,
    startWeight: Float,
    desiredWeight: Int,
    startDate: Date,
    numberOfCalorieRestrictedDays: Int,
    keepWeight: Boolean,
    service: ApiService
): PaceLevels {
    val model = paceLevels(
        male,
        birthday.toApiPathDate(),
        height,
        startWeight,
        desiredWeight,
        startDate.toApiPathDate(),
        numberOfCalorieRestrictedDays,
        keepWeight
    )
    // The raw API model is turned into PaceLevels by the service's modelConverter.
    return service.modelConverter.translateApiModel(model)
}
