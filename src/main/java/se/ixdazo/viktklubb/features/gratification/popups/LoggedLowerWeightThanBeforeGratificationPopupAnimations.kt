/*
 * Keeps a file-private composable lambda that shows the fireworks gratification animation whenever
 * it is invoked.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import androidx.compose.runtime.Composable
import se.ixdazo.viktklubb.features.gratification.animations.FireworksGratificationAnimation

private val fireworksAnimation: @Composable () -> Unit = { FireworksGratificationAnimation() }
