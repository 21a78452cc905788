/*
 * Callback that confirms a saved-and-logged recipe with a toast, then redirects to the meal
 * summary.
 */
package se.ixdazo.viktklubb.features.create.recipe

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.RedirectRequested
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.model.SectionCategory

private class CreateAndLogShowToast(
    private val viewModel: RecipeCreatorViewModel,
    private val category: SectionCategory,
    private val screenRedirect: Redirect.MealSummary
) : (() -> Unit) {

    override fun invoke() {
        // The toast text fills a template with the category's localized name.
        viewModel.res.showInfoToast(
            R.drawable.ic_check_white_24dp,
            viewModel.res.getString(
                R.string.template_edited_recipe_saved_and_logged,
                viewModel.res.getCategoryLocalizedName(category)
            ),
            false
        )
        // The redirect is sent only after the toast is requested.
        viewModel.sendEvent(
            RedirectRequested(
                screenRedirect
            )
        )
    }
}
