/*
 * Enumerates the reasons a logout happened, parcelled by constant name in the same way as
 * LoggedItemType.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcel
import android.os.Parcelable

enum class LogoutCause : Parcelable {
    MANUAL,
    ERROR_401,
    ERROR_403,
    ERROR_410,
    MANUAL_STARTING_INITIAL_PLAN_ABORTED;

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<LogoutCause> {
            // Reads back the name written by writeToParcel. A name with no matching constant makes
            // valueOf throw IllegalArgumentException.
            override fun createFromParcel(parcel: Parcel) =
                parcel.readString()!!.let { valueOf(it) }

            override fun newArray(size: Int) = arrayOfNulls<LogoutCause?>(size)
        }
    }
}
