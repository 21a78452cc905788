/*
 * Shows a full-screen error state for a LocalizedException and wires its three buttons.
 * handleException stores the exception, records a tracking event, and fills the title, message,
 * icon and action title from ExceptionsRepository. It then picks which buttons are visible from
 * the status code and the local flags, may open the health consent screen, and makes the view
 * visible. The click handlers later read the stored exception, so they act on the most recent
 * error handled. showActionButton only takes effect if it is called before handleException,
 * because the flag is read there.
 */
package se.ixdazo.viktklubb.core.view.error

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import no.oblera.vektklubb.R

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import se.ixdazo.viktklubb.core.activity.BaseAppCompatActivity
import se.ixdazo.viktklubb.core.analytics.EventObjectType
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.analytics.events.trackErrorScreenView
import se.ixdazo.viktklubb.core.analytics.events.trackReportIssueClicked
import se.ixdazo.viktklubb.core.errors.ExceptionsRepository
import se.ixdazo.viktklubb.core.errors.LocalizedException
import se.ixdazo.viktklubb.core.network.RxSessionProvider
import se.ixdazo.viktklubb.features.healthconsent.HealthConsentActivity
import se.ixdazo.viktklubb.model.LogoutCause

class ErrorView : FrameLayout, KoinComponent {

    private val exceptions: ExceptionsRepository by inject()
    private val tracking: Tracking by inject()
    private val sessionProvider: RxSessionProvider by inject()

    /**
     * Null until handleException runs. The action, report-issue and logout handlers all branch on
     * it.
     */
    private var exception: LocalizedException? = null

    /**
     * Runs on action clicks for every status except 555. If it is null, the click does nothing.
     */
    var onActionClicked: (() -> Unit)? = null

    /**
     * Read only inside handleException, so changing it later leaves the current button state
     * unchanged until the next call.
     */
    private var showActionButton = true

    private var showReportIssueButton = true

