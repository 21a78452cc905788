/*
 * Holds one shared composable lambda that shows the clapping-hands gratification animation, built
 * once when the object is first used.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import se.ixdazo.viktklubb.features.gratification.animations.ClappingHandsGratificationAnimation

internal object `ComposableSingletons$LoggedTrainingThirdTimeThisWeekGratificationPopupKt` {
  // Creates singleton lambda for compose lambdas
  @Suppress("UNCHECKED_CAST")
  val `lambda-1`: (Composer, Int) -> Unit =
    composableLambdaInstance(140268435, false) @Composable {
      // The body captures no outside values, and the call above passes false so that tracking is
      // off.
      ClappingHandsGratificationAnimation()
    } as (Composer, Int) -> Unit
}
