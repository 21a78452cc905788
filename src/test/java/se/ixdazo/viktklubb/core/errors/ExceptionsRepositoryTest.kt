/*
 * Turns Throwables into the app's localized exception through an ExceptionsRepository built from
 * the application's resources and the app's Gson. The tests read statusCode, message, tag and
 * showReportIssueButton from the result, the fields the error screens use.
 */
package se.ixdazo.viktklubb.core.errors

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.stream.MalformedJsonException
import java.io.IOException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response
import se.ixdazo.viktklubb.core.koin.GsonProvider
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider

/** How a failed call turns into what the error screens show. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExceptionsRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val exceptions = ExceptionsRepository(ContextResourcesProvider(context), GsonProvider())

    /**
     * Builds the Retrofit HttpException a failed call would throw, with the given status code and
     * raw body.
     */
    private fun http(code: Int, body: String = "") =
        HttpException(Response.error<Any>(code, body.toResponseBody()))

    /**
     * getLocalizedException is an extension declared inside the repository, so it can only be
     * called with the repository in scope, hence with(exceptions).
     */
    private fun Throwable.localized() = with(exceptions) { getLocalizedException() }

    @Test
    fun httpCodesKeepTheirMeaningAndUnknownOnesBecomeServerErrors() {
        // 403 keeps its code, gets the subscription message and hides the report button, while 401
        // shows it.
        val expired = http(403).localized()
        assertEquals(403, expired.statusCode)
        assertEquals("No subscription.", expired.message)
        assertFalse(expired.showReportIssueButton)

        val unauthorized = http(401).localized()
        assertEquals(401, unauthorized.statusCode)
        assertTrue(unauthorized.showReportIssueButton)

        // 449 keeps its own code, but 502 is folded into 500 with the temporary-unavailable
        // message.
        assertEquals(449, http(449).localized().statusCode)
        val badGateway = http(502).localized()
        assertEquals(500, badGateway.statusCode)
        assertEquals("Temporary unavailable.", badGateway.message)
    }

    @Test
    fun clientFailuresMapToConnectionOrServerIssues() {
        // An IOException becomes code 998 with the no-connection message, malformed JSON counts as
        // a server error (500), and an IllegalStateException gets 997.
        assertEquals(998, IOException("timeout").localized().statusCode)
        assertEquals("No connection.", IOException("timeout").localized().message)
        assertEquals(500, MalformedJsonException("<html>").localized().statusCode)
        assertEquals(997, IllegalStateException().localized().statusCode)
        // An exception that is already localized comes back as the same instance.
        val known = http(404).localized()
        assertSame(known, known.localized())
    }

    @Test
    fun updateAndConsentErrorsReadTheirBody() {
        // For 555 the message is taken from the body's userMessage field, and no report button is
        // offered.
        val update = http(555, """{"userMessage":"Update the app"}""").localized()
        assertEquals("Update the app", update.message)
        assertFalse(update.showReportIssueButton)

        // For 448 the tag follows apiStatusCodeInfo.existingUser: false gives the pre-purchase
        // tag, and a body that is not JSON falls back to the existing-user tag.
        val newUser = http(448, """{"apiStatusCodeInfo":{"existingUser":false}}""").localized()
        assertEquals("HEALTH_CONSENT_PRE_PURCHASE_USER", newUser.tag)
        assertEquals("HEALTH_CONSENT_EXISTING_USER", http(448, "not json").localized().tag)
    }
}
