package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.network.model.get.SkippedMealsApiModel
import se.ixdazo.viktklubb.model.Date

/**
 * Reads back what submitMealsSkippedStatus sent: the day's skipped meal categories, lower-cased.
 * A day with nothing saved may answer with an empty body, which means no meal is skipped.
 */
internal suspend fun ShipApi.fetchMealsSkippedStatus(day: Date, service: ApiService): SkippedMealsApiModel {
    val body = getSkippedMeals(day.toPathDate()).string()
    return if (body.isBlank()) SkippedMealsApiModel.empty(day)
    else service.gsonProvider.apiGson.fromJson(body, SkippedMealsTypeToken().type)
}
