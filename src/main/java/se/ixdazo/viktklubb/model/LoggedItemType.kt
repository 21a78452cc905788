/*
 * Lists the kinds of entries that can be logged, and parcels each one by its constant name.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcel
import android.os.Parcelable

enum class LoggedItemType : Parcelable {
    RECIPE,
    FOODSTUFF,
    TRAINING_SESSION,
    CONSUMED_KCAL,
    BURNED_KCAL;

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<LoggedItemType> {
            // valueOf throws IllegalArgumentException for a name with no matching constant, and !!
            // throws if the parcel holds a null string.
            override fun createFromParcel(parcel: Parcel) =
                parcel.readString()!!.let { LoggedItemType.valueOf(it) }

            override fun newArray(size: Int) = arrayOfNulls<LoggedItemType?>(size)
        }
    }
}
