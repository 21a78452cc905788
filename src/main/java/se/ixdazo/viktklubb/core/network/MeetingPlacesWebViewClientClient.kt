/*
 * Decides where each link tapped in a WebView showing the meeting places web app should open, and
 * turns server error redirects into dialogs. shouldOverrideUrlLoading sorts each URL: error URLs
 * go to handleErrorUrl, blog post links open their own activity, URLs under the web app base go to
 * the base client, and any other URL is handed to an outside app. The retry flag carries state
 * between navigations, so error URLs are counted in a row and any other URL clears the count.
 * Finished page loads are passed to the owner's PageFinishedListener.
 */
package se.ixdazo.viktklubb.core.network

import android.content.Intent
import android.net.Uri
import android.webkit.WebView

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import java.util.regex.Pattern

import no.oblera.vektklubb.R

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import se.ixdazo.viktklubb.core.activity.BaseAppCompatActivity
import se.ixdazo.viktklubb.core.variants.BuildVariants
import se.ixdazo.viktklubb.features.social.blogs.post.MeetingPlacesBlogPostActivity
import se.ixdazo.viktklubb.model.LogoutCause

import timber.log.Timber

class MeetingPlacesWebViewClientClient(
    private val activity: BaseAppCompatActivity,
    private val pageFinishedListener: PageFinishedListener
) : BaseWebViewClient(activity), KoinComponent {

    private val sessionProvider: RxSessionProvider by inject()
    /**
     * True after one error URL with no other URL since; shouldOverrideUrlLoading and
     * handleErrorUrl both change it.
     */
    private var retry = false

    companion object {
        val MEETING_PLACES_BLOG_POST_URL = "${BuildVariants.meetingPlacesWebAppUrl}/blog/news/entry/"
        val MEETING_PLACES_ERROR_URL = "${BuildVariants.apiUrl}v4/error/"
        val MEETING_PLACES_USER_CREATION_URL = "${BuildVariants.meetingPlacesWebAppUrl}/user/getSession"
        val MEETING_PLACES_CATEGORY_URL = "${BuildVariants.meetingPlacesWebAppUrl}/blog/news/list/"
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // Returns before any check, so a finishing activity starts no screen or dialog and keeps
        // the retry flag as it is.
        if (activity.isFinishing)
            return false

        if (isErrorUrl(url)) {
            handleErrorUrl(url)
            return true
        } else {
            retry = false
        }

        // firstLoading comes from the base client. During the first load a blog post URL is not
        // redirected here, and because it starts with the web app base it reaches super.
        if (!firstLoading && isBlogPostUrl(url)) {
            MeetingPlacesBlogPostActivity.start(activity, url)
            return true
        } else if (!isUserCreationUrl(url) && !isMainPageUrl(url) && !isCategoryUrl(url)) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            activity.startActivity(intent)
            return true
        }
        return super.shouldOverrideUrlLoading(view, url)
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        Timber.d("Finished loading page: $url")
        pageFinishedListener.onPageFinished(url)
    }

    // matches the error URL followed by a numeric status code
    private fun isErrorUrl(url: String) = url.matches("$MEETING_PLACES_ERROR_URL\\d+".toRegex())
    /**
     * For example the base plus "/blog/news/entry/42" matches, but a trailing slash or query
     * string fails, since matches needs the whole string to fit.
     */
    private fun isBlogPostUrl(url: String) = url.matches("$MEETING_PLACES_BLOG_POST_URL\\d+".toRegex())
    /**
     * The whole URL is used as the pattern, so only the bare session URL matches.
     */
    private fun isUserCreationUrl(url: String) = url.matches(MEETING_PLACES_USER_CREATION_URL.toRegex())
    private fun isCategoryUrl(url: String) = url.startsWith(MEETING_PLACES_CATEGORY_URL)
    private fun isMainPageUrl(url: String) = url.startsWith(BuildVariants.meetingPlacesWebAppUrl)

    // The first error URL in a row is ignored; only a repeated one is reported.
    private fun handleErrorUrl(url: String) {
        if (retry) {
            val m = Pattern.compile(MEETING_PLACES_ERROR_URL + "(\\d+)").matcher(url)
            if (m.find()) {
                // Group 1 holds only the digits after the error prefix.
                handleError(m.group(1).toInt())
            }
            retry = false
        } else {
            retry = true
        }
    }

    /**
     * 401 and 403 both log out, restart the app once logout completes, and still show the message
     * dialog. 503 returns early with its own dialog, and any other code gets the generic failure
     * message.
     */
    private fun handleError(code: Int) {

        val messageResource: Int
        when (code) {
            401 -> {
                messageResource = R.string.error_userservice_message
                sessionProvider.logout(LogoutCause.ERROR_401).subscribe { sessionProvider.restartAppOnLoggedOut(activity) }
            }
            403 -> {
                messageResource = R.string.error_message_subscription_expired
                sessionProvider.logout(LogoutCause.ERROR_403).subscribe { sessionProvider.restartAppOnLoggedOut(activity) }
            }
            503 -> {
                displayServiceTemporaryUnavailableDialog()
                return
            }
            else -> messageResource = R.string.error_message_request_failed
        }

        // With null listeners, OK only dismisses the dialog and cancelling does nothing more.
        MaterialAlertDialogBuilder(activity, R.style.AlertDialog)
            .setTitle(R.string.error_title_general)
            .setMessage(messageResource)
            .setPositiveButton(R.string.action_ok, null)
            .setOnCancelListener(null)
            .create()
            .show()
    }

    private fun displayServiceTemporaryUnavailableDialog() {
        MaterialAlertDialogBuilder(activity, R.style.AlertDialog)
            .setTitle(R.string.error_title_general)
            .setMessage(R.string.error_message_service_unavailable)
            .setPositiveButton(R.string.action_ok, null)
            .setOnCancelListener(null)
            .create()
            .show()
    }

    interface PageFinishedListener {
        fun onPageFinished(url: String)
    }
}
