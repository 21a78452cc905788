/*
 * Holds three file-private composable lambdas, in order a party cone, dinner with stars, and then
 * the party cone again.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import androidx.compose.runtime.Composable
import se.ixdazo.viktklubb.features.gratification.animations.DinnerAndStarsGratificationAnimation
import se.ixdazo.viktklubb.features.gratification.animations.PartyConeGratificationAnimation

private val partyConeAnimation: @Composable () -> Unit = { PartyConeGratificationAnimation() }
private val dinnerAndStarsAnimation: @Composable () -> Unit =
    { DinnerAndStarsGratificationAnimation() }
/**
 * This is a separate lambda literal for the same party cone composable, so it is a different
 * object from partyConeAnimation.
 */
private val partyConeSecondAnimation: @Composable () -> Unit =
    { PartyConeGratificationAnimation() }
