/*
 * Lists the food-details screen modes and parcels each constant by its name, rebuilding it on read
 * with valueOf.
 */
package se.ixdazo.viktklubb.features.logging

import android.os.Parcel
import android.os.Parcelable

@Deprecated("")
enum class FoodDetailsScreenMode : Parcelable {
    LOG,
    UPDATE_LOGGED_ITEM,
    SOFT_EDIT_COPY,
    SOFT_ADD_INGREDIENT,
    SOFT_EDIT_INGREDIENT;
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FoodDetailsScreenMode> = object : Parcelable.Creator<FoodDetailsScreenMode> {
            // valueOf throws when the parcelled name matches no constant, for example after a
            // constant is renamed.
            override fun createFromParcel(source: Parcel) = FoodDetailsScreenMode.valueOf(source.readString()!!)
            override fun newArray(size: Int): Array<FoodDetailsScreenMode?> = arrayOfNulls(size)
        }
    }
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)
}
