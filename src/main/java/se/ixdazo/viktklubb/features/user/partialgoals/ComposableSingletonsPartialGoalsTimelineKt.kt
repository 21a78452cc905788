package se.ixdazo.viktklubb.features.user.partialgoals

import androidx.compose.runtime.Composable

/**
 * Holds the composable lambda that renders the timeline with mock data.
 *
 * @suppress
 */
internal object ComposableSingletonsPartialGoalsTimelineKt {
  /**
   * @suppress
   */
  @JvmField
  internal var lambda_1: @Composable () -> Unit = {
    PartialGoalsTimeline(makePartialGoalsTimelineMock())
  }

  /**
   * @suppress
   */
  internal fun getLambda_1(): @Composable () -> Unit {
    // Returns the field's current value, so any later reassignment of lambda_1 is seen by callers.
    return this.lambda_1
  }
}
