/*
 * Wraps the view model's delete-click action as a plain callable function object.
 */
package se.ixdazo.viktklubb.features.create.foodstuff

class DeleteClick(private val viewModel: FoodstuffCreatorViewModelContract) : () -> Unit {
    override operator fun invoke() {
        viewModel.onDeleteClicked()
    }
}
