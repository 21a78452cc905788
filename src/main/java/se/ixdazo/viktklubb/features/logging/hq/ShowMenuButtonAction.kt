/*
 * Forwards a Menu button tap to the view model, tagged with a button origin that differs from the
 * See more path.
 */
package se.ixdazo.viktklubb.features.logging.hq

import se.ixdazo.viktklubb.core.analytics.EventOrigin

/**
 * Called when "Menu" button clicked.
 * @see [LoggingHqViewModel.onShowMenuClicked]
 */
internal class ShowMenuButtonAction(private val activity: LoggingHqActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.onShowMenuClicked(EventOrigin.button("Menu @ Logging HQ"))
    }
}
