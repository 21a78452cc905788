/*
 * Copies the PaceLevel's fields into the post model, sends it, and returns the same PaceLevel it
 * was given, not anything from the response.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.network.model.post.PaceLevelPostApiModel
import se.ixdazo.viktklubb.model.PaceLevel

internal suspend fun ShipApi.submitGoalPace(paceLevel: PaceLevel): PaceLevel {
    val postModel = PaceLevelPostApiModel(
        paceLevel.kcal,
        paceLevel.pacePerWeek,
        paceLevel.recommendedInitialPace,
        paceLevel.targetDate.dateTime,
        paceLevel.weeks)
    setGoalPace(postModel)
    return paceLevel
}
