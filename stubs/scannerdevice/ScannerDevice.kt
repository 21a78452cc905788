// Stand-in for the phone's camera as a barcode reader: no camera exists under Robolectric, so the
// run (a test or the start command) sets the code the camera "sees" next, and the scanner stand-ins
// (com.google.mlkit.vision.codescanner, com.edwardvanraak.materialbarcodescanner) read it from here.
package scannerdevice

object ScannerDevice {
    /** The code in front of the camera; null when the camera sees none (the user cancels the scan). */
    @Volatile
    var codeInView: String? = null

    /** Reads the code in view once: the camera has moved on afterwards. */
    fun takeCode(): String? = codeInView.also { codeInView = null }
}
