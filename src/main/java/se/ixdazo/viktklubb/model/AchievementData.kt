/*
 * Holds the values of one goal achievement and flattens them into an Android Parcel so they can be
 * passed between components. writeToParcel and CREATOR must handle the same fields in the same
 * order.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AchievementData(
        val partialGoalId: Long,
        val finalGoal: Boolean,
        val partialGoalType: String,
        val targetDelta: Float,
        val targetUserWeight: Float
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeLong(partialGoalId)
        // The boolean is stored as the int 1 or 0, and CREATOR reads it back as true for any
        // non-zero value.
        writeInt(if (finalGoal) 1 else 0)
        writeString(partialGoalType)
        writeFloat(targetDelta)
        writeFloat(targetUserWeight)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AchievementData> = object : Parcelable.Creator<AchievementData> {
            override fun createFromParcel(parcel: Parcel) = AchievementData(
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readFloat(),
                    parcel.readFloat()
            )

            override fun newArray(size: Int) = arrayOfNulls<AchievementData>(size)
        }
    }
}
