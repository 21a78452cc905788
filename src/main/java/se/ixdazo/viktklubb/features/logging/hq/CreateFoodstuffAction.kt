package se.ixdazo.viktklubb.features.logging.hq

/**
 * Called when the "Create foodstuff" button in the app bar's overflow menu is clicked.
 * @see [LoggingHqViewModel.createFoodstuffClicked]
 */
internal class CreateFoodstuffAction(private val activity: LoggingHqActivity) : () -> Unit {
    /**
     * The view model is read on every click rather than captured when the action is built.
     */
    override fun invoke() {
        activity.viewModel.createFoodstuffClicked()
    }
}
