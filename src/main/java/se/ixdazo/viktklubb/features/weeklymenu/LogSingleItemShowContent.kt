/*
 * Calling this forwards to the view model's showContent.
 */
package se.ixdazo.viktklubb.features.weeklymenu

/** Show content callback. */
private class LogSingleItemShowContent(private val viewModel: WeeklyMenuViewModel) : () -> Unit {
    override fun invoke() = viewModel.showContent()
}
