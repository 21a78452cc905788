/*
 * Shows CombinedLabel35 pairing a large number with smaller unit text.
 */
package se.ixdazo.viktklubb.features.user.insights.body.composables

import androidx.compose.runtime.Composable

val combinedLabelPreview: @Composable () -> Unit = {
    CombinedLabel35(largeText = "-2,8", smallText = "kg")
}
