/*
 * Lists the body measurements a history screen can show; it is Parcelable by writing the
 * constant's name, which the CREATOR turns back into a constant with valueOf.
 */
package se.ixdazo.viktklubb.features.user.profile.measurementshistory

import android.os.Parcel
import android.os.Parcelable

enum class MeasurementType : Parcelable {
    WEIGHT,
    WAIST;
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MeasurementType> = object: Parcelable.Creator<MeasurementType> {
            // A null string fails at !!, and a name that matches no constant makes valueOf throw.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<MeasurementType?> = arrayOfNulls(size)
        }
    }
}
