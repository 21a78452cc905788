/*
 * Shows an error screen for a LocalizedException and connects its buttons to app-wide actions.
 * Both public ErrorInfo overloads end in the private ErrorComposable, which picks a dedicated 403
 * layout or the default layout. An ErrorComposableHandler resolved from Koin records each error
 * once, and handles logout, opening the store and issue reporting. When isPreview is true the
 * handler is null, so every one of these actions does nothing. openGooglePlay opens the store
 * listing from a plain Context.
 */
package se.ixdazo.viktklubb.features.error

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import org.koin.core.context.GlobalContext
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.Error403Info
import se.ixdazo.viktklubb.model.LogoutCause

/**
 * @param onReportIssueClicked shows the report issue button when not null.
 * [ErrorInfo] passes a lambda that starts the report issue e-mail client with the exception and screen name.
 */
@Composable
private fun ErrorComposable(
    statusCode: Int,
    showGraphic: Boolean = true,
    title: String,
    message: String? = null,
    actionTitle: String? = null,
    requestId: String? = null,
    modifier: Modifier = Modifier,
    onActionClicked: () -> Unit = {},
    onReportIssueClicked: (() -> Unit)? = null
) {
    // The 403 layout receives only showGraphic, modifier and the action, so title, message,
    // requestId and the report-issue button are dropped.
    if (statusCode == 403) {
        Error403Info(showGraphic, modifier, onActionClicked)
    } else {
        // The two positional Booleans are derived here: the first is true when a report lambda
        // exists, the second when actionTitle is non-null.
        ErrorDefaultInfo(
            statusCode,
            title,
            message,
            actionTitle,
            onReportIssueClicked != null,
            showGraphic,
            actionTitle != null,
            requestId,
            modifier,
            onActionClicked,
            onReportIssueClicked
        )
    }
}

/**
 * Unpacks the view state so screens holding a ViewState.Error need not pass its fields one by one.
 */
@Composable
fun ErrorInfo(
    errorViewState: ViewState.Error,
    screenName: String,
    isPreview: Boolean = false,
    modifier: Modifier = Modifier
) = ErrorInfo(
    exception = errorViewState.exception,
    showGraphic = errorViewState.showGraphic,
    onActionClicked = errorViewState.onErrorActionClicked,
    screenName = screenName,
    isPreview = isPreview,
    modifier = modifier
)

@Composable
fun ErrorInfo(
    exception: LocalizedException,
    showGraphic: Boolean = true,
    onActionClicked: () -> Unit,
    screenName: String,
    isPreview: Boolean = false,
    modifier: Modifier = Modifier
) {
    val scope = rememberCoroutineScope()
    // remember limits the Koin lookup to the first composition; previews skip it entirely.
    val errorComposableHandler = if (isPreview) null else
        remember { GlobalContext.get().get<ErrorComposableHandler>() }

    val statusCode = exception.statusCode

    // Keyed on the exception, so tracking runs once per distinct exception rather than on every
    // recomposition; message and requestId come from the cause and are null when there is no
    // cause.
    LaunchedEffect(exception) {
        errorComposableHandler?.trackErrorScreen(
            statusCode = statusCode,
            message = exception.cause?.message,
            requestId = exception.cause?.getResponseRequestIdHeader()
        )
    }

    ErrorComposable(
        statusCode = statusCode,
        showGraphic = showGraphic,
        title = exception.title,
        message = exception.message,
        actionTitle = exception.actionTitle,
        requestId = exception.requestId,
        modifier = modifier,
        onActionClicked = when (statusCode) {
            // Codes 401, 403 and 555 replace the caller's onActionClicked; for example, a 401
            // screen's button logs out even if the view state supplied another action.
            401 -> {
                {
                    errorComposableHandler?.logout(scope, LogoutCause.ERROR_401)
                    // The trailing Unit fixes the lambda's type to () -> Unit whatever the safe
                    // call returns; the other branches use the same pattern.
                    Unit
                }
            }

            403 -> {
                {
                    errorComposableHandler?.logout(scope, LogoutCause.ERROR_403)
                    Unit
                }
            }

            555 -> {
                {
                    errorComposableHandler?.openGooglePlay()
                    Unit
                }
            }

            else -> onActionClicked
        },
        onReportIssueClicked = if (exception.showReportIssueButton) {
            {
                // No lambda is passed when the exception has showReportIssueButton set to false.
                errorComposableHandler?.startReportIssueEmailClient(
                    exception = exception,
                    viewName = screenName
                )
                Unit
            }
        } else null
    )
}

/**
 * FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context, such as the application
 * context.
 */
internal fun openGooglePlay(context: Context) {
    // Falls back to the web store page when no store app can open the market link
    try {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.app"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    } catch (e: ActivityNotFoundException) {
        // This second launch is outside the try, so an ActivityNotFoundException raised here
        // reaches the caller.
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.app"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
