/*
 * Derives every flavor flag from the fixed string "prodNo", so isNorway and isProd are true while
 * isSweden and isStage are false; isTest comes from InternalApiUrl instead. The other properties
 * branch on these flags to pick hosts, URLs, locale, identity environment and tracking names, and
 * those with no matching branch throw. With these flags, the Norway branches are the ones taken.
 * getSpidClientId works apart from the flags and reads the client id from a bundled asset.
 */
package se.ixdazo.viktklubb.core.variants

import android.content.Context
import com.oblera.account.webflows.client.Environment
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Locale
import kotlin.io.readLines
import se.ixdazo.viktklubb.core.constants.InternalApiUrl
import timber.log.Timber

object BuildVariants {
    /**
     * True here because "prodNo" contains "No"; the default contains check is case-sensitive.
     */
    val isNorway: Boolean
        get() = "prodNo".contains("No")
    /**
     * False here, since "prodNo" has no "Se", so the Sweden branches below are not taken.
     */
    val isSweden: Boolean
        get() = "prodNo".contains("Se")

    val isStage: Boolean
        get() = "prodNo".contains("stage")

    val isTest: Boolean
        get() = InternalApiUrl.isTest

    /**
     * The match ignores case, so "prod" inside "prodNo" makes this true.
     */
    val isProd: Boolean
        get() = "prodNo".contains("prod", true)
    val isInternal: Boolean
        get() = isStage || isTest

    val apiHost: String
        get() {
            return "www.no-app.example"
        }

    val webApiHost: String
        get() {
            return "www.no-app.example"
        }

    val apiUrl: String
        get() = "https://$apiHost/"

    /**
     * Unlike apiUrl, this has no trailing slash, so callers supply the leading "/" of any path.
     */
    val webApiUrl: String
        get() = "https://$webApiHost"

    /**
     * Reads the client id from the `clientId:` line of the bundled oblera_account.conf asset.
     */
    fun getSpidClientId(context: Context): String? {
        var clientId: String? = null

        try {
            val inputStream: InputStream = context.assets.open("oblera_account.conf")
            // Takes the first line containing "clientId" anywhere in it; e.g. "clientId: abc"
            // becomes "abc" once the prefix is removed and whitespace trimmed.
            val clientIdLine = InputStreamReader(inputStream).readLines().firstOrNull { it.contains("clientId") }

            if(clientIdLine != null){
                clientId = clientIdLine.replace("clientId:", "").trim()
            }else{
                // This is not an IOException, so it escapes the catch below and reaches the caller
                // instead of yielding null.
                throw NullPointerException("SPiD clientID couldn't be read from oblera_account.conf")
            }

        } catch (e: IOException) {
            // A missing or unreadable asset is only logged, and the method then returns null.
            Timber.e(e)
        }

        return clientId
    }

    val locale: Locale
        get() =
            when {
                // Norway is checked first, so in this build the result is nb_NO.
                isNorway -> Locale("nb", "NO")
                isSweden -> Locale("sv", "SE")
                else -> {
                    throw UnsupportedOperationException("This locale is not supported")
                }
            }

    val identitySdkEnvironment: Environment
        get() =
            when {
                // Stage takes priority over the country checks; with isStage false here, this
                // resolves to PRO_NO.
                isStage -> Environment.PRE
                isSweden -> Environment.PRO_COM
                isNorway -> Environment.PRO_NO
                else -> throw IllegalStateException("Only Sweden & Norway is supported")
            }

    val meetingPlacesBaseUrl: String
        get() = "${apiUrl}motesplatsen/"
    val meetingPlacesWebAppUrl: String
        get() = meetingPlacesBaseUrl + "app"

    val trackingProductName: String
        get() =
            when {
                isSweden -> "wellobe"
                // Yields "vektklubb" in this build.
                isNorway -> "vektklubb"
                else -> throw NullPointerException("Tracking product name absent for flavor: prodNo")
            }

    val communityUrl: String
        get() =
            when {
                isSweden -> "https://se-app.example/community"
                isNorway -> "https://no-app.example/medlem/forum"
                else -> throw IllegalStateException("Only Sweden & Norway is supported")
            }

    val googleFitFaqUrl: String
        get() =
            when {
                isSweden -> "https://se-app.example/support/motion"
                else -> "https://www.no-app.example/support/synk-trening"
            }

    val userAgentPrefix: String
        get() =
            when {
                isSweden -> "viktklubbapp"
                else -> "vektklubbapp"
            }

    /**
     * E.g. "vektklubbapp-prodNo/10.9.0 ", then the http.agent property (the text "null" if it is
     * unset), then "_app_".
     */
    val userAgent: String
        get() = "$userAgentPrefix-prodNo/10.9.0 " + System.getProperty("http.agent") + "_app_"

    val helpPagesUrl: String
        get() =
            when (CountryVariants.currentVariant.country) {
                Country.SWEDEN -> "https://support.se-app.example/s/"
                Country.NORWAY -> "https://www.no-app.example/support/faq"
            }

    /**
     * The feedback form FeedbackActivity loads; a variant without one gets null.
     */
    val feedbackFormUrl: String?
        get() =
            when {
                // Only Norway has a form; every other variant gets null, which callers must
                // handle.
                isNorway -> "https://www.no-app.example/support/tilbakemelding"
                else -> null
            }

    val feedbackEmail: String
        get() =
            when {
                isNorway -> "feedback@no-app.example"
                else -> "support@se-app.example"
            }

    /**
     * Same value as trackingTechProductName, which is "vkno" here.
     */
    val trackingSubscriptionName: String
        get() = trackingTechProductName

    val trackingTechProductName: String
        get() =
            when {
                isSweden -> "vkse"
                isNorway -> "vkno"
                else -> throw NullPointerException("Tracking product name absent for flavor: prodNo")
            }
}
