// Stand-in for the Mobile Vision barcode (com.google.android.gms:play-services-vision, not in the
// build) that MaterialBarcodeScanner's result listener receives: only its raw value is read.
package com.google.android.gms.vision.barcode

class Barcode(@JvmField val rawValue: String)
