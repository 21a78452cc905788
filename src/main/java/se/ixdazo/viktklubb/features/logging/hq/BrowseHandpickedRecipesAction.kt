package se.ixdazo.viktklubb.features.logging.hq

/**
 * Called when handpicked recipes view is wanted.
 * @see [LoggingHqViewModel.onBrowseHandpickedRecipesClicked]
 */
internal class BrowseHandpickedRecipesAction(
    private val activity: LoggingHqActivity
) : () -> Unit {
    override fun invoke() {
        // The activity's view model is looked up at click time.
        activity.viewModel.onBrowseHandpickedRecipesClicked()
    }
}
