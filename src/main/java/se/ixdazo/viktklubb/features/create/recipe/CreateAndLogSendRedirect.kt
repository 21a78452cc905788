/*
 * Wraps a meal-summary redirect as a no-argument callback that the view model can run later.
 */
package se.ixdazo.viktklubb.features.create.recipe

import se.ixdazo.viktklubb.core.RedirectRequested
import se.ixdazo.viktklubb.features.redirects.Redirect

private class CreateAndLogSendRedirect(
    private val viewModel: RecipeCreatorViewModel,
    private val screenRedirect: Redirect.MealSummary
) : (() -> Unit) {

    override fun invoke() {
        // Each call emits a new RedirectRequested event.
        viewModel.sendEvent(
            RedirectRequested(
                screenRedirect
            )
        )
    }
}
