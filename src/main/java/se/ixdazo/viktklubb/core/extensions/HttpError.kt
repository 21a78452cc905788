package se.ixdazo.viktklubb.core.extensions

import com.oblera.account.webflows.api.HttpError

/**
 * The message of a sign-in SDK error: the status and body of the server's answer, or the cause's
 * message when the request failed.
 */
fun getErrorMessage(error: HttpError): String = when (error) {
    is HttpError.ErrorResponse -> "HTTP ${error.code}: ${error.body.orEmpty()}"
    is HttpError.UnexpectedError -> error.cause.message ?: error.cause.toString()
}
