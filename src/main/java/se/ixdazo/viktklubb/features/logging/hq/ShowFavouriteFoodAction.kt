package se.ixdazo.viktklubb.features.logging.hq

/**
 * Called when "favourite food" button clicked.
 * @see [LoggingHqViewModel.onShowFavouriteFoodClicked]
 */
internal class ShowFavouriteFoodAction(private val activity: LoggingHqActivity) : () -> Unit {
    /**
     * The activity's view model is looked up on each invocation.
     */
    override fun invoke() {
        activity.viewModel.onShowFavouriteFoodClicked()
    }
}
