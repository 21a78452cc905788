/*
 * Stores the fireworks gratification animation as a file-private composable lambda, run only when
 * invoked.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import androidx.compose.runtime.Composable
import se.ixdazo.viktklubb.features.gratification.animations.FireworksGratificationAnimation

private val fireworksAnimation: @Composable () -> Unit = { FireworksGratificationAnimation() }
