/*
 * Wraps a no-argument handler in a callback that calls it once per invocation, adding nothing
 * else.
 */
package se.ixdazo.viktklubb.features.weeklymenu.components

private class FullSizeSwitchMealCardSelectMealClick(
  private val onSelectMealClicked: () -> Unit,
) : () -> Unit {
  override fun invoke() {
    onSelectMealClicked()
  }
}
