/*
 * Fetches the user's profile from the view model's repository unchanged.
 */
package se.ixdazo.viktklubb.features.deeplink

import se.ixdazo.viktklubb.model.UserProfile

internal suspend fun DeepLinkInterceptorViewModel.weeklyInsightsUserProfile(): UserProfile {
    return repository.getUserProfile()
}
