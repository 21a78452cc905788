/*
 * No-argument function object that sends a CloseActivity event through the view model each time it
 * is invoked.
 */
package se.ixdazo.viktklubb.features.create.recipe

import se.ixdazo.viktklubb.core.CloseActivity

internal class RecipeCreatorViewModelNavigationUpAction(
    private val viewModel: RecipeCreatorViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.sendEvent(CloseActivity())
    }
}
