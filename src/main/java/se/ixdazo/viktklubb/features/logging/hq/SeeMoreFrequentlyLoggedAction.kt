package se.ixdazo.viktklubb.features.logging.hq

/**
 * Called to see more items from list of frequently logged foods.
 * @see [LoggingHqViewModel.onSeeMoreFrequentlyLoggedClicked]
 */
internal class SeeMoreFrequentlyLoggedAction(
    private val activity: LoggingHqActivity
) : () -> Unit {
    override fun invoke() {
        // Takes no item. The view model is fetched from the activity when clicked.
        activity.viewModel.onSeeMoreFrequentlyLoggedClicked()
    }
}
