/*
 * Shows a challenge screen's error state as a top navigation bar stacked above the shared error
 * display, padded clear of the system bars.
 */
package se.ixdazo.viktklubb.features.challenges.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.features.error.ErrorInfo

@Composable
internal fun ChallengeErrorContent(
    errorViewState: ViewState.Error,
    onNavigationActionClicked: () -> Unit,
) {
    Column(
        modifier = Modifier.systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The navigation click goes straight to the caller's callback, since this composable holds
        // no state of its own.
        TopNavBar(onNavigationClicked = onNavigationActionClicked)
        // The error view state is passed on unchanged.
        ErrorInfo(errorViewState, "javaClass", false)
    }
}
