/*
 * Enum of three connection modes that is Parcelable by writing the constant's name as a string and
 * reading it back with valueOf.
 */
package se.ixdazo.viktklubb.core

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
enum class ConnectionMode : Parcelable {
    WITHOUT_CONNECTION,
    FOODSTUFF_CONNECTION,
    INGREDIENT_CONNECTION;

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConnectionMode> = object : Parcelable.Creator<ConnectionMode> {
            // A name that matches no constant makes valueOf throw IllegalArgumentException, and a
            // null string fails the !! check.
            override fun createFromParcel(source: Parcel): ConnectionMode = ConnectionMode.valueOf(source.readString()!!)
            override fun newArray(size: Int): Array<ConnectionMode?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}
