/*
 * Lists the two plan kinds and writes each constant to a Parcel by its name.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcel
import android.os.Parcelable

enum class WeightPlanType : Parcelable {
    LOSE_WEIGHT,
    KEEP_WEIGHT;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<WeightPlanType> {
        /**
         * Fails with IllegalArgumentException on a name that matches no constant, and with a
         * null-pointer exception if the string read is null.
         */
        override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)

        override fun newArray(size: Int): Array<WeightPlanType?> = arrayOfNulls(size)
    }
}
