/*
 * Keeps one composable lambda that draws the clapping-hands gratification animation. It is created
 * on first access to the object and then reused by every caller.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import se.ixdazo.viktklubb.features.gratification.animations.ClappingHandsGratificationAnimation

internal object `ComposableSingletons$LoggedTrainingSecondTimeThisWeekGratificationPopupKt` {
  // Creates singleton lambda for compose lambdas
  @Suppress("UNCHECKED_CAST")
  val `lambda-1`: (Composer, Int) -> Unit =
    composableLambdaInstance(
      -653458085,
      false,
    ) @Composable { ClappingHandsGratificationAnimation() } as (Composer, Int) -> Unit
}
