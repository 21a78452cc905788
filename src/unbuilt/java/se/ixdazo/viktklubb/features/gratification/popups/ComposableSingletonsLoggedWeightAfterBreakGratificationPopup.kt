/*
 * Holds two shared composable lambdas, one for the thumb-up animation and one for the scale
 * animation. Each is built once on first access to the object and then reused.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import se.ixdazo.viktklubb.features.gratification.animations.ScaleGratificationAnimation
import se.ixdazo.viktklubb.features.gratification.animations.ThumbUpGratificationAnimation

internal object `ComposableSingletons$LoggedWeightAfterBreakGratificationPopupKt` {
  // Creates singleton lambda for compose lambdas
  @Suppress("UNCHECKED_CAST")
  val `lambda-1`: (Composer, Int) -> Unit =
    composableLambdaInstance(1888197592, false) @Composable {
      // Same shape as lambda-2 below but with its own key, so Compose keeps the two groups apart.
      ThumbUpGratificationAnimation()
    } as (Composer, Int) -> Unit

  // Creates singleton lambda for compose lambdas
  @Suppress("UNCHECKED_CAST")
  val `lambda-2`: (Composer, Int) -> Unit =
    composableLambdaInstance(1730836111, false) @Composable {
      // Draws the scale animation, and the cast exposes it as the plain (Composer, Int) function
      // type that callers invoke.
      ScaleGratificationAnimation()
    } as (Composer, Int) -> Unit
}
