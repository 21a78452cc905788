/*
 * Parameterless composable rendering only FireworksGratificationAnimation with no arguments,
 * giving the same content as FirstMonthCompletedGratificationPopupContent.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import androidx.compose.runtime.Composable
import se.ixdazo.viktklubb.features.gratification.animations.FireworksGratificationAnimation

@Composable
fun FirstMonthOfProgramGratificationPopupContent() {
    FireworksGratificationAnimation()
}
