/*
 * Lays out a developer screen of challenge story previews as a titled column of arrow rows,
 * followed by a padded reset button. Each row hands its tap straight to one of the callbacks the
 * caller passes in. The composable holds no state, so the caller decides what every tap shows or
 * does.
 */
package se.ixdazo.viktklubb.features.developerpreview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import se.ixdazo.viktklubb.core.compose.components.ArrowButton
import se.ixdazo.viktklubb.core.compose.components.PrimaryButton
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

@Composable
fun ChallengesStoriesPreview(
    onGetStartedChallengeTaped: () -> Unit,
    onGetStartedCompletedTapped: () -> Unit,
    on5DaysCompletedTapped: () -> Unit,
    onResetGetStartedChallengeTapped: () -> Unit,
    onGratificationPlusStepCompletedTapped: () -> Unit,
    on5DaysFailedTapped: () -> Unit,
) {
    Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
    ) {
        Text(
                text = "Challenges",
                modifier = Modifier.padding(Spacing.large),
                style = ThemeTextStyle.Title20()
        )
        // Only this first row draws a top divider. Every later row draws just a bottom one, so
        // adjacent rows share a single line.
        ArrowButton(
                title = "Get started",
                showTopDivider = true,
                showBottomDivider = true,
                onClick = onGetStartedChallengeTaped
        )
        ArrowButton(title = "Get started completed", showBottomDivider = true, onClick = onGetStartedCompletedTapped)
        ArrowButton(title = "Five days completed", showBottomDivider = true, onClick = on5DaysCompletedTapped)
        // Rows are not in parameter order: the failed row comes before the gratification row, so
        // match rows to callbacks by name.
        ArrowButton(title = "Challenge failed", showBottomDivider = true, onClick = on5DaysFailedTapped)
        ArrowButton(
                title = "Gratification + step completed",
                showBottomDivider = true,
                onClick = onGratificationPlusStepCompletedTapped
        )
        // The reset action sits in its own padded box as a primary button, apart from the divided
        // arrow rows.
        Box(
                modifier = Modifier.padding(Spacing.large),
                contentAlignment = Alignment.TopStart
        ) {
            PrimaryButton(title = "Reset get started challenge", onClick = onResetGetStartedChallengeTapped)
        }
    }
}
