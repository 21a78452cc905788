package se.ixdazo.viktklubb.features.logging.quickkcal

import se.ixdazo.viktklubb.core.RedirectRequested

private class UpdateQuickKcalBurnRedirect(private val viewModel: LogQuickKcalViewModel) :
    () -> Unit {
    /**
     * Redirects after an update, with no toast and no tracking event.
     */
    override fun invoke() {
        viewModel.sendEvent(RedirectRequested(viewModel.redirect))
    }
}
