/*
 * Fetches the logged-food card model from the view model's repository for the week starting at
 * weekStartDate.
 */
package se.ixdazo.viktklubb.features.user.insights.you

import se.ixdazo.viktklubb.features.user.insights.you.composables.LoggedFoodCardUIModel
import se.ixdazo.viktklubb.model.CalorieTrends
import se.ixdazo.viktklubb.model.UserProfile

suspend fun YouViewModel.loggedFoodUIModelDeferred(
    kcalTrends: CalorieTrends,
    userProfile: UserProfile
): LoggedFoodCardUIModel = repository.getLoggedFoodCardUIModel(
    startDate = weekStartDate,
    last5WeeksTrends = kcalTrends,
    userProfile = userProfile
)
