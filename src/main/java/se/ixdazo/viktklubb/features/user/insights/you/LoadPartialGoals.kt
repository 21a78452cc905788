/*
 * Partial goals come from userRepository and, taking no date, ignore weekStartDate.
 */
package se.ixdazo.viktklubb.features.user.insights.you

internal suspend fun YouViewModel.loadPartialGoals() = userRepository.getPartialGoals()
