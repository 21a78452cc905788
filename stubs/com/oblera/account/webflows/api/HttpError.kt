// Stand-in for the maker's sign-in SDK (com.oblera.account): errors of its own HTTP calls.
package com.oblera.account.webflows.api

sealed class HttpError {
    data class ErrorResponse(val code: Int, val body: String?) : HttpError()
    data class UnexpectedError(val cause: Throwable) : HttpError()
}
