/*
 * Calling this tells the view model to show its content.
 */
package se.ixdazo.viktklubb.features.weeklymenu

/** Show content callback. */
private class LogEntireMealShowContent(private val viewModel: WeeklyMenuViewModel) : () -> Unit {
    override fun invoke() = viewModel.showContent()
}
