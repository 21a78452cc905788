/*
 * Gets the logged-food card model for weekStartDate, from caller-supplied calorie trends and user
 * profile.
 */
package se.ixdazo.viktklubb.features.user.insights.you

import se.ixdazo.viktklubb.model.CalorieTrends
import se.ixdazo.viktklubb.model.UserProfile

internal suspend fun YouViewModel.loadLoggedFoodUIModel(kcalTrends: CalorieTrends, userProfile: UserProfile) = repository.getLoggedFoodCardUIModel(weekStartDate, kcalTrends, userProfile)
