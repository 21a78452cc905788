/*
 * Launches the Play services code scanner for EAN-8, EAN-13 and Data Matrix codes, after checking
 * that its module is installed. If the module is missing, it is downloaded behind a progress
 * dialog and the scan starts once the download succeeds. A scanned raw value goes to onSuccess,
 * while scan failures and barcodes without a value go to onError. Download failures are only
 * logged and shown as a toast. A separate helper builds the dialog offered for an unknown barcode.
 */
package se.ixdazo.viktklubb.features.logging.barcodescanner

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.common.moduleinstall.ModuleInstall
import com.google.android.gms.common.moduleinstall.ModuleInstallClient
import com.google.android.gms.common.moduleinstall.ModuleInstallRequest
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.codescanner.GmsBarcodeScanner
import com.google.mlkit.vision.codescanner.GmsBarcodeScannerOptions
import com.google.mlkit.vision.codescanner.GmsBarcodeScanning
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.activity.ActivityUtils
import se.ixdazo.viktklubb.core.activity.AlertDialogPayload
import timber.log.Timber

object BarcodeScanner {
    fun startCodeScanner(
        context: Context,
        trackScreenView: () -> Unit,
        onSuccess: (String) -> Unit,
        onError: (Exception) -> Unit,
    ) {
        val options = GmsBarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_EAN_8, Barcode.FORMAT_EAN_13, Barcode.FORMAT_DATA_MATRIX)
            .enableAutoZoom()
            .build()
        val barcodeScanner = GmsBarcodeScanning.getClient(context, options)
        val moduleInstallClient = ModuleInstall.getClient(context)
        // This runs before the module check, so the view is tracked even if the check or the
        // download later fails.
        trackScreenView.invoke()
        moduleInstallClient.areModulesAvailable(barcodeScanner)
            .addOnSuccessListener { areAvailable ->
                if (areAvailable.areModulesAvailable()) {
                    startMLScanner(barcodeScanner, onSuccess, onError)
                } else {
                    // The dialog is created only on the download path and is dismissed in both
                    // download outcomes, so it never outlives the download attempt.
                    val progress = makeDownloadIndicatorDialog(context)
                    progress.show()

                    downloadScannerModule(
                        moduleInstallClient, barcodeScanner,
                        {
                            progress.dismiss()
                            startMLScanner(barcodeScanner, onSuccess, onError)
                        },
                        { error ->
                            Timber.e(error)
                            progress.dismiss()
                            // Download errors do not reach onError, so the caller is not notified.
                            // The user sees only a long general error toast, built from the
                            // application context.
                            Toast.makeText(
                                context.applicationContext,
                                R.string.error_general,
                                Toast.LENGTH_LONG
                            ).show()
                        })
                }
            }
    }

    /**
     * The dialog is not cancelable, so the user cannot dismiss it while the download is running.
     * Only the download callbacks close it.
     */
    @VisibleForTesting
    internal fun makeDownloadIndicatorDialog(context: Context): AlertDialog {
        return MaterialAlertDialogBuilder(context)
            .setMessage(R.string.label_scanner_loading)
            .setCancelable(false)
            .create()
    }

    private fun startMLScanner(
        barcodeScanner: GmsBarcodeScanner,
        onSuccess: (String) -> Unit,
        onError: (Exception) -> Unit,
    ) {
        barcodeScanner.startScan()
            .addOnSuccessListener { result ->
                val rawValue = result.rawValue
                // A result with a null raw value is turned into a NullPointerException, so callers
                // handle it through the same onError path as scanner failures.
                if (rawValue != null) {
                    Timber.d("Scanning result: $rawValue")
                    onSuccess.invoke(rawValue)
                } else {
                    onError.invoke(NullPointerException("Barcode returned but without value"))
                }
            }
            .addOnFailureListener { error ->
                onError.invoke(error)
            }
    }

    @VisibleForTesting
    internal fun downloadScannerModule(
        moduleInstallClient: ModuleInstallClient,
        barcodeScanner: GmsBarcodeScanner,
        onCompleted: () -> Unit,
        onError: (Exception) -> Unit,
    ) {
        // download the module
        moduleInstallClient
            .installModules(
                ModuleInstallRequest.newBuilder().addApi(barcodeScanner).build()
            )
            .addOnSuccessListener { response ->
                if (response.areModulesAlreadyInstalled()) {
                    // The two listeners divide the success case between them. This one handles a
                    // response saying the modules were already installed.
                    onCompleted.invoke()
                }
            }
            .addOnCompleteListener { task ->
                if (task.isSuccessful && !task.result.areModulesAlreadyInstalled()) {
                    // This handles a successful request that did not find the modules already
                    // installed. For example, an already-installed response fires only the
                    // listener above, and a fresh install fires only this one, so onCompleted runs
                    // at most once.
                    onCompleted.invoke()
                }
            }
            .addOnFailureListener { error ->
                onError.invoke(error)
            }
    }

    /**
     * The accept label becomes the positive action, which calls onConnectClicked. The abort label
     * becomes the negative action, which calls onAbortClicked, and that defaults to doing nothing.
     */
    fun makeConnectBarcodeAlertDialog(
        activity: Activity,
        onConnectClicked: () -> Unit,
        onAbortClicked: () -> Unit = {},
    ): AlertDialog {
        val title = activity.getString(R.string.popup_title_unknown_barcode)
        val message = activity.getString(R.string.popup_message_unknown_barcode)
        val cancelBtn = activity.getString(R.string.action_abort)
        val acceptBtn = activity.getString(R.string.action_search_and_connect_barcode)
        return ActivityUtils.makeAlertDialog(
            activity = activity,
            payload = AlertDialogPayload(title, message, acceptBtn, negativeActionTitle = cancelBtn),
            onPositiveActionClicked = onConnectClicked,
            onNegativeActionClicked = onAbortClicked,
        )
    }
}
