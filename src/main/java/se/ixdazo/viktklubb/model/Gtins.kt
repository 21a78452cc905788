/*
 * Immutable pair of an optional system code and a list of user codes, parcelled as a nullable
 * string followed by a string list.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcel
import android.os.Parcelable

data class Gtins(
        val system: String?,
        val user: List<String>
) : Parcelable {

    /**
     * Returns a new copy with the code appended; duplicates are not checked, so adding the same
     * code twice keeps both.
     */
    fun addUserCode(userGtin: String) = Gtins(system, user.toMutableList().apply { add(userGtin) })

    /**
     * Drops every matching entry, so [a, b, a] minus a gives [b]; an absent code just yields an
     * equal copy.
     */
    fun removeUserGtin(userGtin: String) = Gtins(system = system, user = user.toMutableList().apply { removeAll { it == userGtin } })

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(system)
        parcel.writeStringList(user)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Gtins> = Creator()

        fun newInstance() = Gtins(system = null, user = listOf())
    }

    class Creator : Parcelable.Creator<Gtins> {
        /**
         * The !! throws if the user list was read back as null.
         */
        override fun createFromParcel(parcel: Parcel): Gtins = Gtins(
                parcel.readString(),
                parcel.createStringArrayList()!!)

        override fun newArray(size: Int): Array<Gtins?> = arrayOfNulls(size)
    }
}
