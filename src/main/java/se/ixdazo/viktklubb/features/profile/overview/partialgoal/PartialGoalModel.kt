/*
 * Parcelable holder for the partial goal screen's state: the latest weight, the partial goals and
 * the chart data entries. All three are nullable so an empty instance can exist before data loads.
 * The parcel constructor reads fields in the same order that writeToParcel writes them.
 */
package se.ixdazo.viktklubb.features.profile.overview.partialgoal

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

import se.ixdazo.viktklubb.features.profile.overview.keepweightplan.DataEntry
import se.ixdazo.viktklubb.model.PartialGoals
import se.ixdazo.viktklubb.model.Weight

class PartialGoalModel(
        var latestWeight: Weight?,
        var partialGoals: PartialGoals?,
        var dataEntries: Array<DataEntry>?) : Parcelable {

    /**
     * Reads must stay in write order (weight, goals, then the serialized entries array);
     * reordering either side corrupts restoration.
     */
    private constructor(parcel: Parcel) : this(
            latestWeight = parcel.readParcelable(Weight::class.java.classLoader),
            partialGoals = parcel.readParcelable(PartialGoals::class.java.classLoader),
            dataEntries = parcel.readSerializable() as Array<DataEntry>?)

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PartialGoalModel> = object : Parcelable.Creator<PartialGoalModel> {
            override fun createFromParcel(source: Parcel): PartialGoalModel {
                return PartialGoalModel(source)
            }

            override fun newArray(size: Int): Array<PartialGoalModel?> {
                return arrayOfNulls(size)
            }
        }

        fun emptyModel(): PartialGoalModel {
            return PartialGoalModel(null, null, null)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null destination makes every write a no-op.
     */
    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.writeParcelable(latestWeight, 0)
        dest?.writeParcelable(partialGoals, flags)
        dest?.writeSerializable(dataEntries)
    }
}
