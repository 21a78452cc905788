package se.ixdazo.viktklubb.features.user.insights.body.composables

import androidx.compose.runtime.Composable

/**
 * Change and unit are passed as separate, already formatted strings.
 */
val combinedLabelPreview: @Composable () -> Unit = {
    CombinedLabel35(ltChange = "-2,8", ltUnit = "kg")
}
