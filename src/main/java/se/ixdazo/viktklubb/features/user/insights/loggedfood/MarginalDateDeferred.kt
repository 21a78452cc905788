/*
 * Returns the repository's start-of-service date through a suspend call.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedfood

import se.ixdazo.viktklubb.model.Date

internal suspend fun LoggedFoodInsightsViewModel.marginalDateDeferred(): Date {
    return repository.getStartOfServiceDate()
}
