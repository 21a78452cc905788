/*
 * Keeps one composable lambda that draws the thumb-up gratification animation. It is built on
 * first access to the object, and every caller then shares that one instance instead of making a
 * new one.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import se.ixdazo.viktklubb.features.gratification.animations.ThumbUpGratificationAnimation

internal object `ComposableSingletons$LoggedTrainingAfterBreakGratificationPopupKt` {
  // Creates singleton lambda for compose lambdas
  @Suppress("UNCHECKED_CAST")
  val `lambda-1`: (Composer, Int) -> Unit =
    composableLambdaInstance(
      -1685800261,
      false,
    ) @Composable { ThumbUpGratificationAnimation() } as (Composer, Int) -> Unit
}
