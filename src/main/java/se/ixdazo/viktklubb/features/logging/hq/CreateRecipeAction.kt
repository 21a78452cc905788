package se.ixdazo.viktklubb.features.logging.hq

/**
 * Called when the "Create recipe" button in the app bar's overflow menu is clicked.
 * @see [LoggingHqViewModel.createRecipeClicked]
 */
internal class CreateRecipeAction(private val activity: LoggingHqActivity) : () -> Unit {
    /**
     * Only the activity is held, so the view model is looked up at click time.
     */
    override fun invoke() {
        activity.viewModel.createRecipeClicked()
    }
}
