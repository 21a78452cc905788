// Stand-in for the maker's legacy sign-in SDK API (com.oblera.account): its callback type.
package com.oblera.account.engine.integration

import com.oblera.account.model.error.ClientError

interface ResultCallback<T> {
    fun onSuccess(result: T)
    fun onError(error: ClientError)
}
