/*
 * Fetches the profile, partial goals and latest weight at the same time in one coroutineScope,
 * then merges them into a PartialGoalsModel; if any request fails, the others are cancelled and
 * the error is thrown from getData.
 */
package se.ixdazo.viktklubb.features.profile.partialgoals

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import se.ixdazo.viktklubb.core.koin.Repositories
import se.ixdazo.viktklubb.core.repository.BaseRepository

class PartialGoalsRepository(repositories: Repositories) : BaseRepository(repositories = repositories) {
    suspend fun getData(): PartialGoalsModel = coroutineScope {
        val profile = async { api.getUserProfile() }
        val goals = async { api.getPartialGoals() }
        val latestWeight = async { api.getLatestWeight() }
        // coroutineScope also waits for this child, so getData takes at least 700 ms
        async { delay(700) }

        // Awaiting goals twice reuses its one completed result, so no second request is made.
        PartialGoalsModel(
            goals = goals.await().getKiloWeightLossGoals(),
            currentGoal = goals.await().getOngoingWeightGoal(),
            userProfile = profile.await(),
            latestWeight = latestWeight.await()
        )
    }
}
