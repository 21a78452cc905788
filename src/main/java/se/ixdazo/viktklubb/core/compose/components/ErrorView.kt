/*
 * Shows a vertically centred error screen built from a LocalizedException. The public ErrorView
 * takes the exception's status code, icon, title, message and report flag and passes them to the
 * private layout composable. It also fills in a default action title and click handler. The action
 * button can open the store page. The report button asks the ExceptionsRepository, fetched from
 * Koin's global context, for an email intent.
 */
package se.ixdazo.viktklubb.core.compose.components

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import no.oblera.vektklubb.R
import org.koin.core.context.GlobalContext
import se.ixdazo.viktklubb.core.compose.theme.Spacing
import se.ixdazo.viktklubb.core.compose.theme.ThemeColor
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.errors.ExceptionsRepository
import se.ixdazo.viktklubb.core.errors.LocalizedException

/**
 * Tries the market: URI first. If no activity can handle it, ActivityNotFoundException sends the
 * user to the https store page in a browser instead.
 */
private fun openGooglePlayStore(context: Context) {
    try {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=no.oblera.vektklubb"),
            ),
        )
    } catch (e: ActivityNotFoundException) {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=no.oblera.vektklubb"),
            ),
        )
    }
}

/**
 * Here actionTitle falls back to the try-again string, so this entry point always shows the action
 * button. With no onActionClick and a status code such as 404, the screen renders normally, but
 * tapping the button throws UnsupportedOperationException.
 */
@Composable
fun ErrorView(
    context: Context,
    exception: LocalizedException,
    actionTitle: String?,
    onActionClick: (() -> Unit)? = null,
) {
    val statusCode = exception.statusCode
    // Used when no action is provided: status code 555 opens the store page, any other code has no fallback
    val fallbackOnActionClicked: () -> Unit =
        if (statusCode == 555) {
            { openGooglePlayStore(context) }
        } else {
            // Keyed on statusCode, so the throwing lambda keeps the same identity across
            // recompositions until the code changes. The 555 branch creates a new lambda on each
            // composition.
            remember<() -> Unit>(statusCode) {
                {
                    throw UnsupportedOperationException(
                        "onActionClicked wasn't provided but there is no default fallback for status code: $statusCode",
                    )
                }
            }
        }
    // The report-issue handler is passed only when the exception asks for the button. Otherwise
    // null hides the button in the layout.
    return ErrorView(
        iconResId = exception.iconResId,
        title = exception.title,
        message = exception.message,
        actionTitle = actionTitle ?: stringResource(id = R.string.action_try_again),
        onActionClick = onActionClick ?: fallbackOnActionClicked,
        onReportIssueClicked =
            if (exception.showReportIssueButton) {
                { reportIssueViaEmail(context, exception) }
            } else {
                null
            },
    )
}

/**
 * Composes the issue report email of ExceptionsRepository, named after the screen; without an
 * email app nothing starts.
 */
private fun reportIssueViaEmail(context: Context, exception: LocalizedException) {
    // The repository is looked up when the button is clicked, so Koin must already be started by
    // then. The screen name is the simple class name of the given context, which is usually the
    // hosting Activity.
    with(GlobalContext.get().get<ExceptionsRepository>()) {
        exception.getWriteIssueEmailIntent(context.javaClass.simpleName)
    }?.let { context.startActivity(it) }
}

/**
 * The title falls back to the general error string. A null actionTitle hides the action button,
 * and onActionClick then goes unused.
 */
@Composable
private fun ErrorView(
    iconResId: Int? = null,
    title: String = stringResource(id = R.string.error_title_general),
    message: String? = null,
    actionTitle: String? = null,
    onActionClick: () -> Unit,
    onReportIssueClicked: (() -> Unit)? = null,
) {
    Column(
        modifier =
            Modifier
                .padding(Spacing.large)
                .fillMaxHeight(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 100dp icon and the medium spacer below it appear only together, so a screen with no
        // icon starts straight at the title.
        if (iconResId != null) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Icon(
                    painter = painterResource(id = iconResId),
                    contentDescription = "Error view icon",
                    modifier = Modifier.size(100.dp),
                    tint = ThemeColor.Action,
                )
                Box(modifier = Modifier.height(Spacing.medium))
            }
        }

        Text(
            text = title,
            textAlign = TextAlign.Center,
            style = ThemeTextStyle.Title18(),
        )

        // The large padding above and below the message also separates the title from the button.
        // Without a message they sit directly against each other.
        if (message != null) {
            Text(
                text = message,
                modifier =
                    Modifier.padding(
                        top = Spacing.large,
                        bottom = Spacing.large,
                    ),
                textAlign = TextAlign.Center,
                style = ThemeTextStyle.Text14Medium(),
            )
        }

        // The action button is capped at 210dp, the same width as the report button, so stacked
        // buttons line up.
        actionTitle?.let {
            SecondaryButton(
                title = it,
                modifier = Modifier.widthIn(max = 210.dp),
                onClick = onActionClick,
            )
        }
        // A medium spacer sits above the report button and is added only when the button is shown.
        onReportIssueClicked?.let {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Box(modifier = Modifier.height(Spacing.medium))
                TertiaryButton(
                    title = stringResource(id = R.string.button_title_report_issue),
                    width = 210.dp,
                    onClick = it,
                )
            }
        }
    }
}
