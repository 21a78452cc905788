/*
 * Holds one shared composable lambda for the thumb-up gratification animation, built on first
 * access to the object. The integer before false is the key Compose uses to identify the lambda's
 * group.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import se.ixdazo.viktklubb.features.gratification.animations.ThumbUpGratificationAnimation

internal object `ComposableSingletons$LoggedWaistAfterBreakGratificationPopupKt` {
  // Creates singleton lambda for compose lambdas
  @Suppress("UNCHECKED_CAST")
  val `lambda-1`: (Composer, Int) -> Unit =
    composableLambdaInstance(
      309885171,
      false,
    ) @Composable { ThumbUpGratificationAnimation() } as (Composer, Int) -> Unit
}
