package se.ixdazo.viktklubb.features.logging.hq

/**
 * Called when snacks view is wanted.
 * @see [LoggingHqViewModel.onBrowseSnacksClicked]
 */
internal class BrowseSnacksAction(private val activity: LoggingHqActivity) : () -> Unit {
    override fun invoke() {
        // No state is kept here, and the view model is read per click.
        activity.viewModel.onBrowseSnacksClicked()
    }
}
