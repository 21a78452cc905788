package se.ixdazo.viktklubb.features.logging.hq

/**
 * Called when user wants to read more about the diet.
 *
 * @see [LoggingHqViewModel.onReadMoreAboutDietClicked]
 */
internal class ReadMoreAboutDietAction(private val activity: LoggingHqActivity) : () -> Unit {
    override fun invoke() {
        // The view model is read from the activity each time this is invoked.
        activity.viewModel.onReadMoreAboutDietClicked()
    }
}