    /**
     * Each getter calls findViewById on every access rather than caching the view, and it only
     * resolves after init has inflated the layout.
     */
    private val actionButtonAtErrorView: TextView get() = findViewById(R.id.actionButtonAtErrorView)
    private val logoutButtonAtErrorView: TextView get() = findViewById(R.id.logoutButtonAtErrorView)
    private val reportIssueButtonAtErrorView: TextView get() = findViewById(R.id.reportIssueButtonAtErrorView)
    private val messageLabelAtErrorView: TextView get() = findViewById(R.id.messageLabelAtErrorView)
    private val titleLabelAtErrorView: TextView get() = findViewById(R.id.titleLabelAtErrorView)
    private val iconAtErrorView: ImageView get() = findViewById(R.id.iconAtErrorView)

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init(context)
    }

    private fun init(context: Context) {
        // Attaches the layout to this view, so this must run before setupView binds listeners
        // through the getters.
        inflate(context, R.layout.view_error, this)

        // This view should be invisible by default. Initially requires it to be manually shown.
        visibility = View.INVISIBLE

        setupView()
    }

    private fun setupView() {
        setupActionButton()
        setupReportIssueButton()
        setupLogoutButton()
    }

    private fun setupActionButton() {
        actionButtonAtErrorView.setOnClickListener {
            invokeAction()
        }
    }

    private fun setupLogoutButton() {
        // Clicks do nothing unless the context is a BaseAppCompatActivity. Only 410 maps to
        // ERROR_410. Every other case, including 403 and no handled exception yet, maps to
        // ERROR_401.
        logoutButtonAtErrorView.setOnClickListener {
            (context as? BaseAppCompatActivity)?.let { activity ->
                val logoutCause = if (exception?.statusCode == 410) {
                    LogoutCause.ERROR_410
                } else {
                    LogoutCause.ERROR_401
                }

                sessionProvider.logout(logoutCause)
                    .subscribe {
                        sessionProvider.restartAppOnLoggedOut(activity)
                    }
            }
        }
    }

    private fun setupReportIssueButton() {
        reportIssueButtonAtErrorView.setOnClickListener {
            onReportIssueClicked()
        }
    }

    /**
     * Makes the consent screen start at most once per view instance, even if status 448 is handled
     * repeatedly.
     */
    private var healthConsentRequested = false
    fun handleException(exception: LocalizedException) {
        this.exception = exception

        // The request id is always passed as null here.
        tracking.trackErrorScreenView(exception.statusCode, exception.cause?.message, requestId = null)

        val statusCode = exception.statusCode
        messageLabelAtErrorView.text = exception.message
        titleLabelAtErrorView.text = exception.title
        iconAtErrorView.setImageDrawable(with(exceptions) { statusCode.getErrorIconDrawable() })

        // The button appears only when both the repository rule for this status and the local flag
        // allow it.
        val showReportIssue = with(exceptions) { statusCode.shouldShowReportIssueButtonForStatusCode() }
                && showReportIssueButton
        reportIssueButtonAtErrorView.visibility = if (showReportIssue) View.VISIBLE else View.GONE

        // Session errors swap the action button for the logout button. For example, 403 shows
        // logout, and a logout click then uses ERROR_401, because only 410 is mapped separately.
        when(statusCode) {
            401, 410, 403-> {
                logoutButtonAtErrorView.visibility = View.VISIBLE
                actionButtonAtErrorView.visibility = View.GONE
            }
            else -> {
                logoutButtonAtErrorView.visibility = View.GONE
                actionButtonAtErrorView.visibility = if (!showActionButton) View.GONE else View.VISIBLE
            }
        }

        // The title is set even when the action button is hidden, so a later visibility change
        // shows the correct text.
        updateActionButton(statusCode)

        if(!healthConsentRequested && exception.statusCode == 448){
            healthConsentRequested = true
            HealthConsentActivity.start(
                context,
                exception.tag ?: "HEALTH_CONSENT_EXISTING_USER",
                EventOrigin(
                    context.javaClass.simpleName,
                    EventObjectType.PAGE
                )
            )
        }

        show()
    }

    private fun updateActionButton(statusCode: Int) {
        val actionTitle = with(exceptions) { statusCode.getDefaultActionTitle() }
        actionButtonAtErrorView.setText(actionTitle)
    }

    /**
     * Returns this so the call can be chained before handleException.
     */
    fun showActionButton(showActionButton: Boolean): ErrorView {
        this.showActionButton = showActionButton
        return this
    }

    /**
     * Applies immediately, and handleException never changes icon visibility, so the setting
     * persists across errors.
     */
    fun showIcon(show: Boolean): ErrorView {
        iconAtErrorView.visibility = if (show) View.VISIBLE else View.GONE
        return this
    }

    fun show() {
        visibility = View.VISIBLE
    }

    /**
     * INVISIBLE keeps the view's layout space, unlike GONE.
     */
    fun hide() {
        visibility = View.INVISIBLE
    }

    private fun invokeAction() {
        val statusCode = exception?.statusCode
        // 555 opens the store listing. Any other code, or no stored exception (null), goes to the
        // callback.
        when (statusCode) {
            555 -> onUpdateAppClicked()
            else -> onActionClicked?.invoke()
        }
    }

    private fun onReportIssueClicked() {
        // Nothing happens unless the context is an Activity. Tracking is sent only when a status
        // code exists, and an email intent is built only when an exception has been stored.
        var intent: Intent? = null
        (context as? Activity)?.let { activity ->
            exception?.statusCode?.let { errorCode ->
                tracking.trackReportIssueClicked(errorCode, exception?.cause?.message)
            }

            exception?.let {
                intent = with(exceptions) { it.getWriteIssueEmailIntent(activity.javaClass.simpleName) }
            }
            intent?.let { activity.startActivity(it) }
        }
    }

    private fun onUpdateAppClicked() {
        // Tries the store app's market URI first. If no activity can handle it, the same listing
        // is opened as a web page.
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.example.weightapp")
                )
            )
        } catch (exception: ActivityNotFoundException) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "https://play.google.com/store/apps/details?id=com.example.weightapp"
                    )
                )
            )
        }
    }

}
