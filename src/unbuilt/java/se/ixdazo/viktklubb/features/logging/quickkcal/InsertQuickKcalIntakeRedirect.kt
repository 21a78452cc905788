package se.ixdazo.viktklubb.features.logging.quickkcal

import se.ixdazo.viktklubb.core.RedirectRequested

/**
 * Redirect only: no toast and no tracking event, unlike the success path.
 */
private class InsertQuickKcalIntakeRedirect(private val viewModel: LogQuickKcalViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.sendEvent(RedirectRequested(viewModel.redirect))
    }
}
