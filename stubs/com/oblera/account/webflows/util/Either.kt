// Stand-in for the maker's sign-in SDK (com.oblera.account): its result type.
package com.oblera.account.webflows.util

sealed class Either<out L, out R> {
    data class Left<out L>(val value: L) : Either<L, Nothing>()
    data class Right<out R>(val value: R) : Either<Nothing, R>()

    fun onSuccess(action: (R) -> Unit): Either<L, R> = also { if (it is Right) action(it.value) }

    fun onFailure(action: (L) -> Unit): Either<L, R> = also { if (it is Left) action(it.value) }
}
