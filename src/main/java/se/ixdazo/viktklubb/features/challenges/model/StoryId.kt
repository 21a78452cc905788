/*
 * Lists the story identifiers and parcels each one by its constant name.
 */
package se.ixdazo.viktklubb.features.challenges.model

import android.os.Parcel
import android.os.Parcelable

enum class StoryId : Parcelable {
    LOG_MEAL_NO,
    LOG_MEAL_SE,
    SCAN_AND_LOG_NO,
    SCAN_AND_LOG_SE,
    LOG_TRAINING_NO,
    LOG_TRAINING_SE,
    DISCOVER_MENU_NO,
    DISCOVER_MENU_SE,
    VISIT_COMMUNITY_NO,
    VISIT_COMMUNITY_SE;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<StoryId> {
        /**
         * Reads back the name that writeToParcel wrote. A name matching no constant makes valueOf
         * throw IllegalArgumentException, and a null string fails the !! check.
         */
        override fun createFromParcel(parcel: Parcel) = StoryId.valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<StoryId?> = arrayOfNulls(size)
    }
}
