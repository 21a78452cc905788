/*
 * Builds the LocalizedException values shown to users. A throwable is first classified with
 * Exceptions.getStatusCode, and any code outside allExcept500 is folded into UNKNOWN_SERVER_ISSUE.
 * The title, message, action label and report-button flag are then looked up from string resources
 * by code. The update-required and health-consent codes take their own paths, which parse the HTTP
 * error body with apiGson. The class also builds an email intent for reporting an error with
 * device and request details, and provides a helper that reads the X-Request-Id response header.
 */
package se.ixdazo.viktklubb.features.error

import android.content.Intent
import android.os.Build
import retrofit2.HttpException
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.koin.GsonProvider
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.core.variants.BuildVariants
import timber.log.Timber

class ExceptionsProvider(
    private val resources: ContextResourcesProvider,
    private val gsonProvider: GsonProvider
) {
    /**
     * Several codes share a message: both network codes use the no-connection text, 404 and 410
     * share one text, and 503 and 500 share another. Unlisted codes fall back to the unknown-error
     * text.
     */
    private fun getErrorMessage(statusCode: Int): String {
        return when (statusCode) {
            Exceptions.NO_NETWORK -> resources.getString(R.string.error_message_no_connection)
            Exceptions.CONNECTIVITY_ISSUE -> resources.getString(R.string.error_message_no_connection)
            Exceptions.UNKNOWN_APP_ISSUE -> resources.getString(R.string.error_message_unknown)
            Exceptions.BAD_REQUEST -> resources.getString(R.string.error_message_wrong_input)
            Exceptions.WEIGHT_PLAN_REQUIRED -> ""
            Exceptions.HEALTH_CONSENT_REQUIRED -> resources.getString(R.string.label_health_consent_error_message)
            Exceptions.UNAUTHORIZED -> resources.getString(R.string.error_message_unauthorized)
            Exceptions.SUBSCRIPTION_EXPIRED -> resources.getString(R.string.error_message1_403_subscription_expired_android)
            Exceptions.NOT_FOUND -> resources.getString(R.string.error_message_404_apps)
            Exceptions.RESOURCE_GONE -> resources.getString(R.string.error_message_404_apps)
            Exceptions.UPDATE_REQUIRED -> resources.getString(R.string.error_message_555_fallback)
            Exceptions.TEMPORARY_UNAVAILABLE -> resources.getString(R.string.error_message_temporary_unavailable)
            Exceptions.UNKNOWN_SERVER_ISSUE -> resources.getString(R.string.error_message_temporary_unavailable)
            else -> resources.getString(R.string.error_message_unknown)
        }
    }

    /**
     * Only two codes have their own title; every other code uses the general error title.
     */
    private fun getErrorTitle(statusCode: Int): String {
        return when (statusCode) {
            Exceptions.HEALTH_CONSENT_REQUIRED -> resources.getString(R.string.label_health_consent_error_title)
            Exceptions.UPDATE_REQUIRED -> resources.getString(R.string.label_app_update_required)
            else -> resources.getString(R.string.error_general)
        }
    }

    /**
     * Unlisted codes, e.g. NO_NETWORK or 503, get the try-again label.
     */
    fun getDefaultActionTitle(statusCode: Int): String {
        return when (statusCode) {
            Exceptions.HEALTH_CONSENT_REQUIRED -> resources.getString(R.string.action_health_consent_given)
            Exceptions.UNAUTHORIZED -> resources.getString(R.string.button_title_log_in_again)
            Exceptions.NOT_FOUND -> resources.getString(R.string.action_ok_close)
            Exceptions.UPDATE_REQUIRED -> resources.getString(R.string.action_update_now)
            Exceptions.RESOURCE_GONE -> resources.getString(R.string.action_ok_close)
            else -> resources.getString(R.string.action_try_again)
        }
    }

    private fun getUpdateRequiredException(throwable: Throwable): LocalizedException {
        // Any failure here is caught, logged as a warning and turned into null, so the message
        // falls back to the resource string. Failures include a cause that isn't an HttpException,
        // a missing error body, unparsable JSON, or a null parse result.
        val responseMessage = try {
            val errorBody = (throwable as HttpException).response()?.errorBody()?.string()
            val body = gsonProvider.apiGson.fromJson(
                errorBody,
                UpdateRequiredErrorResponse::class.java
            )
            body.userMessage
        } catch (throwable: Throwable) {
            Timber.w(throwable)
            null
        }

        return LocalizedException(
            title = getErrorTitle(Exceptions.UPDATE_REQUIRED),
            message = responseMessage ?: getErrorMessage(Exceptions.UPDATE_REQUIRED),
            cause = throwable,
            statusCode = Exceptions.UPDATE_REQUIRED,
            showReportIssueButton = shouldShowReportIssueButtonForStatusCode(Exceptions.UPDATE_REQUIRED),
            actionTitle = getDefaultActionTitle(Exceptions.UPDATE_REQUIRED),
        )
    }

    private fun getHealthConsentRequiredException(throwable: Throwable): LocalizedException {
        // The tag tells new users from existing ones, based on apiStatusCodeInfo.existingUser; if
        // reading or parsing the body fails in any way, it defaults to the existing-user value.
        val errorCode = try {
            val errorBody = (throwable as HttpException).response()?.errorBody()?.string()
            val gson = gsonProvider.apiGson
            val body = gson.fromJson(
                errorBody,
                HealthConsentRequiredErrorResponse::class.java
            )
            if (!body.apiStatusCodeInfo.existingUser) {
                "HEALTH_CONSENT_NEW_USER"
            } else {
                "HEALTH_CONSENT_EXISTING_USER"
            }
        } catch (throwable: Throwable) {
            Timber.w(throwable)
            "HEALTH_CONSENT_EXISTING_USER"
        }

        return LocalizedException(
            title = getErrorTitle(Exceptions.HEALTH_CONSENT_REQUIRED),
            message = getErrorMessage(Exceptions.HEALTH_CONSENT_REQUIRED),
            cause = throwable,
            statusCode = Exceptions.HEALTH_CONSENT_REQUIRED,
            tag = errorCode,
            showReportIssueButton = shouldShowReportIssueButtonForStatusCode(Exceptions.HEALTH_CONSENT_REQUIRED),
            actionTitle = getDefaultActionTitle(Exceptions.HEALTH_CONSENT_REQUIRED),
        )
    }

    /**
     * These three helpers skip getStatusCode and the allExcept500 filter, so they force their code
     * whatever the throwable's type.
     */
    fun getUnknownServerException(throwable: Throwable): LocalizedException {
        return getLocalizedException(Exceptions.UNKNOWN_SERVER_ISSUE, throwable)
    }

    fun getUnauthorizedException(throwable: Throwable): LocalizedException {
        return getLocalizedException(Exceptions.UNAUTHORIZED, throwable)
    }

    fun getUnknownAppException(throwable: Throwable): LocalizedException {
        return getLocalizedException(Exceptions.UNKNOWN_APP_ISSUE, throwable)
    }

    /**
     * The two codes that need body parsing go to their dedicated builders; every other code gets
     * the generic shape. In this file, only the generic shape attaches the X-Request-Id header as
     * requestId.
     */
    private fun getLocalizedException(statusCode: Int, throwable: Throwable): LocalizedException {
        return when (statusCode) {
            Exceptions.HEALTH_CONSENT_REQUIRED -> getHealthConsentRequiredException(throwable)
            Exceptions.UPDATE_REQUIRED -> getUpdateRequiredException(throwable)
            else -> {
                LocalizedException(
                    title = getErrorTitle(statusCode),
                    message = getErrorMessage(statusCode),
                    cause = throwable,
                    statusCode = statusCode,
                    showReportIssueButton = shouldShowReportIssueButtonForStatusCode(
                        statusCode
                    ),
                    actionTitle = getDefaultActionTitle(statusCode),
                    requestId = throwable.getResponseRequestIdHeader()
                )
            }
        }
    }

    fun getLocalizedException(throwable: Throwable): LocalizedException {
        val statusCode = Exceptions.getStatusCode(resources.context, throwable)
        // Example: an HttpException with 449 stays 449 and gets its own text; one with 502 is not
        // listed, so it is built as UNKNOWN_SERVER_ISSUE with the temporary-unavailable message.
        return if (Exceptions.allExcept500().contains(statusCode)) {
            getLocalizedException(statusCode, throwable)
        } else {
            getLocalizedException(Exceptions.UNKNOWN_SERVER_ISSUE, throwable)
        }
    }

    /**
     * Returns null when the resources provider gives no email intent.
     */
    fun getWriteIssueEmailIntent(localizedException: LocalizedException, viewName: String): Intent? {
        val screenResolution = resources.screenResolution
        val recipientEmail = BuildVariants.feedbackEmail
        val subject = resources.getString(R.string.label_report_issue_email_subject)
        // The body lists device model, SDK level, the installed versionName, screen size, status
        // code, view name, request id (or a placeholder), and the cause's message, followed by
        // localized text.
        val message = """Device: ${Build.MODEL}
Android SDK: ${Build.VERSION.SDK_INT}
App version: ${resources.context.packageManager.getPackageInfo(resources.context.packageName, 0).versionName}
Resolution: ${screenResolution.width}x${screenResolution.height}
Status code: ${localizedException.statusCode}
View: $viewName
Request ID: ${localizedException.requestId ?: "no request involved"}
Cause: ${localizedException.cause?.message}

""" + resources.getString(R.string.label_report_issue_email_text)

        return resources.getWriteEmailIntent(
            addresses = arrayOf(recipientEmail),
            subject = subject,
            text = message
        )?.apply {
            // FLAG_ACTIVITY_NEW_TASK lets the intent be started from a non-Activity context.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    /**
     * Six codes hide the report-issue button; every other code, including unlisted ones, shows it.
     */
    fun shouldShowReportIssueButtonForStatusCode(statusCode: Int): Boolean {
        return when (statusCode) {
            Exceptions.NOT_FOUND, Exceptions.RESOURCE_GONE, Exceptions.UPDATE_REQUIRED,
            Exceptions.HEALTH_CONSENT_REQUIRED, Exceptions.NO_NETWORK,
            Exceptions.SUBSCRIPTION_EXPIRED -> false
            else -> true
        }
    }
}

fun Throwable.getResponseRequestIdHeader(): String? {
    // Returns null for non-HTTP throwables, for a missing response, and when the header is absent;
    // OkHttp matches header names case-insensitively.
    return (this as? HttpException)?.response()?.headers()?.get("X-Request-Id")
}
