/*
 * Turns either a freshly signed-in user or the stored state into a Session by delegating to
 * CtSessionProvider. Both calls suspend, so callers must run them from a coroutine.
 */
package se.ixdazo.viktklubb.features.heimdall

import com.oblera.account.session.User
import se.ixdazo.viktklubb.core.koin.Repositories
import se.ixdazo.viktklubb.core.network.CtSessionProvider
import se.ixdazo.viktklubb.core.network.Session
import se.ixdazo.viktklubb.core.repository.BaseRepository

class HeimdallRepository(private val sessionProvider: CtSessionProvider, repositories: Repositories) :
    BaseRepository(repositories) {
    suspend fun createSession(user: User): Session = sessionProvider.buildSession(user)

    suspend fun resumeSession(): Session = sessionProvider.resumeFreshSession()
}
