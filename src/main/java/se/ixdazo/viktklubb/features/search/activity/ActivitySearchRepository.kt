/*
 * Narrows one shared activity search call to cardio or to strength results: both methods send the
 * same query to the API, then keep only the entries whose matching flag is set.
 */
package se.ixdazo.viktklubb.features.search.activity

import se.ixdazo.viktklubb.core.koin.Repositories
import se.ixdazo.viktklubb.core.repository.BaseRepository
import se.ixdazo.viktklubb.model.ActivitySearchResult

class ActivitySearchRepository(repositories: Repositories) : BaseRepository(repositories) {

    suspend fun searchForCardioActivity(query: String): List<ActivitySearchResult> =
        api.searchForActivity(query).filter { it.isCardio }

    suspend fun searchForStrengthActivity(query: String): List<ActivitySearchResult> =
        api.searchForActivity(query).filter { it.isStrength }
}
