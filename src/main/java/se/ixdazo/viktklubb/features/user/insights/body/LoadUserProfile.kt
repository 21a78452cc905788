/*
 * Returns the repository's user profile directly; repository exceptions propagate unchanged.
 */
package se.ixdazo.viktklubb.features.user.insights.body

import se.ixdazo.viktklubb.model.UserProfile

internal suspend fun BodyMeasurementsInsightsViewModel.loadUserProfile(): UserProfile {
    return repository.getUserProfile()
}
