package se.ixdazo.viktklubb.features.logging.quickkcal

import se.ixdazo.viktklubb.core.RedirectRequested

/**
 * Only sends the redirect event, with no tracking and no toast.
 */
internal class QuickKcalIntakeRedirect(
    private val viewModel: LogQuickKcalViewModel
) : () -> Unit {

    override fun invoke() {
        with(viewModel) {
            sendEvent(RedirectRequested(redirect = redirect))
        }
    }
}
