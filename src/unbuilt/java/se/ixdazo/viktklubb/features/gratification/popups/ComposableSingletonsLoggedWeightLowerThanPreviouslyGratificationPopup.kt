/*
 * Holds three shared composable lambdas for the fireworks, party-cone and scale gratification
 * animations, each built once on first access to the object. Each one has its own key and has
 * tracking off. The unchecked cast presents each as a plain (Composer, Int) function.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import se.ixdazo.viktklubb.features.gratification.animations.FireworksGratificationAnimation
import se.ixdazo.viktklubb.features.gratification.animations.PartyConeGratificationAnimation
import se.ixdazo.viktklubb.features.gratification.animations.ScaleGratificationAnimation

/**
 * None of the three bodies captures outside values. Each one only calls a single animation with no
 * arguments, so the three differ only in key and in the animation they show.
 */
internal object `ComposableSingletons$LoggedWeightLowerThanPreviouslyGratificationPopupKt` {
  // Creates singleton lambda for compose lambdas
  @Suppress("UNCHECKED_CAST")
  val `lambda-1`: (Composer, Int) -> Unit =
    composableLambdaInstance(
      1335512485,
      false,
    ) @Composable { FireworksGratificationAnimation() } as (Composer, Int) -> Unit

  // Creates singleton lambda for compose lambdas
  @Suppress("UNCHECKED_CAST")
  val `lambda-2`: (Composer, Int) -> Unit =
    composableLambdaInstance(
      1846320156,
      false,
    ) @Composable { PartyConeGratificationAnimation() } as (Composer, Int) -> Unit

  // Creates singleton lambda for compose lambdas
  @Suppress("UNCHECKED_CAST")
  val `lambda-3`: (Composer, Int) -> Unit =
    composableLambdaInstance(
      -1389984644,
      false,
    ) @Composable { ScaleGratificationAnimation() } as (Composer, Int) -> Unit
}
