// Stand-in for the maker's sign-in SDK (com.oblera.account): the signed-in user.
package com.oblera.account.webflows.user

import com.oblera.account.webflows.api.HttpError
import com.oblera.account.webflows.client.Client
import com.oblera.account.webflows.util.Either
import java.net.URL

class User internal constructor(private val client: Client, val userId: String, val accessToken: String) {

    fun logout() {
        client.endSession()
    }

    /**
     * A signed-in web page for the given web client: this stand-in has no web flow, so the session
     * opens on the host the authenticated service talks to (an error while no service was built).
     */
    fun webSessionUrl(clientId: String, redirectUri: String, callback: (Either<HttpError, URL>) -> Unit) {
        val base = client.serviceBaseUrl
            ?: return callback(Either.Left(HttpError.UnexpectedError(IllegalStateException("No service host for $clientId"))))
        val url = base.newBuilder()
            .addPathSegments("account/websession")
            .addQueryParameter("client_id", clientId)
            .addQueryParameter("redirect_uri", redirectUri)
            .build()
        callback(Either.Right(url.toUrl()))
    }
}
