/*
 * Carries one meal category's visibility setting, with its hidden flag and display name, across
 * Android parcels. Writing and reading must follow the same field order: category, hidden flag,
 * name.
 */
package se.ixdazo.viktklubb.features.settings.hiddenmeals

import android.os.Parcel
import android.os.Parcelable

import se.ixdazo.viktklubb.model.SectionCategory

data class MealVisibility(
    val category: SectionCategory,
    val hidden: Boolean,
    val displayName: String,
) : Parcelable {
    /**
     * No field holds file descriptors, so there are no special contents to report.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The category writes itself first, so createFromParcel must read it first too.
        category.writeToParcel(parcel, flags)
        // The Boolean travels as an Int, 1 for hidden and 0 for shown.
        parcel.writeInt(if (hidden) 1 else 0)
        parcel.writeString(displayName)
    }

    companion object CREATOR : Parcelable.Creator<MealVisibility> {
        override fun createFromParcel(parcel: Parcel): MealVisibility {
            val selectedMealTimeCategory: SectionCategory =SectionCategory.CREATOR.createFromParcel(parcel)
            return MealVisibility(
                selectedMealTimeCategory,
                parcel.readInt() != 0,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<MealVisibility?> {
            return arrayOfNulls(size)
        }
    }
}
