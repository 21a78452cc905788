/*
 * Parameterless composable whose popup content consists solely of
 * AppleAndRulerGratificationAnimation, called without any arguments.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import androidx.compose.runtime.Composable
import se.ixdazo.viktklubb.features.gratification.animations.AppleAndRulerGratificationAnimation

@Composable
fun FirstWaistLoggedGratificationPopupContent() {
    AppleAndRulerGratificationAnimation()
}
