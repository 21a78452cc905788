/*
 * Turns any Throwable into a LocalizedException carrying a status code plus the title, message,
 * action label, illustration and report-issue flag a screen shows for it. getLocalizedException
 * resolves the code through Exceptions and folds codes outside allExcept500 into 500. It then
 * hands off to a private extension, which either parses the HTTP error body for codes 555 and 448
 * or assembles the result from the per-code lookup helpers. Those helpers read strings from the
 * shared ContextResourcesProvider, which getWriteIssueEmailIntent also uses to build a feedback
 * email from an exception that was already built.
 */
package se.ixdazo.viktklubb.core.errors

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
    private val gsonProvider: GsonProvider,
) {

    /**
     * A resolved code missing from allExcept500, say 418, is built exactly as 500 would be, with
     * the general title and the temporarily unavailable message.
     */
    fun getLocalizedException(cause: Throwable): LocalizedException {
        val statusCode = Exceptions.getStatusCode(resources.context, cause)
        return if (Exceptions.allExcept500().contains(statusCode)) {
            cause.getLocalizedException(statusCode)
        } else {
            cause.getLocalizedException(500) // unsupported codes are reported as a generic server error
        }
    }

    /**
     * Codes 555 and 448 need the response body, so they get their own builders. Only this else
     * branch reads the X-Request-Id header, so results for 555 and 448 keep a null requestId.
     */
    private fun Throwable.getLocalizedException(statusCode: Int): LocalizedException {
        return when (statusCode) {
            555 -> getUpdateRequiredException(this)
            448 -> getHealthConsentRequiredException(this)
            else -> {
                val requestId = getResponseRequestIdHeader()
                val errorTitle = getErrorTitle(statusCode)
                val errorMessage = getErrorMessage(statusCode)
                val iconResId = getErrorIconResId(statusCode)
                val reportIssueButton = shouldShowReportIssueButtonForStatusCode(statusCode)
                val actionTitle = getDefaultActionTitle(statusCode)
                LocalizedException(
                    statusCode = statusCode,
                    title = errorTitle,
                    message = errorMessage,
                    actionTitle = actionTitle,
                    iconResId = iconResId,
                    showReportIssueButton = reportIssueButton,
                    requestId = requestId,
                    cause = this
                )
            }
        }
    }

    /**
     * Any failure here is logged and leaves message null, which falls back to the 555 fallback
     * string. A null userMessage in valid JSON falls back the same way. Failures include a cause
     * that is not an HttpException, a missing response or error body, and unparsable JSON.
     */
    private fun getUpdateRequiredException(cause: Throwable): LocalizedException {
        val message: String? = try {
            val errorBody = (cause as HttpException).response()!!.errorBody()!!.string()
            gsonProvider.apiGson.fromJson(errorBody, UpdateRequiredErrorResponse::class.java)?.userMessage
        } catch (e: Throwable) {
            Timber.w(e)
            null
        }

        return LocalizedException(
            statusCode = 555,
            title = getErrorTitle(555),
            message = message ?: getErrorMessage(555),
            iconResId = getErrorIconResId(555),
            showReportIssueButton = shouldShowReportIssueButtonForStatusCode(555),
            actionTitle = getDefaultActionTitle(555),
            cause = cause
        )
    }

    /**
     * The tag tells callers whether the user existed before the new privacy policy. The flag
     * starts as true, so any parse failure is treated as an existing user.
     */
    private fun getHealthConsentRequiredException(cause: Throwable): LocalizedException {
        var userExistedBeforeNewPrivacyPolicy = true

        try {
            val errorBody = (cause as HttpException).response()!!.errorBody()!!.string()
            // There is no safe call after fromJson, so an empty body or a missing
            // apiStatusCodeInfo throws here and is caught below.
            userExistedBeforeNewPrivacyPolicy = gsonProvider.apiGson.fromJson(errorBody, HealthConsentRequiredErrorResponse::class.java).apiStatusCodeInfo.existingUser
        } catch (e: Throwable) {
            Timber.w(e)
        }

        return LocalizedException(
            statusCode = 448,
            title = getErrorTitle(448),
            message = getErrorMessage(448),
            iconResId = getErrorIconResId(448),
            tag = if (userExistedBeforeNewPrivacyPolicy) {
                "HEALTH_CONSENT_EXISTING_USER"
            } else {
                "HEALTH_CONSENT_NEW_USER"
            },
            showReportIssueButton = shouldShowReportIssueButtonForStatusCode(448),
            actionTitle = getDefaultActionTitle(448),
            cause = cause
        )
    }

    /**
     * These wrappers skip status resolution and the allExcept500 filter. Code 997 matches no
     * specific branch, so it gets the general title, the unknown message, the robot illustration,
     * the try again action and a visible report button.
     */
    @Suppress("unused")
    fun getUnknownAppException(cause: Throwable): LocalizedException {
        return cause.getLocalizedException(997)
    }

    @Suppress("unused")
    fun getUnknownServerException(cause: Throwable): LocalizedException {
        return cause.getLocalizedException(500)
    }

    @Suppress("unused")
    fun getUnauthorizedException(cause: Throwable): LocalizedException {
        return cause.getLocalizedException(401)
    }

    fun getDefaultActionTitle(statusCode: Int): String {
        return when (statusCode) {
            401 -> resources.getString(R.string.button_title_log_in_again)
            404, 410 -> resources.getString(R.string.action_ok_close)
            448 -> resources.getString(R.string.action_health_consent_given)
            555 -> resources.getString(R.string.action_update_now)
            else -> resources.getString(R.string.action_try_again)
        }
    }

    /**
     * Every branch returns a drawable, so this never yields null. A null icon only comes from the
     * LocalizedException default or from setting showIcon to false.
     */
    fun getErrorIconResId(statusCode: Int): Int? {
        return when {
            statusCode == 401 || statusCode == 448 -> {
                R.drawable.illustration_error_login
            }
            555 == statusCode -> {
                R.drawable.illustration_error_update
            }
            999 == statusCode -> {
                R.drawable.illustration_error_network
            }
            else -> R.drawable.illustration_error_robot
        }
    }

    private fun getErrorTitle(statusCode: Int): String {
        return when (statusCode) {
            555 -> resources.getString(R.string.label_app_update_required)
            448 -> resources.getString(R.string.label_health_consent_error_title)
            else -> resources.getString(R.string.error_general)
        }
    }

    /**
     * Code 449 maps to an empty message rather than the unknown-error text.
     */
    private fun getErrorMessage(statusCode: Int): String {
        return when (statusCode) {
            400 -> resources.getString(R.string.error_message_wrong_input)
            401 -> resources.getString(R.string.error_message_unauthorized)
            403 -> resources.getString(R.string.error_message1_403_subscription_expired_android)
            404, 410 -> resources.getString(R.string.error_message_404_apps)
            500, 503 -> resources.getString(R.string.error_message_temporary_unavailable)
            555 -> resources.getString(R.string.error_message_555_fallback)
            448 -> resources.getString(R.string.label_health_consent_error_message)
            449 -> ""
            999, 998 -> resources.getString(R.string.error_message_no_connection)
            else -> resources.getString(R.string.error_message_unknown)
        }
    }

    /**
     * Writes device, app version, resolution, status code, view, request ID and cause message
     * above the localized email text. Any null returned by getWriteEmailIntent is passed through
     * unchanged.
     */
    fun getWriteIssueEmailIntent(
        exception: LocalizedException,
        viewName: String
    ): Intent? {
        val res = resources
        val screenResolution = res.screenResolution
        val toEmail = BuildVariants.feedbackEmail
        val subject = res.getString(R.string.label_report_issue_email_subject)
        val text = "Device: ${Build.MODEL}\n" +
            "Android SDK: ${Build.VERSION.SDK_INT}\n" +
            "App version: ${res.context.packageManager.getPackageInfo(res.context.packageName, 0).versionName}\n" +
            "Resolution: ${screenResolution.width}x${screenResolution.height}\n" +
            "Status code: ${exception.statusCode}\n" +
            "View: $viewName\n" +
            "Request ID: ${exception.requestId ?: "no request involved"}\n" +
            "Cause: ${exception.cause?.message}\n" +
            "\n" +
            res.getString(R.string.label_report_issue_email_text)
        return res.getWriteEmailIntent(
            arrayOf(toEmail), subject, text
        )?.apply {
            // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    /**
     * The report button is hidden for 403, 404, 410, 448, 555 and 999. It is shown for every other
     * code, including 401 and 500.
     */
    fun shouldShowReportIssueButtonForStatusCode(statusCode: Int): Boolean {
        return statusCode != 403 && statusCode != 404 && statusCode != 410 && statusCode != 448 &&
            statusCode != 555 && statusCode != 999
    }

}
