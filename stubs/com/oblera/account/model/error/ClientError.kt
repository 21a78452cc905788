// Stand-in for the maker's legacy sign-in SDK API (com.oblera.account): its error type.
package com.oblera.account.model.error

class ClientError(val errorType: ErrorType, val message: String) {
    enum class ErrorType { SESSION_NOT_FOUND, CANCELLED }
}
