package se.ixdazo.viktklubb.features.error

import retrofit2.HttpException

/**
 * Null unless this is an HttpException whose response carries an X-Request-Id header.
 */
fun Throwable.getResponseRequestIdHeader(): String? {
    return (this as? HttpException)?.response()?.headers()?.get("X-Request-Id")
}
