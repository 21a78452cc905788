/*
 * No-op Function0: its invoke returns Unit without any side effect.
 */
package se.ixdazo.viktklubb.core.compose.components

internal object `ComposableSingletons$LabeledButtonKt$2$1` : Function0<Unit> {
  override fun invoke(): Unit {

  }
}
