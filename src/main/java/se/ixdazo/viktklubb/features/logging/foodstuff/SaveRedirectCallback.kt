/*
 * Callback that only emits a redirect request for the given screen through the view model, with no
 * toast.
 */
package se.ixdazo.viktklubb.features.logging.foodstuff

import se.ixdazo.viktklubb.core.RedirectRequested
import se.ixdazo.viktklubb.features.redirects.Redirect

class SaveRedirectCallback(private val model: LogFoodstuffViewModel, val screenRedirect: Redirect) : (() -> Unit) {
    override fun invoke() {
        model.sendEvent(RedirectRequested(screenRedirect))
    }
}
