/*
 * Invokable as a no-argument function, it only calls delete on the held view model.
 */
package se.ixdazo.viktklubb.features.create.recipe

internal class RecipeCreatorViewModelMenuDeleteAction(
    private val viewModel: RecipeCreatorViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.delete()
    }
}
