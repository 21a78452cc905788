/*
 * Builds a lose-weight plan request from the user's profile and posts it through the ShipApi
 * extension, returning nothing. The profile conversions match the keep-weight request, while the
 * pace and desired weight are passed by name.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.extensions.toUpperCaseCurrentLocale
import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.network.model.post.LoseWeightPlanApiPostModel
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Gender
import se.ixdazo.viktklubb.model.Weekday
import se.ixdazo.viktklubb.utils.date.DateUtils

internal suspend fun ShipApi.startLoseWeightPlanRequest(
    height: Int,
    startWeightKg: Float,
    startWaistCm: Int,
    birthday: Date,
    gender: Gender,
    kcalRestrictedDays: List<Weekday>?,
    pacePerWeek: Float,
    desiredWeight: Float
) {
    val birthdayApi = DateUtils.formatApiDateTime(birthday.dateTime)
    val isMale = gender == Gender.MALE
    // A null day list is sent as null, and each listed weekday is upper-cased with the current
    // locale.
    val restrictedApi = kcalRestrictedDays?.map { it.toString().toUpperCaseCurrentLocale() }
    val postModel = LoseWeightPlanApiPostModel(
        height, startWeightKg, startWaistCm, birthdayApi, isMale,
        restrictedApi, initialPace = pacePerWeek, desiredWeight = desiredWeight)
    startLoseWeightPlan(postModel)
}
