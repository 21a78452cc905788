/*
 * Forwards each scanned raw code string unchanged to the activity's view model.
 */
package se.ixdazo.viktklubb.features.logging.hq

internal class CodeScannedHandler(
    private val activity: LoggingHqActivity
) : (String) -> Unit {
    override fun invoke(codeRawValue: String) {
        activity.viewModel.onCodeScanned(codeRawValue)
    }
}
