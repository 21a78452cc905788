/*
 * Wraps the list of units a foodstuff can be measured in and looks one up by its API name. The
 * list is parcelled as a count followed by each unit's own parcel data, and CREATOR reads that
 * count back first to know how many units follow.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcel
import android.os.Parcelable

data class FoodstuffPossibleUnits(
        val units: List<FoodstuffUnit>
) : Parcelable {

    /**
     * When no unit name matches, this falls back to the first unit. On an empty list, such as one
     * from newInstance, first() throws NoSuchElementException.
     */
    fun getUnit(unitApiName: String): FoodstuffUnit {
        return units.find { it.name == unitApiName } ?: units.first()
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(units.size)
        units.forEach {
            it.writeToParcel(out, flags)
        }
    }

    companion object {
        fun newInstance(): FoodstuffPossibleUnits {
            return FoodstuffPossibleUnits(emptyList())
        }

        @JvmField
        val CREATOR: Parcelable.Creator<FoodstuffPossibleUnits> = object : Parcelable.Creator<FoodstuffPossibleUnits> {
            override fun createFromParcel(parcel: Parcel): FoodstuffPossibleUnits {
                return FoodstuffPossibleUnits(
                        mutableListOf<FoodstuffUnit>().apply {
                            repeat(parcel.readInt()) {
                                add(FoodstuffUnit.CREATOR.createFromParcel(parcel))
                            }
                        }
                )
            }
            override fun newArray(size: Int) = arrayOfNulls<FoodstuffPossibleUnits>(size)
        }
    }
}
