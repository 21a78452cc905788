/*
 * Parameterless composable rendering only FireworksGratificationAnimation, the same animation
 * FirstMonthOfProgramGratificationPopupContent shows.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import androidx.compose.runtime.Composable
import se.ixdazo.viktklubb.features.gratification.animations.FireworksGratificationAnimation

@Composable
fun FirstMonthCompletedGratificationPopupContent() {
    FireworksGratificationAnimation()
}
