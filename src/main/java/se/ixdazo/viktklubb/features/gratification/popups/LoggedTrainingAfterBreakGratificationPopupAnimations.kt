/*
 * Holds a file-private composable lambda that draws the party cone gratification animation when
 * invoked.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import androidx.compose.runtime.Composable
import se.ixdazo.viktklubb.features.gratification.animations.PartyConeGratificationAnimation

private val partyConeAnimation: @Composable () -> Unit = { PartyConeGratificationAnimation() }
