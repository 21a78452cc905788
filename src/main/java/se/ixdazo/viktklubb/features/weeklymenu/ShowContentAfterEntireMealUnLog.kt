/*
 * Callback that returns the view model to its content state.
 */
package se.ixdazo.viktklubb.features.weeklymenu

internal class ShowContentAfterEntireMealUnLog(private val viewModel: WeeklyMenuViewModel) :
    () -> Unit {
  override fun invoke() {
    viewModel.showContent()
  }
}
