/*
 * Carries the inputs for a weight plan across a Parcel: two integer margins, a user profile and
 * the latest weight. writeToParcel and the private Parcel constructor must handle the fields in
 * the same order, two ints and then two parcelables, or the values land in the wrong fields. The
 * nested Data class pairs a profile and a weight without the margins.
 */
package se.ixdazo.viktklubb.features.nutritions.macronutrient

import android.os.Parcel
import android.os.Parcelable
import se.ixdazo.viktklubb.model.UserProfile
import se.ixdazo.viktklubb.model.Weight

class WeightPlanBasicsModel() : Parcelable {

    /**
     * Defaults of -1 and 1 stay in place unless a caller sets them or a Parcel restores them.
     */
    var weightDiffMarginLow = -1
    var weightDiffMarginHeight = 1

    lateinit var userProfile: UserProfile
    lateinit var latestWeight: Weight

    private constructor(source: Parcel) : this() {
        weightDiffMarginLow = source.readInt()
        this.weightDiffMarginHeight = source.readInt()

        // The !! throws if a null was written in this slot.
        this.userProfile = source.readParcelable(UserProfile::class.java.classLoader)!!
        this.latestWeight = source.readParcelable(Weight::class.java.classLoader)!!
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.weightDiffMarginLow)
        dest.writeInt(this.weightDiffMarginHeight)

        // Both lateinit properties must be set before writing, or accessing them throws
        // UninitializedPropertyAccessException.
        dest.writeParcelable(this.userProfile, flags)
        dest.writeParcelable(this.latestWeight, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WeightPlanBasicsModel> =
            object : Parcelable.Creator<WeightPlanBasicsModel> {
                override fun createFromParcel(source: Parcel): WeightPlanBasicsModel =
                    WeightPlanBasicsModel(source)

                override fun newArray(size: Int): Array<WeightPlanBasicsModel?> =
                    arrayOfNulls(size)
            }
    }

    class Data(val userProfile: UserProfile, val latestWeight: Weight)

}
