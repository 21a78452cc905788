/*
 * Builds a progress screen as a column padded clear of the system bars, holding a top navigation
 * bar and then a progress indicator below it.
 */
package se.ixdazo.viktklubb.features.challenges.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import se.ixdazo.viktklubb.core.compose.components.ProgressIndicator
import se.ixdazo.viktklubb.core.compose.components.TopNavBar

@Composable
internal fun ChallengeProgressrContent(onNavigationActionClicked: () -> Unit) {
    Column(
        modifier = Modifier.systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The navigation click is forwarded unchanged, so the caller decides what happens when it
        // is tapped.
        TopNavBar(onNavigationClicked = onNavigationActionClicked)
        ProgressIndicator()
    }
}
