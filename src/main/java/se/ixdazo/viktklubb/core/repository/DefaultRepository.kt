/*
 * A concrete repository that adds nothing to BaseRepository and only passes the shared
 * Repositories through.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.koin.Repositories

class DefaultRepository(repositories: Repositories) :
        BaseRepository(repositories)
