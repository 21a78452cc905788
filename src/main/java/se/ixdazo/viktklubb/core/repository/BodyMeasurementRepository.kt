/*
 * Repository for weight and waist measurements over ApiService. Each method is a single suspend
 * call handed straight to the service, with no caching or mapping. The overload that takes a
 * DateTime goes to a separate single-day lookup.
 */
package se.ixdazo.viktklubb.core.repository

import org.joda.time.DateTime

import se.ixdazo.viktklubb.model.LogWaistResult
import se.ixdazo.viktklubb.model.LogWeightResult
import se.ixdazo.viktklubb.model.Waist
import se.ixdazo.viktklubb.model.Weight

class BodyMeasurementRepository(private val api: ApiService) {

    suspend fun logWeight(
        weight: Weight
    ): LogWeightResult = api.logWeight(weight)

    suspend fun logWaist(
        waist: Waist
    ): LogWaistResult = api.logWaist(waist)

    suspend fun getLatestWeight() = api.getLatestWeight()

    suspend fun getLatestWeight(day: DateTime) = api.getLatestWeightSingle(day)

    suspend fun getLatestWaist() = api.getLatestWaist()
}
