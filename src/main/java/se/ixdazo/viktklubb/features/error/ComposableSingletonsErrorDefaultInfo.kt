/*
 * Holds three fixed composable lambdas that each render ErrorDefaultInfo with the same message,
 * action title and visibility flags, and with empty click handlers. They differ only in
 * statusCode, and only the second also passes a requestId.
 */
package se.ixdazo.viktklubb.features.error

import androidx.compose.runtime.Composable

internal object ComposableSingletonsErrorDefaultInfo {

    /**
     * These are vars, so any code in the module can replace a lambda. Clicking the action or
     * report button here does nothing.
     */
    internal var lambda_1: @Composable () -> Unit = {
        ErrorDefaultInfo(
            statusCode = 997,
            message = "Unknown issue appeared. We're sorry for the inconvenience.",
            actionTitle = "Show again",
            reportButtonVisible = true,
            showGraphic = true,
            actionButtonVisible = true,
            onActionClick = {},
            onReportIssueClicked = {}
        )
    }

    /**
     * This is the only one of the three lambdas that passes a requestId, so it is the one that
     * shows ErrorDefaultInfo with a request id filled in.
     */
    internal var lambda_2: @Composable () -> Unit = {
        ErrorDefaultInfo(
            statusCode = 999,
            message = "Unknown issue appeared. We're sorry for the inconvenience.",
            actionTitle = "Show again",
            reportButtonVisible = true,
            showGraphic = true,
            actionButtonVisible = true,
            requestId = "a6ab6710-3299-4610-a76f-ad831e927914",
            onActionClick = {},
            onReportIssueClicked = {}
        )
    }

    internal var lambda_3: @Composable () -> Unit = {
        ErrorDefaultInfo(
            statusCode = 555,
            message = "Unknown issue appeared. We're sorry for the inconvenience.",
            actionTitle = "Show again",
            reportButtonVisible = true,
            showGraphic = true,
            actionButtonVisible = true,
            onActionClick = {},
            onReportIssueClicked = {}
        )
    }
}
