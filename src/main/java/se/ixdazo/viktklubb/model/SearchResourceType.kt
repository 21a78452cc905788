/*
 * Names three kinds of searchable resource and maps each onto a LoggedItemType, with ACTIVITY
 * becoming TRAINING_SESSION. A constant crosses a Parcel as its name and is rebuilt with valueOf,
 * so renaming a constant stops older parcels from being read. fromString matches loosely and never
 * throws.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale


enum class SearchResourceType : Parcelable {
    RECIPE, FOODSTUFF, ACTIVITY;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    /**
     * The when covers every constant without an else, so adding a constant fails to compile until
     * it gets a mapping here.
     */
    fun toLoggedItemType(): LoggedItemType = when (this) {
        RECIPE -> LoggedItemType.RECIPE
        FOODSTUFF -> LoggedItemType.FOODSTUFF
        ACTIVITY -> LoggedItemType.TRAINING_SESSION
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchResourceType> = Creator()

        /**
         * Matching upper-cases the input in the root locale. Any string that matches neither
         * RECIPE nor FOODSTUFF falls back to ACTIVITY rather than throwing.
         */
        fun fromString(type: String): SearchResourceType =
                when (type.uppercase(Locale.ROOT)) {
                    SearchResourceType.RECIPE.name -> SearchResourceType.RECIPE
                    SearchResourceType.FOODSTUFF.name -> SearchResourceType.FOODSTUFF
                    else -> SearchResourceType.ACTIVITY
                }
    }

    class Creator : Parcelable.Creator<SearchResourceType> {
        override fun createFromParcel(parcel: Parcel): SearchResourceType =
                SearchResourceType.valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<SearchResourceType?> = arrayOfNulls(size)
    }
}
