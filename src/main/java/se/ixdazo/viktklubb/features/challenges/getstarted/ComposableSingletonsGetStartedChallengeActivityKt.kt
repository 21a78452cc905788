/*
 * Holds a composable lambda that renders the get-started view with the preview view model.
 */
package se.ixdazo.viktklubb.features.challenges.getstarted

import androidx.compose.runtime.Composable

@Suppress("Unused")
internal val lambda1: @Composable () -> Unit = {
    GetStartedChallengesView(GetStartedChallengePreviewViewModel())
}
