/*
 * Keeps one composable lambda that shows PartialGoalsContent with false and the mock timeline,
 * readable through the field or getLambda_1.
 */
package se.ixdazo.viktklubb.features.user.partialgoals

import androidx.compose.runtime.Composable

internal object ComposableSingletonsPartialGoalsActivityKt {
  @JvmField
  internal var lambda_1: @Composable () -> Unit = {
    PartialGoalsContent(false, makePartialGoalsTimelineMock())
  }
  internal fun getLambda_1(): @Composable () -> Unit {
    return this.lambda_1
  }
}
