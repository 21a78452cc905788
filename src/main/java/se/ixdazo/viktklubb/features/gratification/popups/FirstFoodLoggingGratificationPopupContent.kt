/*
 * Parameterless composable whose popup content consists solely of RocketGratificationAnimation,
 * passing it no arguments.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import androidx.compose.runtime.Composable
import se.ixdazo.viktklubb.features.gratification.animations.RocketGratificationAnimation

@Composable
fun FirstFoodLoggingGratificationPopupContent() {
    RocketGratificationAnimation()
}
