/*
 * Saves an alternative meal for a given day and meal name, first converting the Date into the
 * api's path form with toApiPathDate.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.network.model.post.AlternativeMealApiPostModel
import se.ixdazo.viktklubb.model.Date

suspend fun ApiService.saveAlternativeMealCall(api: ShipApi, date: Date, mealName: String, model: AlternativeMealApiPostModel) {
    api.saveAlternativeMeal(date.toApiPathDate(), mealName, model)
}
