/*
 * Light or dark appearance choice that parcels itself by its enum constant name.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcel
import android.os.Parcelable

enum class UIMode : Parcelable {
    Light,
    Dark;

    /* Parcelable */

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UIMode> = object : Parcelable.Creator<UIMode> {
            override fun createFromParcel(parcel: Parcel): UIMode {
                // valueOf throws if the stored name matches no constant, so renaming a constant
                // breaks reading parcels written under the old name.
                return UIMode.valueOf(parcel.readString()!!)
            }

            override fun newArray(arraySize: Int) = arrayOfNulls<UIMode>(arraySize)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }
}
