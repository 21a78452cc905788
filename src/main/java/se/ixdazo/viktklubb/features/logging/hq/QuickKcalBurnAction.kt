package se.ixdazo.viktklubb.features.logging.hq

/**
 * Called when "kcal burn" button clicked.
 * @see [LoggingHqViewModel.onQuickKcalBurnClicked]
 */
internal class QuickKcalBurnAction(private val activity: LoggingHqActivity) : () -> Unit {
    override fun invoke() {
        // The activity's view model is resolved at click time, not at construction.
        activity.viewModel.onQuickKcalBurnClicked()
    }
}
