/*
 * Holds a file-private composable lambda that draws the fireworks gratification animation when
 * invoked.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import androidx.compose.runtime.Composable
import se.ixdazo.viktklubb.features.gratification.animations.FireworksGratificationAnimation

private val fireworksAnimation: @Composable () -> Unit = { FireworksGratificationAnimation() }
