// Stand-in for MaterialBarcodeScanner's camera fragment (com.edwardvanraak:MaterialBarcodeScanner, no
// longer published): while its camera runs it hands the code the run put in front of the camera
// stand-in (scannerdevice.ScannerDevice) to the result listener. The preview is an empty black view.
package com.edwardvanraak.materialbarcodescanner

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.google.android.gms.vision.barcode.Barcode
import scannerdevice.ScannerDevice

class MaterialBarcodeScannerFragment : Fragment() {
    private var resultListener: ((Barcode) -> Unit)? = null
    private var scanning = false
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { setBackgroundColor(Color.BLACK) }

    // Camera settings: the stand-in reads every code it is handed, whatever the camera set-up.
    fun setOnly2DScanning() = Unit

    fun setEnableAutoFocus(enabled: Boolean) = Unit

    fun setBleepEnabled(enabled: Boolean) = Unit

    fun setBackfacingCamera() = Unit

    fun setCenterTracker() = Unit

    fun setResultListener(listener: (Barcode) -> Unit) { resultListener = listener }

    fun initScanning() = resumeCamera()

    fun resumeCamera() {
        scanning = true
        handler.post(::deliver)
    }

    fun stopCamera() {
        scanning = false
    }

    // The stand-in camera has no torch.
    fun enableTorch() = Unit

    fun disableTorch() = Unit

    private fun deliver() {
        if (!scanning) return
        ScannerDevice.takeCode()?.let { code -> resultListener?.invoke(Barcode(code)) }
    }
}
