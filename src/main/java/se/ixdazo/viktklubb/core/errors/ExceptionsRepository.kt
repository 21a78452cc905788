/*
 * Turns any Throwable into a LocalizedException whose title, message, icon, action label and
 * report-issue flag are all looked up from one integer status code. The public
 * getLocalizedException() picks that code from the throwable's type. The private overload then
 * builds the result, sending 555 and 448 to builders that also read the HTTP error body as JSON.
 * Every table is keyed by the same codes, so a new code needs an entry in each one or it falls
 * back to the general defaults. The class also composes a report-issue email with device details.
 */
package se.ixdazo.viktklubb.core.errors

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import com.google.gson.stream.MalformedJsonException
import java.io.IOException
import no.oblera.vektklubb.R
import retrofit2.HttpException
import se.ixdazo.viktklubb.core.koin.GsonProvider
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.core.variants.BuildVariants
import timber.log.Timber

class ExceptionsRepository(
    private val resources: ContextResourcesProvider,
    private val gsonProvider: GsonProvider,
) {

    /**
     * Codes 403 and 410 share the no-subscription text, 500 and 503 share the
     * temporarily-unavailable text, and 998 and 999 share the no-connection text. Any unlisted
     * code gets the unknown-error text, the same as 997.
     */
    private fun Int.getErrorMessage(): String {
        return when (this) {
            400 -> resources.getString(R.string.error_message_wrong_input)
            401 -> resources.getString(R.string.error_message_unauthorized)
            403 -> resources.getString(R.string.error_message_no_subscription)
            410 -> resources.getString(R.string.error_message_no_subscription)
            500 -> resources.getString(R.string.error_message_temporary_unavailable)
            503 -> resources.getString(R.string.error_message_temporary_unavailable)
            555 -> resources.getString(R.string.error_message_555_fallback)
            448 -> resources.getString(R.string.label_health_consent_error_message)
            449 -> ""
            997 -> resources.getString(R.string.error_message_unknown)
            998 -> resources.getString(R.string.error_message_no_connection)
            999 -> resources.getString(R.string.error_message_no_connection)
            else -> resources.getString(R.string.error_message_unknown)
        }
    }

    private fun Int.getErrorTitle(): String {
        return when (this) {
            555 -> resources.getString(R.string.label_app_update_required)
            448 -> resources.getString(R.string.label_health_consent_error_title)
            else -> resources.getString(R.string.error_general)
        }
    }

    fun Int.getDefaultActionTitle(): String {
        return when (this) {
            555 -> resources.getString(R.string.action_update_now)
            448 -> resources.getString(R.string.action_health_consent_given)
            else -> resources.getString(R.string.action_try_again)
        }
    }

    fun Int.getErrorIconDrawable(): Drawable {
        return resources.getDrawable(getErrorIconResId())!!
    }

    /**
     * Prefers the server's userMessage from the error body. If the cast to HttpException, a null
     * check or the JSON parse throws, the failure is logged and the resource message for 555 is
     * used instead.
     */
    private fun Throwable.getUpdateRequiredException(): LocalizedException {
        val userMessage = try {
            val errorString = (this as HttpException).response()!!.errorBody()!!.string()
            gsonProvider.apiGson.fromJson(errorString, UpdateRequiredErrorResponse::class.java).userMessage
        } catch (ex: Throwable) {
            Timber.w(ex)
            555.getErrorMessage()
        }
        return LocalizedException(
            title = 555.getErrorTitle(),
            message = userMessage,
            cause = this,
            statusCode = 555,
            iconResId = 555.getErrorIconResId(),
            showReportIssueButton = 555.shouldShowReportIssueButtonForStatusCode(),
            actionTitle = 555.getDefaultActionTitle()
        )
    }

    /**
     * The message always comes from resources. The body only decides the tag, which tells an
     * existing user apart from a pre-purchase user, and any failure falls back to the
     * existing-user tag.
     */
    private fun Throwable.getHealthConsentRequiredException(): LocalizedException {
        val originMessage = try {
            val errorString = (this as HttpException).response()!!.errorBody()!!.string()
            val errorMessage =
                gsonProvider.apiGson.fromJson(errorString, HealthConsentRequiredErrorResponse::class.java).apiStatusCodeInfo
            if (errorMessage.existingUser) "HEALTH_CONSENT_EXISTING_USER" else "HEALTH_CONSENT_PRE_PURCHASE_USER"
        } catch (ex: Throwable) {
            Timber.w(ex)
            "HEALTH_CONSENT_EXISTING_USER"
        }
        return LocalizedException(
            title = 448.getErrorTitle(),
            message = 448.getErrorMessage(),
            cause = this,
            statusCode = 448,
            iconResId = 448.getErrorIconResId(),
            tag = originMessage,
            showReportIssueButton = 448.shouldShowReportIssueButtonForStatusCode(),
            actionTitle = 448.getDefaultActionTitle()
        )
    }

    /**
     * These helpers skip type detection: a session-expired error is always built as 410 and an
     * unknown server error as 500, whatever the receiver is.
     */
    fun Throwable.getSessionExpiredException() = getLocalizedException(statusCode = 410, cause = this)
    fun Throwable.getUnknownServerException() = getLocalizedException(statusCode = 500, cause = this)

    /**
     * Maps a status code to a LocalizedException. 555 and 448 go to the body-reading builders,
     * which can only use the body when the cause is an HttpException.
     */
    private fun getLocalizedException(
        statusCode: Int,
        cause: Throwable
    ): LocalizedException =
        when (statusCode) {
            555 -> cause.getUpdateRequiredException()
            448 -> cause.getHealthConsentRequiredException()
            else -> LocalizedException(
                title = statusCode.getErrorTitle(),
                message = statusCode.getErrorMessage(),
                cause = cause,
                statusCode = statusCode,
                iconResId = statusCode.getErrorIconResId(),
                showReportIssueButton = statusCode.shouldShowReportIssueButtonForStatusCode(),
            actionTitle = statusCode.getDefaultActionTitle()
            )
        }

    /**
     * Order matters here: Gson's MalformedJsonException extends IOException, so it must be checked
     * first to be reported as 500 rather than as 998. An existing LocalizedException is returned
     * unchanged, so converting it again changes nothing.
     */
    fun Throwable.getLocalizedException(): LocalizedException {
        return when (this) {
            is LocalizedException -> this
            is MalformedJsonException -> getLocalizedException(statusCode = 500, cause = this)
            is IOException -> getLocalizedException(statusCode = 998, cause = this)
            is HttpException -> {
                // Codes found in Exceptions.allExcept500() keep their own status; any other HTTP
                // code is reported as 500.
                if (code() in Exceptions.allExcept500()) getLocalizedException(
                    statusCode = code(),
                    cause = this
                ) else getLocalizedException(statusCode = 500, cause = this)
            }
            else -> getLocalizedException(statusCode = 997, cause = this)
        }
    }

    /**
     * The body lists the device model, SDK level, app version, screen resolution, status code, the
     * caller's view name and the cause's message, followed by the localized email text. The result
     * is nullable because getWriteEmailIntent returns Intent?.
     */
    fun LocalizedException.getWriteIssueEmailIntent(viewName: String): Intent? {
        val androidSdk = "${Build.VERSION.SDK_INT}"
        val device = Build.MODEL
        val screenResolution = resources.screenResolution
        val resolution = "${screenResolution.width}x${screenResolution.height}"
        val message =
            "Device: $device\n" +
                "Android SDK: $androidSdk\n" +
                "App version: ${resources.context.packageManager.getPackageInfo(resources.context.packageName, 0).versionName}\n" +
                "Resolution: $resolution\n" +
                "Status code: $statusCode\n" +
                "View: $viewName\n" +
                "Cause: ${cause?.message}\n\n" +
                resources.getString(R.string.label_report_issue_email_text)
        return resources.getWriteEmailIntent(
            addresses = arrayOf(BuildVariants.feedbackEmail),
            subject = resources.getString(R.string.label_report_issue_email_subject),
            text = message
        )
    }

    /**
     * 401 and 410 share the profile icon; every code without its own branch, 998 included, uses
     * the general error icon.
     */
    fun Int.getErrorIconResId(): Int =
        when {
            this == 401 || this == 410 -> R.drawable.ic_profile_24dp
            this == 555 -> R.drawable.ic_update_black_24dp
            this == 448 -> R.drawable.ic_outline_policy_black_24
            this == 999 -> R.drawable.ic_error_no_network
            else -> R.drawable.ic_error_general
        }

    /**
     * 403, 555, 448 and 999 hide the report-issue button; every other code, 410 and 998 included,
     * shows it.
     */
    fun Int.shouldShowReportIssueButtonForStatusCode(): Boolean =
        this !in arrayOf(403, 555, 448, 999)
}
