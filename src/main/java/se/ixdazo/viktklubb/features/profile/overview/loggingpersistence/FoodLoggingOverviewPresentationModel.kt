/*
 * Carries the user profile and partial goals together as one Parcelable, so both can travel in a
 * Bundle or Intent. Either field may be null.
 */
package se.ixdazo.viktklubb.features.profile.overview.loggingpersistence

import android.os.Parcel
import android.os.Parcelable

import se.ixdazo.viktklubb.model.PartialGoals
import se.ixdazo.viktklubb.model.UserProfile

class FoodLoggingOverviewPresentationModel() : Parcelable {
    var userProfile: UserProfile? = null
    var partialGoals: PartialGoals? = null

    /**
     * Fields are read in the same order writeToParcel writes them. Changing one order without the
     * other would swap the values.
     */
    constructor(parcel: Parcel) : this() {
        userProfile = parcel.readParcelable(UserProfile::class.java.classLoader)
        partialGoals = parcel.readParcelable(PartialGoals::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(userProfile, flags)
        parcel.writeParcelable(partialGoals, flags)
    }

    override fun describeContents(): Int {
        // Returns 0 since no file descriptors are written.
        return 0
    }

    /**
     * Android looks up the CREATOR field to rebuild instances from a Parcel, and newArray supplies
     * the typed arrays it needs.
     */
    companion object CREATOR : Parcelable.Creator<FoodLoggingOverviewPresentationModel> {
        override fun createFromParcel(parcel: Parcel): FoodLoggingOverviewPresentationModel {
            return FoodLoggingOverviewPresentationModel(parcel)
        }

        override fun newArray(size: Int): Array<FoodLoggingOverviewPresentationModel?> {
            return arrayOfNulls(size)
        }
    }
}
