/*
 * Checks ExceptionsProvider.getLocalizedException. It turns a throwable into a LocalizedException
 * whose statusCode, message, action title and tag the app reads. HTTP failures are built from bare
 * Retrofit error responses and other failures from plain exceptions. Connectivity is set through
 * Robolectric's ConnectivityManager shadow, so one exception can be seen classified two ways.
 */
package se.ixdazo.viktklubb.features.error

import android.app.Application
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import java.net.UnknownHostException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.koin.GsonProvider
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider

/** How API failures become the errors the start path acts on (401/403 log out, 448 consent, 449 plan). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ErrorRulesTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val exceptions = ExceptionsProvider(ContextResourcesProvider(context), GsonProvider())

    /**
     * Wraps a status code and body in the HttpException that Retrofit throws. The body defaults to
     * an empty JSON object.
     */
    private fun http(code: Int, body: String = "{}") = HttpException(Response.error<Any>(code, body.toResponseBody()))

    @Test
    fun statusCodesKeepTheirMeaningAndTheRestFoldIntoServerIssue() {
        // These five codes pass through unchanged as statusCode, 404 included.
        listOf(401, 403, 448, 449, 404).forEach { assertEquals(it, exceptions.getLocalizedException(http(it)).statusCode) }
        // 502 is not passed through but is mapped to the server-issue constant.
        assertEquals(Exceptions.UNKNOWN_SERVER_ISSUE, exceptions.getLocalizedException(http(502)).statusCode)
        // An exception that is not an HTTP or network failure maps to the app-issue code.
        assertEquals(Exceptions.UNKNOWN_APP_ISSUE, exceptions.getLocalizedException(IllegalStateException()).statusCode)
        assertEquals(Exceptions.CONNECTIVITY_ISSUE, exceptions.getLocalizedException(UnknownHostException()).statusCode)
        // Clearing the active network turns the same UnknownHostException from a connectivity
        // issue into no network. The network state therefore takes part in the classification.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        assertEquals(Exceptions.NO_NETWORK, exceptions.getLocalizedException(UnknownHostException()).statusCode)
    }

    @Test
    fun expiredMembershipAndConsentErrorsCarryTheirTextsAndTags() {
        val expired = exceptions.getLocalizedException(http(403))
        assertEquals(context.getString(R.string.error_message1_403_subscription_expired_android), expired.message)
        // An expired membership hides the report-issue button.
        assertFalse(expired.showReportIssueButton)
        assertEquals(context.getString(R.string.button_title_log_in_again), exceptions.getLocalizedException(http(401)).actionTitle)
        // For 448, the body's existingUser flag picks the tag: false gives the new-user tag.
        assertEquals("HEALTH_CONSENT_NEW_USER", exceptions.getLocalizedException(http(448, """{"apiStatusCodeInfo":{"existingUser":false}}""")).tag)
        // A body that is not JSON still yields a tag, the existing-user one, without throwing.
        assertEquals("HEALTH_CONSENT_EXISTING_USER", exceptions.getLocalizedException(http(448, "not json")).tag)
    }
}
