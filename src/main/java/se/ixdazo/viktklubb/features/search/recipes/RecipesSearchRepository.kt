/*
 * Recipe search repository with no members of its own, built on BaseRepository.
 */
package se.ixdazo.viktklubb.features.search.recipes

import se.ixdazo.viktklubb.core.koin.Repositories
import se.ixdazo.viktklubb.core.repository.BaseRepository

class RecipesSearchRepository(
    repositories: Repositories
) : BaseRepository(repositories)
