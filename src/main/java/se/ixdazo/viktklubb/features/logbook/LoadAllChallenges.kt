/*
 * Suspending extension on LogbookRepository that loads every challenge through its challenges
 * source.
 */
package se.ixdazo.viktklubb.features.logbook

internal suspend fun LogbookRepository.loadAllChallenges() = challenges.getChallenges()
