package se.ixdazo.viktklubb.features.logging.hq

/**
 * Called when "user's food" button clicked.
 * @see [LoggingHqViewModel.onShowUserFoodClicked]
 */
internal class ShowUserFoodAction(private val activity: LoggingHqActivity) : () -> Unit {
    /**
     * The view model is fetched from the activity each time this runs.
     */
    override fun invoke() {
        activity.viewModel.onShowUserFoodClicked()
    }
}
