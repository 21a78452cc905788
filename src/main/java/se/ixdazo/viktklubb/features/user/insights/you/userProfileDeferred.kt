/*
 * Fetches the user profile through userRepository, without using weekStartDate.
 */
package se.ixdazo.viktklubb.features.user.insights.you

import se.ixdazo.viktklubb.model.UserProfile

suspend fun YouViewModel.userProfileDeferred(): UserProfile =
    userRepository.getUserProfile()
