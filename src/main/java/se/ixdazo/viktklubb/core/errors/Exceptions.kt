/*
 * Maps failures to integer status codes and those codes to short readable names. Server codes
 * mirror HTTP statuses, some nonstandard, while 997 to 999 are set client-side for failures with
 * no HTTP response. getStatusCode output can feed readableStatus, and allExcept500 lists the codes
 * besides the generic server error.
 */
package se.ixdazo.viktklubb.core.errors

import android.content.Context
import com.google.gson.stream.MalformedJsonException
import java.net.UnknownHostException
import retrofit2.HttpException
import se.ixdazo.viktklubb.core.extensions.isNetworkAvailable

object Exceptions {

    const val UNAUTHORIZED = 401
    const val NOT_FOUND = 404

    const val RESOURCE_GONE = 410

    const val BAD_REQUEST = 400

    const val SUBSCRIPTION_EXPIRED = 403

    const val HEALTH_CONSENT_REQUIRED = 448

    const val WEIGHT_PLAN_REQUIRED = 449

    const val UPDATE_REQUIRED = 555

    const val TEMPORARY_UNAVAILABLE = 503

    // Client defined exceptions

    const val CONNECTIVITY_ISSUE = 998

    // UnknownHostException
    const val NO_NETWORK = 999

    const val UNKNOWN_APP_ISSUE = 997

    const val UNKNOWN_SERVER_ISSUE = 500

    /**
     * An UnknownHostException with a network available gives 998, because the host failed to
     * resolve despite connectivity; without one it gives 999. A LocalizedException keeps its own
     * code, and any unmatched throwable gives 997.
     */
    fun getStatusCode(context: Context, error: Throwable) =
        when (error) {
            is UnknownHostException -> if (context.isNetworkAvailable()) CONNECTIVITY_ISSUE else NO_NETWORK
            is LocalizedException -> error.statusCode
            is HttpException -> error.code()
            is MalformedJsonException -> UNKNOWN_SERVER_ISSUE
            else -> UNKNOWN_APP_ISSUE
        }

    /**
     * Leaves out only UNKNOWN_SERVER_ISSUE, 500, so a check against this list treats a generic
     * server error apart from every named status.
     */
    fun allExcept500(): List<Int> = listOf(
        NO_NETWORK,
        CONNECTIVITY_ISSUE,
        UNKNOWN_APP_ISSUE,
        UNAUTHORIZED,
        BAD_REQUEST,
        SUBSCRIPTION_EXPIRED,
        RESOURCE_GONE,
        HEALTH_CONSENT_REQUIRED,
        WEIGHT_PLAN_REQUIRED,
        TEMPORARY_UNAVAILABLE,
        UPDATE_REQUIRED,
        RESOURCE_GONE,
        NOT_FOUND,
    )

    /**
     * Any code without a branch, such as 997 or an unlisted HTTP 502, falls to unknown_app_issue.
     */
    fun readableStatus(code: Int): String = when(code) {
        BAD_REQUEST -> "bad_request"
        UNAUTHORIZED -> "unauthorized"
        NOT_FOUND -> "not_found"
        RESOURCE_GONE -> "resource_gone"
        SUBSCRIPTION_EXPIRED -> "subscription_expired"
        HEALTH_CONSENT_REQUIRED -> "health_consent_required"
        WEIGHT_PLAN_REQUIRED -> "weight_plan_required"
        UPDATE_REQUIRED -> "update_required"
        TEMPORARY_UNAVAILABLE -> "temporary_unavailable"
        CONNECTIVITY_ISSUE -> "connectivity_issue"
        NO_NETWORK -> "no_network"
        UNKNOWN_SERVER_ISSUE -> "unknown_server_issue"
        else -> "unknown_app_issue"
    }
}
