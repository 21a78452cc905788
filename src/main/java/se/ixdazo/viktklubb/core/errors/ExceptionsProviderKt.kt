/*
 * Reads the X-Request-Id response header from a Throwable, giving null for anything that is not an
 * HttpException.
 */
@file:JvmName("ExceptionsProviderKt")

package se.ixdazo.viktklubb.core.errors

import retrofit2.HttpException

fun Throwable.getResponseRequestIdHeader(): String? {
    return (this as? HttpException)?.response()?.headers()?.get("X-Request-Id")
}
