/*
 * Holds three file-private composable lambdas, one each for the clapping hands, heart, and
 * apple-and-ruler gratification animations.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import androidx.compose.runtime.Composable
import se.ixdazo.viktklubb.features.gratification.animations.AppleAndRulerGratificationAnimation
import se.ixdazo.viktklubb.features.gratification.animations.ClappingHandsGratificationAnimation
import se.ixdazo.viktklubb.features.gratification.animations.HeartGratificationAnimation

/**
 * Declaring the lambda starts nothing, because its animation is called only when the lambda is
 * invoked inside a composition.
 */
private val clappingHandsAnimation: @Composable () -> Unit =
    { ClappingHandsGratificationAnimation() }
private val heartAnimation: @Composable () -> Unit = { HeartGratificationAnimation() }
private val appleAndRulerAnimation: @Composable () -> Unit =
    { AppleAndRulerGratificationAnimation() }
