// Stand-in for Google Play services' code scanner (com.google.android.gms:play-services-code-scanner):
// the real one opens the Play services camera screen, which Robolectric lacks. This one reads the code
// the run put in front of the camera stand-in (scannerdevice.ScannerDevice). It needs no optional
// Play services module, so ModuleInstall reports it available at once.
package com.google.mlkit.vision.codescanner

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.OptionalModuleApi
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import scannerdevice.ScannerDevice

interface GmsBarcodeScanner : OptionalModuleApi {
    fun startScan(): Task<Barcode>
}

class GmsBarcodeScannerOptions private constructor(val formats: IntArray, val autoZoom: Boolean) {
    class Builder {
        private var formats = intArrayOf(Barcode.FORMAT_ALL_FORMATS)
        private var autoZoom = false

        fun setBarcodeFormats(format: Int, vararg moreFormats: Int) = apply { formats = intArrayOf(format, *moreFormats) }

        fun enableAutoZoom() = apply { autoZoom = true }

        fun build() = GmsBarcodeScannerOptions(formats, autoZoom)
    }
}

object GmsBarcodeScanning {
    @JvmStatic
    fun getClient(context: Context): GmsBarcodeScanner = getClient(context, GmsBarcodeScannerOptions.Builder().build())

    @JvmStatic
    fun getClient(context: Context, options: GmsBarcodeScannerOptions): GmsBarcodeScanner = object : GmsBarcodeScanner {
        override fun getOptionalFeatures(): Array<Feature> = emptyArray()

        /** Succeeds with the code in view when its format is asked for; with none the user backs out: the task is cancelled, as the real scanner reports it. */
        override fun startScan(): Task<Barcode> {
            val barcode = ScannerDevice.takeCode()?.let { Barcode(ProductCode(it)) }
                ?.takeIf { Barcode.FORMAT_ALL_FORMATS in options.formats || it.format in options.formats }
                ?: return Tasks.forCanceled()
            return Tasks.forResult(barcode)
        }
    }
}

/** A code read off a product's package, as an EAN-13 barcode. */
private class ProductCode(private val code: String) : BarcodeSource {
    override fun getFormat() = Barcode.FORMAT_EAN_13
    override fun getValueType() = Barcode.TYPE_PRODUCT
    override fun getBoundingBox(): Rect? = null
    override fun getCalendarEvent(): Barcode.CalendarEvent? = null
    override fun getContactInfo(): Barcode.ContactInfo? = null
    override fun getDriverLicense(): Barcode.DriverLicense? = null
    override fun getEmail(): Barcode.Email? = null
    override fun getGeoPoint(): Barcode.GeoPoint? = null
    override fun getPhone(): Barcode.Phone? = null
    override fun getSms(): Barcode.Sms? = null
    override fun getUrl(): Barcode.UrlBookmark? = null
    override fun getWifi(): Barcode.WiFi? = null
    override fun getDisplayValue() = code
    override fun getRawValue() = code
    override fun getRawBytes() = code.toByteArray()
    override fun getCornerPoints(): Array<Point>? = null
}
