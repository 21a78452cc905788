/*
 * Holds two fixed Compose content lambdas: one renders the recipe report form with sample values
 * and empty callbacks, the other renders the confirmation screen, so nothing happens when their
 * buttons are tapped.
 */
package se.ixdazo.viktklubb.features.reportrecipe

import androidx.compose.runtime.Composable

/**
 * Each lambda is created once and shared by every caller; the form shows an empty issue text with
 * two issue types already checked.
 */
object ComposableSingletonsReportRecipeActivityKt {
    // Report form with sample data and no-op callbacks
    internal val lambda_1: @Composable () -> Unit = {
        ReportRecipeContent(
            onNavigationBackClicked = {},
            onSendButtonClicked = {},
            issueTextFieldText = "",
            onIssueTextChanged = {},
            onCheckboxItemClicked = {},
            checkedItems = setOf(ReportRecipeIssueType.INSTRUCTIONS, ReportRecipeIssueType.OTHER),
            recipeNameLabel = "Recipe name",
        )
    }

    // Confirmation screen with a no-op close callback
    internal val lambda_2: @Composable () -> Unit = {
        ReportRecipeConfirmationContent(
            onNavigationBackClicked = {},
        )
    }
}
