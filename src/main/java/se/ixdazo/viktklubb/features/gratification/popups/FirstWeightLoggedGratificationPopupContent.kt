/*
 * Parameterless composable whose popup content consists solely of ScaleGratificationAnimation,
 * called without arguments.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import androidx.compose.runtime.Composable
import se.ixdazo.viktklubb.features.gratification.animations.ScaleGratificationAnimation

@Composable
fun FirstWeightLoggedGratificationPopupContent() {
    ScaleGratificationAnimation()
}
