/*
 * Registers a menu visit with the challenges repository and returns the resulting challenge
 * updates.
 */
package se.ixdazo.viktklubb.features.weeklymenu

import se.ixdazo.viktklubb.features.challenges.model.ChallengesUpdates

internal suspend fun WeeklyMenuViewModel.challengesUpdates(): ChallengesUpdates =
    challengesRepository.registerMenuVisit()
