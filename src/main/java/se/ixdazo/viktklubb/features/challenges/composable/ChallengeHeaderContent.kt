/*
 * Draws a challenge header: a cropped full-width image, an optional dark-to-transparent overlay, a
 * white-tinted top navigation bar kept below the status bar, and a centered badge at the bottom.
 * Every height is its base value cut by 6%. The outer Box stacks the image column and the badge at
 * bottom-center, so the spacer under the image sets how far the badge reaches up into it. Taps on
 * the navigation icon go to the caller's callback.
 */
package se.ixdazo.viktklubb.features.challenges.composable

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.coreGreyDark1
import se.ixdazo.viktklubb.core.compose.theme.coreWhite
import se.ixdazo.viktklubb.core.compose.theme.transparent

@Composable
fun ChallengeHeaderContent(
    @DrawableRes imageResId: Int,
    @DrawableRes badgeResId: Int,
    addGradient: Boolean = false,
    onNavigationActionTapped: () -> Unit
) {
    // 260 * 1.5 gives 390.dp, and its raw value 390 is passed as endY, so the fade runs 390 units
    // down from the top of the overlay.
    val gradientHeight = 260.dp * 1.5f

    val gradientBrush = Brush.verticalGradient(
        colors = listOf(Colors.coreGreyDark1(), Colors.transparent()),
        startY = 0f,
        endY = gradientHeight.value
    )

    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.BottomCenter) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                // Heights are reduced by 6%
                Image(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(260.dp - (260.dp * 0.06f)),
                    painter = painterResource(id = imageResId),
                    contentScale = ContentScale.Crop,
                    contentDescription = "Challenge image"
                )

                if (addGradient) {
                    // This Box is drawn after the image in the same Box, so the gradient covers
                    // the image, and matchParentSize takes the parent's size without changing it.
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .background(gradientBrush)
                    )
                }

                Box(modifier = Modifier.statusBarsPadding(), contentAlignment = Alignment.TopStart) {
                    TopNavBar(
                        iconTint = Colors.coreWhite(),
                        onNavigationClicked = onNavigationActionTapped
                    )
                }
            }

            Spacer(Modifier.height(48.dp - (48.dp * 0.06f)))
        }
        // The column is 244.4 + 45.12 = 289.52dp tall and this badge is 90.24dp tall at
        // bottom-center, so its upper half (45.12dp) overlaps the image.
        Image(
            modifier = Modifier
                .fillMaxWidth()
                .height(96.dp - (0.06f * 96.dp)),
            painter = painterResource(id = badgeResId),
            contentDescription = "Challenge badge",
        )
    }
}
