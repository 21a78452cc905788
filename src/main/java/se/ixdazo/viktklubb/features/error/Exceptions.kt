/*
 * Maps throwables to integer status codes and maps status codes to readable names. HTTP codes pass
 * straight through from HttpException, while the app defines its own codes in the 997–999 range.
 * ExceptionsProvider uses getStatusCode to classify a throwable and allExcept500 to decide which
 * codes keep their own handling.
 */
package se.ixdazo.viktklubb.features.error

import android.content.Context
import com.google.gson.stream.MalformedJsonException
import java.net.UnknownHostException
import retrofit2.HttpException
import se.ixdazo.viktklubb.core.extensions.isNetworkAvailable

object Exceptions {
    const val NO_NETWORK = 999
    const val CONNECTIVITY_ISSUE = 998
    const val UNKNOWN_APP_ISSUE = 997

    const val BAD_REQUEST = 400
    const val UNAUTHORIZED = 401
    const val SUBSCRIPTION_EXPIRED = 403
    const val NOT_FOUND = 404
    const val RESOURCE_GONE = 410
    const val TEMPORARY_UNAVAILABLE = 503
    const val UNKNOWN_SERVER_ISSUE = 500
    const val UPDATE_REQUIRED = 555

    const val HEALTH_CONSENT_REQUIRED = 448
    const val WEIGHT_PLAN_REQUIRED = 449

    fun getStatusCode(context: Context, throwable: Throwable): Int {
        return when (throwable) {
            is UnknownHostException -> {
                if (context.isNetworkAvailable()) {
                    CONNECTIVITY_ISSUE
                } else {
                    NO_NETWORK
                }
            }
            is HttpException -> {
                // Any HTTP code passes through unfiltered, including codes with no constant, e.g.
                // 502.
                throwable.code()
            }
            is LocalizedException -> {
                throwable.statusCode
            }

            is MalformedJsonException -> {
                UNKNOWN_SERVER_ISSUE
            }
            else -> {
                UNKNOWN_APP_ISSUE
            }
        }
    }

    /**
     * ExceptionsProvider keeps the specific handling for codes in this list; any other code, e.g.
     * 500 or 502, is turned into UNKNOWN_SERVER_ISSUE.
     */
    fun allExcept500(): List<Int> {
        return listOf(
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
            NOT_FOUND
        )
    }

    /**
     * Unmatched codes, including 997 itself and unnamed HTTP codes such as 502, map to
     * "unknown_app_issue".
     */
    fun readableStatus(statusCode: Int): String {
        return when (statusCode) {
            BAD_REQUEST -> "bad_request"
            UNAUTHORIZED -> "unauthorized"
            SUBSCRIPTION_EXPIRED -> "subscription_expired"
            NOT_FOUND -> "not_found"
            RESOURCE_GONE -> "resource_gone"
            HEALTH_CONSENT_REQUIRED -> "health_consent_required"
            WEIGHT_PLAN_REQUIRED -> "weight_plan_required"
            TEMPORARY_UNAVAILABLE -> "temporary_unavailable"
            UNKNOWN_SERVER_ISSUE -> "unknown_server_issue"
            UPDATE_REQUIRED -> "update_required"
            CONNECTIVITY_ISSUE -> "connectivity_issue"
            NO_NETWORK -> "no_network"
            else -> "unknown_app_issue"
        }
    }
}
