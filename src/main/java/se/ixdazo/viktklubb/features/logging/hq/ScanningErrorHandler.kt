/*
 * Passes each scanning exception straight to the activity's view model via onScanningError.
 */
package se.ixdazo.viktklubb.features.logging.hq

internal class ScanningErrorHandler(
    private val activity: LoggingHqActivity
) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        activity.viewModel.onScanningError(error)
    }
}
