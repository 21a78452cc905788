/*
 * No-op Function0 that the first LabeledButton preview passes as its callback.
 */
package se.ixdazo.viktklubb.core.compose.components

internal object `ComposableSingletons$LabeledButtonKt$1$1` : Function0<Unit> {
  override fun invoke(): Unit {

  }
}
