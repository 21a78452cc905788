/*
 * Wraps the view model's navigate-up action as a plain callable function object.
 */
package se.ixdazo.viktklubb.features.create.foodstuff

class NavigateUpClick(private val viewModel: FoodstuffCreatorViewModelContract) : () -> Unit {
    override operator fun invoke() {
        viewModel.onNavigationUpClicked()
    }
}
