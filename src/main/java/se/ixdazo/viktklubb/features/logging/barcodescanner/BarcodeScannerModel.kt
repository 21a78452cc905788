/*
 * Holds the barcode scanner screen's state and writes it into an Android Parcel so it can be
 * passed between components and rebuilt. The first five fields are fixed when the model is built.
 * The presenter changes flashEnabled and gtin while the screen is in use. writeToParcel and
 * createFromParcel must handle the fields in the same order.
 */
package se.ixdazo.viktklubb.features.logging.barcodescanner

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import se.ixdazo.viktklubb.core.ConnectionMode
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory

data class BarcodeScannerModel(
        val category: SectionCategory,
        val day: Date,
        val connectionMode: ConnectionMode,
        val onFinishRedirectTo: Redirect,
        val origin: EventOrigin,
        var flashEnabled: Boolean = false,
        var gtin: String? = null
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes each field in a fixed order, and createFromParcel reads them back in that order.
     * Adding, removing or reordering a field here needs the same change there, or every later read
     * picks up the wrong data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        category.writeToParcel(parcel, flags)
        day.writeToParcel(parcel, flags)
        connectionMode.writeToParcel(parcel, flags)
        // writeParcelable also records the object's class, which is why readParcelable is given a
        // class loader.
        parcel.writeParcelable(onFinishRedirectTo, flags)
        origin.writeToParcel(parcel, flags)
        // The boolean is stored as an int (true as 1, false as 0), and reading treats any nonzero
        // value as true.
        parcel.writeInt(if (flashEnabled) 1 else 0)
        // gtin may be null, and writeString and readString pass the null through unchanged.
        parcel.writeString(gtin)
    }

    companion object CREATOR : Parcelable.Creator<BarcodeScannerModel> {
        override fun createFromParcel(parcel: Parcel) =
                BarcodeScannerModel(
                        category = SectionCategory.CREATOR.createFromParcel(parcel),
                        day = Date.CREATOR.createFromParcel(parcel),
                        connectionMode = ConnectionMode.CREATOR.createFromParcel(parcel),
                        onFinishRedirectTo = parcel.readParcelable(BarcodeScannerModel::class.java.classLoader),
                        origin = parcelableCreator<EventOrigin>().createFromParcel(parcel),
                        flashEnabled = parcel.readInt() != 0,
                        gtin = parcel.readString()
                )

        override fun newArray(size: Int): Array<BarcodeScannerModel?> = arrayOfNulls(size)
    }
}
