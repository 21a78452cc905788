package se.ixdazo.viktklubb.features.reportrecipe

import androidx.compose.runtime.Composable

/**
 * Keeps the report form and confirmation lambdas as object vals, so each lambda is created once
 * and every reader gets that same instance.
 */
object ComposableSingletonsReportRecipeActivityKt {
    // Report form with sample data and no-op callbacks
    internal val lambda_1: @Composable () -> Unit = {
        ReportRecipeContent(
            onNavigateBack = {},
            onSubmitReport = {},
            reportDetails = "",
            onReportDetailsChanged = {},
            onIssueChanged = {},
            checkedIssueTypes = setOf(ReportRecipeIssueType.INSTRUCTIONS, ReportRecipeIssueType.OTHER),
            recipeTitle = "Recipe name",
        )
    }

    // Confirmation screen with a no-op close callback
    internal val lambda_2: @Composable () -> Unit = {
        ReportRecipeConfirmationContent(
            onClose = {},
        )
    }
}
