/*
 * Shows an error screen for a LocalizedException and rewires its action button according to the
 * HTTP-style status code. The public ErrorInfo overloads unwrap a ViewState.Error and resolve an
 * ErrorComposableHandler from Koin, except in previews. They report the error once per exception
 * and then hand the exception's fields to the private ErrorComposable, which picks a dedicated 403
 * layout or a default layout. openGooglePlay opens the store listing, falling back to a web link
 * when no app handles the market scheme.
 */
package se.ixdazo.viktklubb.core.compose.components

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.core.net.toUri

import org.koin.core.context.GlobalContext

import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.errors.getResponseRequestIdHeader
import se.ixdazo.viktklubb.core.errors.LocalizedException
import se.ixdazo.viktklubb.model.LogoutCause

@Composable
private fun ErrorComposable(
    statusCode: Int,
    @DrawableRes graphicResId: Int? = null,
    title: String,
    message: String? = null,
    actionTitle: String? = null,
    requestId: String? = null,
    modifier: Modifier = Modifier,
    onActionClicked: () -> Unit = {},
    onReportIssueClicked: (() -> Unit)? = null,
) {
    // The 403 layout receives no title, message, action title or request id, only whether a
    // graphic exists.
    if (statusCode == 403) {
        Error403Info(
            showGraphic = graphicResId != null,
            modifier = modifier,
            onActionClicked = onActionClicked,
        )
    } else {
        // Visibility flags come from nullness: a null actionTitle hides the action button, and the
        // report button exists only when a report callback was supplied.
        ErrorDefaultInfo(
            graphicResId = graphicResId,
            title = title,
            message = message,
            actionTitle = actionTitle,
            hasReportIssueAction = onReportIssueClicked != null,
            showGraphic = graphicResId != null,
            showAction = actionTitle != null,
            requestId = requestId,
            modifier = modifier,
            onActionClicked = onActionClicked,
            onReportIssueClicked = onReportIssueClicked,
        )
    }
}

@Composable
fun ErrorInfo(
    errorViewState: ViewState.Error,
    screenName: String,
    isPreview: Boolean = false,
    modifier: Modifier = Modifier,
) {
    // Forwards the view state's own action callback, which applies unless the status code
    // overrides it below.
    ErrorInfo(
        errorViewState.exception,
        errorViewState.onErrorActionClicked,
        screenName,
        isPreview,
        modifier
    )
}

@Composable
fun ErrorInfo(
    exception: LocalizedException,
    onActionClicked: () -> Unit,
    screenName: String,
    isPreview: Boolean = false,
    modifier: Modifier = Modifier,
) {
    val coroutineScope = rememberCoroutineScope()

    // The handler is not resolved from Koin in previews
    val errorHandler = if (!isPreview) {
        // The remember call keeps the Koin lookup to the first composition instead of repeating it
        // on every recomposition.
        remember { GlobalContext.get().get<ErrorComposableHandler>() }
    } else {
        null
    }

    val statusCode = exception.statusCode

    // Keyed on the exception, so tracking runs when the error first appears and again only when
    // the exception changes. The request id comes from the cause's response header and is null
    // when there is no cause.
    LaunchedEffect(exception) {
        errorHandler?.trackErrorScreen(
            statusCode = statusCode,
            cause = exception.cause?.message,
            requestId = if (exception.cause != null) getResponseRequestIdHeader(exception.cause!!) else null
        )
    }

    // Some codes replace the caller's action: 401 and 403 log out with the matching cause, and 555
    // opens the store. Any other code, such as 500, keeps onActionClicked. In previews the handler
    // is null, so the replaced actions do nothing.
    val actualOnActionClicked: () -> Unit = when (statusCode) {
        401 -> {
            { errorHandler?.logout(coroutineScope, LogoutCause.ERROR_401) }
        }

        403 -> {
            { errorHandler?.logout(coroutineScope, LogoutCause.ERROR_403) }
        }

        555 -> {
            { errorHandler?.openGooglePlay() }
        }

        else -> {
            onActionClicked
        }
    }

    // The callback is null when showReportIssueButton is false, so the button is not shown.
    val onReportIssueClicked: (() -> Unit)? = if (exception.showReportIssueButton) {
        {
            errorHandler?.startReportIssueEmailClient(
                exception = exception,
                screenName = screenName
            )
        }
    } else {
        null
    }

    ErrorComposable(
        statusCode = statusCode,
        graphicResId = exception.iconResId,
        title = exception.title,
        message = exception.message,
        modifier = modifier,
        onActionClicked = actualOnActionClicked,
        onReportIssueClicked = onReportIssueClicked,
        actionTitle = exception.actionTitle,
        requestId = exception.requestId,
    )
}

fun openGooglePlay(context: Context) {
    try {
        // FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an Activity.
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                "market://details?id=com.example.app".toUri()
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    } catch (exception: ActivityNotFoundException) {
        // Used when no installed app handles the market link; it opens the same listing over https
        // instead.
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                "https://play.google.com/store/apps/details?id=com.example.app".toUri()
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
