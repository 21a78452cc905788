/*
 * Suspending call that loads the user profile from the view model's user repository.
 */
package se.ixdazo.viktklubb.features.user.insights.you

import se.ixdazo.viktklubb.model.UserProfile

private class UserProfileLoader(private val viewModel: YouViewModel) {
    suspend operator fun invoke(): UserProfile = viewModel.userRepository.getUserProfile()
}
