package se.ixdazo.viktklubb.features.logging.hq

/**
 * Called when "kcal intake" button clicked.
 * @see [LoggingHqViewModel.onQuickKcalIntakeClicked]
 */
internal class QuickKcalIntakeAction(private val activity: LoggingHqActivity) : () -> Unit {
    override fun invoke() {
        // No argument is passed; the view model is read when clicked.
        activity.viewModel.onQuickKcalIntakeClicked()
    }
}
