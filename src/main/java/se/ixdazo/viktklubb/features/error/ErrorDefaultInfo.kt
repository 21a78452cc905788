/*
 * Builds a vertically centred error screen. A private mapping picks an animation from the status
 * code, and ErrorDefaultInfo stacks that graphic, a title, an optional message, an action button,
 * a report-issue line and a request id at the bottom. Each optional element appears only when both
 * its content or callback is non-null and its matching flag is true. The fixed sizes, including
 * the public errorGraphicSize (168dp × 0.94 = 157.92dp), are design values reduced by 6%. The
 * three previews render the screen with every element enabled for different status codes.
 */
package se.ixdazo.viktklubb.features.error

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.PrimaryButton
import se.ixdazo.viktklubb.core.compose.components.TinySpacingBox
import se.ixdazo.viktklubb.core.compose.components.XLSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.textSecondary
import se.ixdazo.viktklubb.core.compose.theme.webLinkDefault
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.error.animations.ErrorAuthAnimation
import se.ixdazo.viktklubb.features.error.animations.ErrorNetworkAnimation
import se.ixdazo.viktklubb.features.error.animations.ErrorRobotAnimation
import se.ixdazo.viktklubb.features.error.animations.ErrorUpdateAnimation

// Sizes in this file are scaled down by 6%
val errorGraphicSize = 168.dp - (168.dp * 0.06f)

/**
 * Matches the status code against three Exceptions constants. Any other value, including unknown
 * codes, falls back to the robot animation, so every code shows some graphic.
 */
@Composable
private fun ErrorAnimation(statusCode: Int) {
    when (statusCode) {
        Exceptions.UNAUTHORIZED -> ErrorAuthAnimation()
        Exceptions.NO_NETWORK -> ErrorNetworkAnimation()
        Exceptions.UPDATE_REQUIRED -> ErrorUpdateAnimation()
        else -> ErrorRobotAnimation()
    }
}

/**
 * The default title is resolved from string resources during composition, so callers can omit it.
 * The default modifier fills the height so the two weighted spacers have room to share. A caller
 * that passes its own modifier must size the column, or the content is no longer vertically
 * centred.
 */
@Composable
fun ErrorDefaultInfo(
    statusCode: Int,
    title: String = stringResource(R.string.error_title_general),
    message: String?,
    actionTitle: String?,
    reportButtonVisible: Boolean,
    showGraphic: Boolean,
    actionButtonVisible: Boolean,
    requestId: String? = null,
    modifier: Modifier = Modifier.fillMaxHeight(),
    onActionClick: () -> Unit,
    onReportIssueClicked: (() -> Unit)?,
) {
    Column(
        modifier = modifier.padding(Spacing.large),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Pairs with the equal-weight spacer after the report row. Together they split the
        // leftover height, centring the main block. The request id comes after the second spacer,
        // so it stays at the bottom edge.
        Spacer(modifier = Modifier.weight(1f))
        if (showGraphic) {
            ErrorAnimation(statusCode)
        }

        // Emitted even when showGraphic is false, so the title always keeps this top gap.
        XLSpacingBox()

        Text(
            text = title,
            textAlign = TextAlign.Center,
            style = ThemeTextStyle.Title25()
        )

        if (message != null) {
            Text(
                modifier = Modifier.padding(top = Spacing.small),
                text = message,
                textAlign = TextAlign.Center,
                style = ThemeTextStyle.Text16Regular()
            )
        }

        // A missing title or a false flag hides the button and its leading spacer together, so no
        // empty gap is left behind.
        if (actionTitle != null && actionButtonVisible) {
            XLSpacingBox()
            // 210dp minus 6% gives a fixed width of 197.4dp.
            PrimaryButton(
                actionTitle,
                onClick = onActionClick,
                modifier = Modifier.width(210.dp - (210.dp * 0.06f))
            )
        }

        if (onReportIssueClicked != null && reportButtonVisible) {
            // 40dp minus 6% leaves a 37.6dp gap above the report row.
            Spacer(modifier = Modifier.height(40.dp - (40.dp * 0.06f)))

            Column {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = stringResource(R.string.label_error_report_issue),
                        style = ThemeTextStyle.Text16Regular()
                    )

                    TinySpacingBox()

                    // Only this link text takes taps. The label before it is plain text.
                    Text(
                        text = stringResource(R.string.label_error_report_issue_link),
                        modifier = Modifier.clickable { onReportIssueClicked() },
                        color = Colors.webLinkDefault(),
                        style = ThemeTextStyle.Text16Regular()
                    )
                }
            }
        }

        Spacer(modifier = Modifier.weight(1f))

        // The text is the label string, a line break, then requestId exactly as passed in.
        if (requestId != null) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.label_error_code) + "\n" + requestId,
                color = Colors.textSecondary(),
                textAlign = TextAlign.Center,
                style = ThemeTextStyle.Text14Regular()
            )
        }
    }
}

/**
 * Renders the full layout with status code 997. ErrorAnimation decides which graphic that code
 * gets.
 */
@Composable
@Preview
fun Error997Preview() {
    ShipTheme {
        ErrorDefaultInfo(
            statusCode = 997,
            title = "Title",
            message = "Description",
            actionTitle = "Action",
            reportButtonVisible = true,
            showGraphic = true,
            actionButtonVisible = true,
            onActionClick = {},
            onReportIssueClicked = {},
            requestId = "Error code: 33333",
        )
    }
}

/**
 * Same full layout as the other previews, using status code 999 to show the graphic chosen for it.
 */
@Composable
@Preview
fun Error999Preview() {
    ShipTheme {
        ErrorDefaultInfo(
            statusCode = 999,
            title = "Title",
            message = "Description",
            actionTitle = "Action",
            reportButtonVisible = true,
            showGraphic = true,
            actionButtonVisible = true,
            onActionClick = {},
            onReportIssueClicked = {},
            requestId = "Error code: 33333",
        )
    }
}

/**
 * Same full layout again with status code 555, for comparing its graphic with the other previews.
 */
@Preview
@Composable
fun Error555Preview() {
    ShipTheme {
        ErrorDefaultInfo(
            statusCode = 555,
            title = "Title",
            message = "Description",
            actionTitle = "Action",
            reportButtonVisible = true,
            showGraphic = true,
            actionButtonVisible = true,
            onActionClick = {},
            onReportIssueClicked = {},
            requestId = "Error code: 33333",
        )
    }
}
