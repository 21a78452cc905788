/*
 * Gets the logged-activity card model for weekStartDate, using calorie trends the caller supplies.
 */
package se.ixdazo.viktklubb.features.user.insights.you

import se.ixdazo.viktklubb.model.CalorieTrends

internal suspend fun YouViewModel.loadLoggedActivityUIModel(kcalTrends: CalorieTrends) = repository.getLoggedActivityCardUIModel(weekStartDate, kcalTrends)
