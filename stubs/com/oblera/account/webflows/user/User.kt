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

    /** A web session needs the sign-in service's web flow, which this stand-in does not have. */
    fun webSessionUrl(clientId: String, redirectUri: String, callback: (Either<HttpError, URL>) -> Unit) {
        callback(Either.Left(HttpError.UnexpectedError(UnsupportedOperationException("No web session for $clientId"))))
    }
}
