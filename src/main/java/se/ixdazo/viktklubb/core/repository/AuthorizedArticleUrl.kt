/*
 * Fetches web cookies, then returns url exactly as given.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi

suspend fun ShipApi.authorizedArticleUrl(url: String): String {
    getWebCookies()
    return url
}
