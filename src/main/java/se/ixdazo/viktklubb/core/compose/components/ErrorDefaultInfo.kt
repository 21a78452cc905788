/*
 * Draws a centered error screen in Compose with an optional icon, a title, an optional message, an
 * optional action button, an optional report-issue link and an optional request id. Each optional
 * part appears only when its value is non-null and, where one is given, its visibility flag is
 * true. Two equal-weight spacers split the free height, so the main block sits in the middle and
 * the request id sits below it, near the bottom.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.compose.theme.textSecondary
import se.ixdazo.viktklubb.core.compose.theme.webLinkDefault

/**
 * The title default is resolved during composition because stringResource is composable. The
 * default fillMaxHeight modifier gives the weighted spacers a height to share.
 */
@Composable
fun ErrorDefaultInfo(
    @DrawableRes iconResId: Int?,
    title: String = stringResource(id = R.string.error_title_general),
    message: String?,
    actionTitle: String?,
    reportButtonVisible: Boolean,
    iconVisible: Boolean,
    actionButtonVisible: Boolean,
    requestId: String? = null,
    modifier: Modifier = Modifier.fillMaxHeight(),
    onActionClick: () -> Unit,
    onReportIssueClicked: (() -> Unit)?,
) {
    Column(
        modifier = modifier.padding(Spacing.large),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This spacer and the one after the report row both have weight 1f, so they take equal
        // parts of the leftover height.
        Spacer(Modifier.weight(1f))
        // The width is 216 dp less 6 percent, so 216 - 12.96 = 203.04 dp.
        if (iconResId != null && iconVisible) {
            Image(
                painter = painterResource(id = iconResId),
                contentDescription = "Error view icon",
                modifier = Modifier.width(width = (216 - 216 * 0.06).dp)
            )
        }
        // This gap is drawn even when the icon is hidden, so there is always space above the
        // title.
        XLSpacingBox()
        Text(
            text = title,
            textAlign = TextAlign.Center,
            style = ThemeTextStyle.Title25(),
        )
        message?.let {
            Text(
                text = it,
                modifier = Modifier.padding(top = Spacing.small),
                textAlign = TextAlign.Center,
                style = ThemeTextStyle.Text16Regular(),
            )
        }
        // The button brings its own XL gap, so a hidden button leaves no extra space. Its width is
        // 210 - 12.6 = 197.4 dp.
        if (actionTitle != null && actionButtonVisible) {
            XLSpacingBox()
            PrimaryButton(
                title = actionTitle,
                onClick = onActionClick,
                modifier = Modifier
                    .width((210 - 210 * 0.06).dp)
            )
        }
        // The row needs a non-null callback and reportButtonVisible to be true. The gap above it
        // is 40 - 2.4 = 37.6 dp.
        if (onReportIssueClicked != null && reportButtonVisible) {
            Spacer(Modifier.height((40 - 0.06 * 40).dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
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
                    // Only this link text takes taps; the label before it does not.
                    Text(
                        modifier = Modifier.clickable { onReportIssueClicked() },
                        text = stringResource(R.string.label_error_report_issue_link),
                        color = Colors.webLinkDefault(),
                        style = ThemeTextStyle.Text16Regular()
                    )
                }
            }
        }
        Spacer(Modifier.weight(1f))
        // The newline puts the error-code label on one line and the id on the next. Because this
        // comes after the lower spacer, it sits at the bottom of the column.
        requestId?.let {
            Text(
                text = "${stringResource(R.string.label_error_code)}\n$it",
                modifier = Modifier.fillMaxWidth(),
                color = Colors.textSecondary(),
                textAlign = TextAlign.Center,
                style = ThemeTextStyle.Text14Regular(),
            )
        }
    }
}


@Preview
@Composable
fun ErrorInfoPreview() {
    ShipTheme {
    }
}
