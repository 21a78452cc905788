/*
 * No-argument function object that forwards each invocation to the view model's onSaveClicked.
 */
package se.ixdazo.viktklubb.features.create.recipe

internal class RecipeCreatorViewModelSaveAction(
    private val viewModel: RecipeCreatorViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.onSaveClicked()
    }
}
