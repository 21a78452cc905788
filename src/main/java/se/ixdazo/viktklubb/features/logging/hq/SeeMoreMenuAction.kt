package se.ixdazo.viktklubb.features.logging.hq

import se.ixdazo.viktklubb.core.analytics.EventOrigin

/**
 * Called when "See more" of the menu is clicked.
 * @see [LoggingHqViewModel.onShowMenuClicked]
 */
internal class SeeMoreMenuAction(private val activity: LoggingHqActivity) : () -> Unit {
    override fun invoke() {
        // Same handler as ShowMenuButtonAction. Only this label tells the two entry points apart.
        activity.viewModel.onShowMenuClicked(EventOrigin.button("See more @ Logging HQ"))
    }
}
